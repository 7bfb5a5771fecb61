/*
 * Screen listing intubation drug doses. It titles the action bar, shows the current patient weight
 * read from MainActivity, and binds the dosing rows to a ValueItemAdapter; tapping any row shows
 * the same toast.
 */
package com.calvevex;

import app.dosing.IntubationDosing;

import android.app.ActionBar;
import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class RsiDrugs extends ListActivity
{
	// Load the doses
	List drugs = (new IntubationDosing()).getRows();

	TextView weightView;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_secondary);


		// Customize actionbar
		ActionBar aBar = getActionBar();
		aBar.setTitle("R.S.I. Meds");
		aBar.setHomeButtonEnabled(true);
		aBar.setIcon(R.drawable.rsi_icontwo);


		// Set patient weight
		weightView = (TextView) findViewById(R.id.ptWeight);
		// intValue drops any fraction, so a weight of 72.5 displays as "72kg".
		weightView.setText(MainActivity.patientWeight.intValue() + "kg");




		ListAdapter adapter = new ValueItemAdapter(this, R.layout.item_values, drugs);
		setListAdapter(adapter);
	}


	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);

		// The tapped position is not used, so every row gives the same message.
		Toast.makeText(this, "Sample Studio Software", Toast.LENGTH_LONG).show();
	}

}
