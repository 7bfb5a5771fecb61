/*
 * Checks the drug and fluid screens reached from the home list: each row's title, dose text and
 * computed amount at a chosen weight, the column headers, and the toast a row tap shows. Further
 * tests probe the caps, floors and weight bands the amounts follow. Screens are opened by tapping
 * the home list at a position, except where a screen is built directly after setting the static
 * weight, which screens read when created.
 */
package com.calvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DosingScreensTest {

	/** Category position, then a row's title, dose and amount at 20 kg. */
	static final Object[][] ROWS_AT_20_KG = {
			{0, "Adenosine", "0.1mg/kg\nRate: rapid push & rapid flush", "2mg"},
			{1, "Diazepam (Valium®)", "0.25-0.5 mg/kg, q15-30min,max 10mg\nRate: over 2-5min or 2mg/min", "5-10mg"},
			{2, "Etomidate", "0.2-0.6 mg/kg, MAX: 20mg", "4-12mg"},
			{3, "Fluids", "10-20ml/kg, NS LR or 5% albumin", "200-400ml"},
			{4, "ET Tube Size:", "", "5.0-5.5"},
			{5, "Fentanyl", "1-2mcg/kg\nRate: over 3-5min", "20-40mcg"},
			{6, "Naloxone (Narcan®)", "MAX: 2mg", "2mg"},
			{7, "Mannitol 20%", "0.5-1gm/kg", "10-20gm"},
			{9, "Fluid Bolus", "20ml/kg, NS LR 5% albumin", "400ml"}};

	/**
	 * ROWS_AT_20_KG leaves out positions 8 and 10, the burns and coma scale screens, which have no
	 * such rows; at 20 kg Fentanyl's 1-2mcg/kg gives 20-40mcg.
	 */
	@Test
	public void dosingScreensShowTheWeightAndRowsAtThePickedWeight() throws Exception {
		MainActivity home = App.home(20).get();
		for (Object[] expected : ROWS_AT_20_KG) {
			// Every tap reuses one home screen; tap consumes the intent each click starts, so each
			// iteration opens its own screen.
			Activity screen = App.tap(home, (Integer) expected[0]);
			View root = screen.getWindow().getDecorView();
			assertEquals("20kg", App.text(root, R.id.ptWeight));
			View row = App.row(screen, (String) expected[1]);
			assertEquals(expected[2], App.text(row, R.id.textView2));
			assertEquals(expected[3], App.text(row, R.id.textView3));
			// The fluids screen at position 9 titles its columns Fluid and Volume instead of
			// Medication and Dose.
			boolean fluids = screen instanceof MaintUrine;
			assertEquals(fluids ? "Fluid" : "Medication", App.text(root, R.id.textView1));
			assertEquals(fluids ? "Volume" : "Dose", App.text(root, R.id.textView2));
		}
	}

	@Test
	public void tappingARowShowsTheScreensToast() throws Exception {
		MainActivity home = App.home(20).get();
		for (Object[] expected : ROWS_AT_20_KG) {
			Activity screen = App.tap(home, (Integer) expected[0]);
			ListView list = screen.findViewById(android.R.id.list);
			shadowOf(list).performItemClick(1);
			// SeizureDrugs, ZzzzDrugs and RsiDrugs show one toast text and every other screen
			// shows the other.
			boolean sample = screen instanceof SeizureDrugs || screen instanceof ZzzzDrugs
					|| screen instanceof RsiDrugs;
			assertEquals(sample ? "Sample Studio Software" : "Brightway Clinical Tools",
					ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void capsHoldAboveTheirLimits() throws Exception {
		MainActivity home = App.home(45).get();
		Activity resus = App.tap(home, 0);
		assertEquals("0.5mg", App.amount(resus, "Atropine"));
		assertEquals("1000-2000mg", App.amount(resus, "Magnesium sulfate"));
		Activity seizure = App.tap(home, 1);
		// At 45 kg Diazepam's 0.25-0.5 mg/kg would be 11.25-22.5mg, so both ends fall to the 10mg
		// maximum; Etomidate's 0.2-0.6 mg/kg gives 9-27mg, capped to 9-20mg.
		assertEquals("10mg", App.amount(seizure, "Diazepam (Valium®)"));
		assertEquals("4mg", App.amount(seizure, "Lorazepam (Ativan®)"));
		Activity sedation = App.tap(home, 2);
		assertEquals("9-20mg", App.amount(sedation, "Etomidate"));
		assertEquals("4mg", App.amount(sedation, "Lorazepam (Ativan®)"));
		Activity anaphylaxis = App.tap(home, 3);
		assertEquals("0.3ml", App.amount(anaphylaxis, "Epinephrine 1:10,000"));
		assertEquals("0.3ml", App.amount(anaphylaxis, "Epinephrine 1:1,000"));
		Activity rsi = App.tap(home, 4);
		assertEquals("0.5mg", App.amount(rsi, "Atropine"));
		assertEquals("9-20mg", App.amount(rsi, "Etomidate"));
		assertEquals("4mg", App.amount(rsi, "Lorazepam (Ativan®)"));
		assertEquals("0.2mg", App.amount(App.tap(home, 6), "Flumazenil"));
		// Screens are built straight from the static weight, with no home screen, to reach 80 kg
		// for the Succinylcholine cap.
		MainActivity.patientWeight = 80.0;
		for (Class<? extends Activity> screen : new Class[] {ZzzzDrugs.class, RsiDrugs.class}) {
			Activity heavy = Robolectric.buildActivity(screen).setup().get();
			assertEquals("80-150mg", App.amount(heavy, "Succinylcholine"));
		}
	}

	@Test
	public void atropineMinimumHoldsForSmallChildren() throws Exception {
		MainActivity home = App.home(3).get();
		// At 3 kg Atropine rests at the 0.1mg minimum on both screens that list it.
		assertEquals("0.1mg", App.amount(App.tap(home, 0), "Atropine"));
		assertEquals("0.1mg", App.amount(App.tap(home, 4), "Atropine"));
	}

	@Test
	public void rowsChangeBelowAndAbove20Kilograms() throws Exception {
		// At 19 kg Naloxone's 1.9mg sits under the 2mg shown at 20 kg, and Glucagon steps from
		// 0.5mg to 1 mg at 20 kg; Vecuronium appears on the sedation screen only above 20 kg.
		Activity overdose = App.screen(19, 6);
		assertEquals("1.9mg", App.amount(overdose, "Naloxone (Narcan®)"));
		assertEquals("0.5mg", App.amount(overdose, "Glucagon"));
		assertEquals("1 mg", App.amount(App.screen(20, 6), "Glucagon"));
		assertNull(App.row(App.screen(20, 2), "Vecuronium"));
		assertEquals("0.21mg", App.amount(App.screen(21, 2), "Vecuronium"));
	}

	@Test
	public void tubeSizesAndMaintenanceFluidsFollowTheWeightBands() throws Exception {
		Object[][] tubes = {{3, "3.0"}, {8, "3.5"}, {14, "4.0"}, {17, "4.0-4.5"}, {19, "5.0"},
				{34, "6.0"}, {39, "6.0-6.5"}, {49, "6.5"}, {50, "7.0"}};
		for (Object[] tube : tubes) {
			assertEquals(tube[1], App.amount(App.screen((Integer) tube[0], 4), "ET Tube Size:"));
		}
		// Values follow the rules named in the row titles: at 15 kg, 4 times 10 plus 2 times 5
		// gives 50ml, and 100 times 10 plus 50 times 5 gives 1250ml; urine output is 1-2 ml per
		// kg.
		Object[][] fluids = {{8, "32ml", "800ml", "8-16ml"}, {15, "50ml", "1250ml", "15-30ml"},
				{25, "65ml", "1600ml", "25-50ml"}};
		for (Object[] fluid : fluids) {
			Activity screen = App.screen((Integer) fluid[0], 9);
			assertEquals(fluid[1], App.amount(screen, "4-2-1 Maintenance"));
			assertEquals(fluid[2], App.amount(screen, "100-50-20 Maintenance Daily Req"));
			assertEquals(fluid[3], App.amount(screen, "Hourly Urinary Output"));
		}
	}
}
