/*
 * Front screen. A number picker sets the patient weight, and from that weight the screen shows
 * age-band vital sign ranges and defibrillation and cardioversion energies. Tapping a category row
 * opens the matching screen. The weight lives in the public static patientWeight, which the other
 * screens read when they are created. onCreate binds the result views before calling the two
 * update methods that write into them.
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
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class MainActivity extends ListActivity {
	
	List items = new MedicationCategories().getCategories();

	/**
	 * Shared by every screen in this package as the current weight, and starts at 0.
	 */
	public static Double patientWeight = 0.0;
	/**
	 * Read by onCreate for the picker's starting value. Being static, it outlives the activity
	 * instance.
	 */
	static int pickerValue = 0;
	
	String hrRange;
	String bpRange;
	String rrRange;
	TextView heartRateView;
	TextView bloodPressureView;
	TextView respiratoryView;
	TextView defibrillationView;
	TextView cardioversionView;
	
	public void updateVitalRanges(){     // gets vital ranges based on weight in MainActivity
		
		double weight = (int) (double) patientWeight; // truncated to whole kg, as for the shock energies

		// The bands have whole-kilogram bounds, so the weight is truncated first and every weight
		// falls in a band.
		if (weight <= 4.0) {
			// Example: a weight of 3.9 truncates to 3 and lands in this first band.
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
		
		heartRateView.setText(String.valueOf("HR: " + hrRange)); // hr, bp, rr
		bloodPressureView.setText(String.valueOf( "sBP: " + bpRange));
		respiratoryView.setText(String.valueOf( "RR: " + rrRange));

	}
	
	/**
	 * The first defibrillation dose is 2 J/kg capped at 120 J, and the second is 4 J/kg capped at
	 * 200 J. Cardioversion is 0.5 to 1 J/kg, then 2 J/kg with no cap. Example: 25 kg gives 50 J
	 * and 100 J, then 12.5-25 J and 50 J, while 50 kg reaches the 200 J cap.
	 */
	public void updateShockDoses(){		
		int defib, defibTwo, cv, cvTwo; // ints used to compare to max joules
		int maxDefib = 120;
		int maxDefibTwo = 200;
		
		int weight = (int) (double) patientWeight;			
		defib = (weight * 2);
		defibTwo = (weight * 4);
		
		defibTwo = defibTwo <= maxDefibTwo ? defibTwo:maxDefibTwo;
		defib = defib <= maxDefib ? defib:maxDefib; // single line if
		
		cv = (weight * 1);
		cvTwo = (weight * 2);
		// A double, so it prints with a decimal point, as 12.0 for 24 kg.
		double cvHalved = cv*.5;		
			
		// At 0 kg the views show plain headings instead of 0 J doses.
		if(weight == 0){
			defibrillationView.setText("Defibrillation");
			cardioversionView.setText("Cardioversion");
		}else{			
		defibrillationView.setText(String.valueOf("1st: " + defib + "J" +"\n" + "2nd: " + defibTwo + "J"));
		cardioversionView.setText(String.valueOf("1st: " + cvHalved  + "-" + cv + "J" + "\n" + "2nd: " + cvTwo + "J" ));
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		heartRateView = (TextView)findViewById(R.id.heartRate);
		bloodPressureView = (TextView)findViewById(R.id.bloodPressure);
		respiratoryView = (TextView)findViewById(R.id.respiratory);
		defibrillationView = (TextView)findViewById(R.id.defibrilation);
		cardioversionView = (TextView)findViewById(R.id.cardioversion);
		
		NumberPicker numberPicker = (NumberPicker) findViewById(R.id.numberpicker);
		
		// The picker allows 0 to 50, and its wheel wraps around at both ends.
		numberPicker.setMaxValue(50); // sets up number picker widget
		numberPicker.setMinValue(0);
		numberPicker.setValue(pickerValue); // sets picker value to the global variable, pickerValue
		numberPicker.setWrapSelectorWheel(true);
		numberPicker.setOnValueChangedListener(new WeightPickerListener(this));
		

		ActionBar actionBar = getActionBar();
		actionBar.setTitle("Pediatric Resuscitation");
		actionBar.setHomeButtonEnabled(true);		
		
		ImageItemAdapter adapter = new ImageItemAdapter(this, R.layout.item_primary, items);		
		setListAdapter(adapter);
		
		// update the vitals
		updateVitalRanges(); // updates vitals based on patientWeight in MainActivity
		updateShockDoses(); // updates shock dosing recommendations
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		MenuEntry entry = (MenuEntry) items.get(position);
		
		// Positions follow the order of the MedicationCategories list, so a reordered list would
		// open the wrong screens. Any position past 10 shows the error toast.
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
