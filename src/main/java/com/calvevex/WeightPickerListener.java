package com.calvevex;

import android.widget.NumberPicker;

class WeightPickerListener implements NumberPicker.OnValueChangeListener {

	final MainActivity activity;

	WeightPickerListener(MainActivity act)
	{
		activity = act;
	}


	/**
	 * Both statics are written before the updates below, so anything those updates read from them
	 * is already current.
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldValue, int newValue) {

		//
		// Set the patient weight and weight picker value
		//
		MainActivity.patientWeight = (double) newValue;
		MainActivity.pickerValue = newValue;


		//
		// Update Vital Sign Ranges and calculate new shock doses
		//
		this.activity.updateVitalRanges();
		this.activity.updateShockDoses();

	}

}
