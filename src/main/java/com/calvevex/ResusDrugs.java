/*
 * Shows the resuscitation entries from CardiacDoses in the shared secondary layout, with
 * MainActivity's patient weight in whole kilograms in the header. The list is fetched when the
 * activity object is constructed and shown through a ValueItemAdapter. Any row tap shows a fixed
 * toast.
 */
package com.calvevex;

import app.dosing.CardiacDoses;

import android.app.ActionBar;
import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class ResusDrugs extends ListActivity{
	
	TextView weightView;
	List drugList = new CardiacDoses().getDoses();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secondary);
		ActionBar actionBar = getActionBar();
		actionBar.setTitle("Resuscitation Meds");
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.resus_icontwo);
		
		ValueItemAdapter adapter = new ValueItemAdapter(this,
				R.layout.item_values, drugList);
		setListAdapter(adapter);
		
		// Bound after the adapter is set. setContentView has already run, so the lookup succeeds
		// either way.
		weightView =(TextView)findViewById(R.id.ptWeight);
		int intWeight = MainActivity.patientWeight.intValue();
		weightView.setText(String.valueOf(intWeight + "kg"));
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Toast.makeText(this, "Brightway Clinical Tools", Toast.LENGTH_LONG).show();
	}

}
