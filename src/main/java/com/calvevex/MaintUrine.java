/*
 * Lists the entries returned by MaintenanceFluids in the shared secondary layout, under a header
 * with MainActivity's patient weight in whole kilograms. The entries are fetched when the activity
 * object is constructed and shown through a ValueItemAdapter. Tapping a row shows a fixed toast.
 */
package com.calvevex;

import app.dosing.MaintenanceFluids;

import android.app.ActionBar;
import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class MaintUrine extends ListActivity{	

	TextView weightView;
	TextView fluidLabel;
	TextView volumeLabel;
	List drugList = new MaintenanceFluids().getEntries();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secondary);
		ActionBar actionBar = getActionBar();
		actionBar.setTitle("Fluids & Urine");
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.maint_icontwo);
		
		weightView =(TextView)findViewById(R.id.ptWeight);
		int intWeight = MainActivity.patientWeight.intValue();
		weightView.setText(String.valueOf(intWeight + "kg"));
		
		fluidLabel = (TextView)findViewById(R.id.textView1);
		volumeLabel = (TextView)findViewById(R.id.textView2);
		// The secondary layout is shared with the drug screens, so its two column headings are
		// overwritten here with Fluid and Volume.
		fluidLabel.setText("Fluid");
		volumeLabel.setText("Volume");
		
		ValueItemAdapter adapter = new ValueItemAdapter(this,
				R.layout.item_values, drugList);
		setListAdapter(adapter);

	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Toast.makeText(this, "Brightway Clinical Tools", Toast.LENGTH_LONG).show();
	}


}
