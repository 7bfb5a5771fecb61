/*
 * Repeats the front screen's category list, vital sign bands and shock energies, but has no weight
 * picker and only reads MainActivity.patientWeight when created. onCreate sets the adapter, binds
 * the five result views and then fills them. A row tap opens the screen for that position. Unlike
 * MainActivity, its blood pressure label reads BP with a trailing s, and its shock energies have
 * no caps and no special case for 0 kg.
 */
package com.calvevex;

import app.dosing.MenuEntry;
import app.dosing.MedicationCategories;

import android.app.ActionBar;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Category screen with its own copy of the vitals and shock display. Positions map to screens in
 * MainActivity's order.
 */
public class PrimaryList extends ListActivity{
	 /**
	  * Fetched when the instance is constructed; onListItemClick indexes into this same list.
	  */
	 List items = new MedicationCategories().getCategories();
	
	String hrRange;
	String bpRange;
	String rrRange;
	TextView heartRateView;
	TextView bloodPressureView;
	TextView respiratoryView;
	TextView defibrillationView;
	TextView cardioversionView;
	
	public void updateVitalRanges(){     // gets vital ranges based on weight in MainActivity
		double weight = (int) (double) MainActivity.patientWeight; // truncated to whole kg, as for the shock energies
		
		// The bands have whole-kilogram bounds, so the weight is truncated first and every weight
		// falls in a band.
		if (weight <= 4.0) {
			// Example: 16 kg falls in the 15-17 band and shows HR 80-140, BP 80 and RR 22-34. The
			// 18-20 band yields the same text.
			hrRange ="100-160";
			bpRange ="40";
			rrRange = "30-60";
		} else if (weight >= 5 && weight <= 9) {
			hrRange ="100-160";
			bpRange ="50-60";
			rrRange = "30-60";
		} else if  (weight  >= 10 && weight <= 14) {
			hrRange ="90-150";
			bpRange ="70";
			rrRange = "24-40";
		} else if  (weight  >= 15 && weight <= 17) {
			hrRange ="80-140";
			bpRange ="80";
			rrRange = "22-34";
		}  else if (weight >= 18 && weight <= 20) {
			hrRange ="80-140";
			bpRange ="80";
			rrRange = "22-34";
		} else if (weight >= 21 && weight <= 28) {
			hrRange ="70-120";
			bpRange ="80";
			rrRange = "18-30";
		} else if (weight >= 29 && weight <= 36) {
			hrRange ="70-120";
			bpRange ="90";
			rrRange = "18-30";
		} else if (weight >= 37 && weight <= 43) {
			hrRange ="60-100";
			bpRange ="90";
			rrRange = "12-24";
		} else if (weight >= 44) {
			hrRange ="60-100";
			bpRange ="90";
			rrRange = "12-20";
		
		}
		
		heartRateView.setText(String.valueOf("HR: " + hrRange));
		// Prints, for example, BP: 80 s, where MainActivity writes sBP: 80.
		bloodPressureView.setText(String.valueOf( "BP: " + bpRange + " s"));
		respiratoryView.setText(String.valueOf( "RR: " + rrRange));

	}
	
	/**
	 * The energies scale with weight and have no caps. 25 kg gives 50 J and 100 J, then
	 * cardioversion of 12.5-25 J and 50 J. 0 kg prints 0 J values with a 0.0 lower bound.
	 */
	public void updateShockDoses(){	
		
		int weight = (int) (double) MainActivity.patientWeight;// typecast
		
		int defib = (weight * 2);
		int defibTwo = (weight * 4);
		
		int cv = (weight * 1);
		int cvTwo = (weight * 2);
		// A double, so 24 kg prints as 12.0.
		double cvHalved = cv*.5;
		
		defibrillationView.setText(String.valueOf("1st: " + defib + "J" +"\n" + "2nd: " + defibTwo + "J"));
		cardioversionView.setText(String.valueOf("1st: " + cvHalved  + "-" + cv + "J" + "\n" + "2nd: " + cvTwo + "J" ));

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses activity_primary rather than MainActivity's layout, but looks up the same view ids
		// below.
		setContentView(R.layout.activity_primary);
		ActionBar actionBar = getActionBar();
		actionBar.setTitle("Category");
		actionBar.setHomeButtonEnabled(true);
		
		ImageItemAdapter adapter = new ImageItemAdapter(this, R.layout.item_primary, items);
		setListAdapter(adapter);
		
		// Bound before the two updates below, which set text on these views.
		heartRateView = (TextView)findViewById(R.id.heartRate);
		bloodPressureView = (TextView)findViewById(R.id.bloodPressure);
		respiratoryView = (TextView)findViewById(R.id.respiratory);
		defibrillationView = (TextView)findViewById(R.id.defibrilation);
		cardioversionView = (TextView)findViewById(R.id.cardioversion);
		
		// update the vitals
		updateVitalRanges(); // updates vitals based on patientWeight in MainActivity
		updateShockDoses(); // updates shock dosing recommendations
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		MenuEntry entry = (MenuEntry) items.get(position);
		
		// Each position is mapped to a screen by index, in the order of MedicationCategories. Any
		// other position shows the error toast.
		if (position == 0) {
			Intent i = new Intent(this, ResusDrugs.class);
			startActivity(i);
		} else if (position == 1) {
			Intent i = new Intent(this, SeizureDrugs.class);
			startActivity(i);
		} else if (position == 2) {
			Intent i = new Intent(this, ZzzzDrugs.class);
			startActivity(i);
		} else if (position == 3) {
			Intent i = new Intent(this, AnaphylaxisDrugs.class);
			startActivity(i);
		} else if (position == 4) {
			Intent i = new Intent(this, RsiDrugs.class);
			startActivity(i);
		} else if (position == 5) {
			Intent i = new Intent(this, NarcoticDrugs.class);
			startActivity(i);
		} else if (position == 6) {
			Intent i = new Intent(this, OverdoseDrugs.class);
			startActivity(i);
		} else if (position == 7) {
			Intent i = new Intent(this, IcpDrugs.class);
			startActivity(i);
		} else if (position == 8) {
			Intent i = new Intent(this, BurnActivity.class);
			startActivity(i);
		} else if (position == 9) {
			Intent i = new Intent(this, MaintUrine.class);
			startActivity(i);
		} else if (position == 10) {
			Intent i = new Intent(this, GCS.class);
			startActivity(i);
		} else	{
			Toast.makeText(this, "ERROR", Toast.LENGTH_LONG).show();
		}
		
	}


}
