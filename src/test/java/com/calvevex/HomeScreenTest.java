/*
 * Checks the home screen: its title, the vital-sign and energy labels that follow the picked
 * weight, and the eleven category rows with their icons. It also checks that each row opens its
 * screen with the matching action-bar title and icon. The arrays below are indexed by list
 * position and are reused by OtherScreensTest.
 */
package com.calvevex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	static final String[] TITLES = {"Resuscitation Medications", "Seizure Medications",
			"Sedation and Paralysis", "Anaphylaxis Medications", "RSI Medications",
			"Narcotic Medications", "Reversal and Overdose Medications", "ICP Medications", "Burns",
			"Resuscitation Fluids and Urine", "Modified Glascow Coma Scale"};
	/**
	 * The same icon appears on the list row and as the opened screen's action-bar icon.
	 */
	static final int[] ICONS = {R.drawable.resus_icontwo, R.drawable.seizure_icontwo,
			R.drawable.sedate_icon, R.drawable.allergy_icontwo, R.drawable.rsi_icontwo,
			R.drawable.narcotic_icontwo, R.drawable.overdose_icontwo, R.drawable.icp_icontwo,
			R.drawable.burn_icontwo, R.drawable.maint_icontwo, R.drawable.gcs_icon};
	static final Class<?>[] SCREENS = {ResusDrugs.class, SeizureDrugs.class, ZzzzDrugs.class,
			AnaphylaxisDrugs.class, RsiDrugs.class, NarcoticDrugs.class, OverdoseDrugs.class,
			IcpDrugs.class, BurnActivity.class, MaintUrine.class, GCS.class};

	@Test
	public void opensAtZeroKilogramsWithVitalsLabelsAndCategories() {
		// At 0 kg the labels show the lowest vitals band and the energy fields show only their
		// headings.
		MainActivity home = App.home(0).get();
		assertEquals("Pediatric Resuscitation", home.getActionBar().getTitle());
		View root = home.getWindow().getDecorView();
		assertEquals("HR: 100-160", App.text(root, R.id.heartRate));
		assertEquals("sBP: 40", App.text(root, R.id.bloodPressure));
		assertEquals("RR: 30-60", App.text(root, R.id.respiratory));
		assertEquals("Defibrillation", App.text(root, R.id.defibrilation));
		assertEquals("Cardioversion", App.text(root, R.id.cardioversion));
		ListView list = home.findViewById(android.R.id.list);
		assertEquals(TITLES.length, list.getAdapter().getCount());
		for (int i = 0; i < TITLES.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(TITLES[i], App.text(row, R.id.textView1));
			assertEquals(ICONS[i], App.iconOf((ImageView) row.findViewById(R.id.imageView1)));
		}
	}

	@Test
	public void turningThePickerSetsTheWeightRefreshesTheScreenAndSurvivesRecreation() {
		ActivityController<MainActivity> controller = App.home(20);
		View root = controller.get().getWindow().getDecorView();
		assertEquals(20.0, MainActivity.patientWeight, 0.0);
		assertEquals(20, MainActivity.pickerValue);
		assertEquals("HR: 80-140", App.text(root, R.id.heartRate));
		assertEquals("sBP: 80", App.text(root, R.id.bloodPressure));
		assertEquals("RR: 22-34", App.text(root, R.id.respiratory));
		assertEquals("1st: 40J\n2nd: 80J", App.text(root, R.id.defibrilation));
		// At 20 kg defibrillation reads 40J then 80J; the cardioversion low end keeps a decimal
		// place in the display while the high end does not.
		assertEquals("1st: 10.0-20J\n2nd: 40J", App.text(root, R.id.cardioversion));

		// Recreation builds a new MainActivity, whose picker must come back at 20 rather than 0.
		controller.recreate();
		NumberPicker picker = controller.get().findViewById(R.id.numberpicker);
		assertEquals(20, picker.getValue());
	}

	@Test
	public void vitalRangesFollowTheWeightBands() {
		MainActivity home = App.home(0).get();
		View root = home.getWindow().getDecorView();
		// Pairs on each side of a band edge, such as 4 and 5, 14 and 15, 36 and 37, show where
		// each label changes; turns run in order on one activity, each passing the previous value
		// as the old one.
		Object[][] bands = {
				{4, "HR: 100-160", "sBP: 40", "RR: 30-60"},
				{5, "HR: 100-160", "sBP: 50-60", "RR: 30-60"},
				{14, "HR: 90-150", "sBP: 70", "RR: 24-40"},
				{15, "HR: 80-140", "sBP: 80", "RR: 22-34"},
				{21, "HR: 70-120", "sBP: 80", "RR: 18-30"},
				{36, "HR: 70-120", "sBP: 90", "RR: 18-30"},
				{37, "HR: 60-100", "sBP: 90", "RR: 12-24"},
				{44, "HR: 60-100", "sBP: 90", "RR: 12-20"}};
		for (Object[] band : bands) {
			App.turn(home, (Integer) band[0]);
			assertEquals(band[1], App.text(root, R.id.heartRate));
			assertEquals(band[2], App.text(root, R.id.bloodPressure));
			assertEquals(band[3], App.text(root, R.id.respiratory));
		}
		// A fractional weight is set directly, bypassing the picker; a new home screen reads it on
		// creation, and 9.5 kg falls in the same blood-pressure band as 5 kg.
		MainActivity.patientWeight = 9.5;
		root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
		assertEquals("sBP: 50-60", App.text(root, R.id.bloodPressure));
	}

	@Test
	public void eachCategoryOpensItsScreenWithTitleAndIcon() throws Exception {
		// Action-bar titles are shorter than the list titles, for example R.S.I. Meds for RSI
		// Medications.
		String[] titles = {"Resuscitation Meds", "Seizure Meds", "Sedation and Paralysis",
				"Anaphylaxis Meds", "R.S.I. Meds", "Narcotic Meds", "Reversal and Overdose Meds",
				"ICP Meds", "Burns", "Fluids & Urine", "Modified GCS"};
		MainActivity home = App.home(20).get();
		for (int i = 0; i < SCREENS.length; i++) {
			Activity screen = App.tap(home, i);
			assertEquals(SCREENS[i], screen.getClass());
			assertEquals(titles[i], screen.getActionBar().getTitle());
			assertEquals(ICONS[i], App.actionBarIcon(screen));
		}
	}
}
