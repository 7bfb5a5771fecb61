/*
 * Exercises the burns calculator opened at 20 kg. Tests type into the four inputs in INPUTS order,
 * press a button found by its label, and compare the ten result fields in RESULTS order. One
 * activity is reused within a test, so later calculations also show that Clear and blank fields
 * reset earlier results.
 */
package com.calvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BurnActivityTest {

	static final int[] INPUTS = {R.id.bsaValue, R.id.bsaM2, R.id.mSquared, R.id.htCm};
	static final int[] RESULTS = {R.id.pTotal, R.id.pEight, R.id.pSixteen, R.id.pMlHr, R.id.bTotal,
			R.id.bEight, R.id.bSixteen, R.id.bbTotal, R.id.bbColloid, R.id.bbRL};

	BurnActivity burns;

	BurnActivity open() throws Exception {
		// Position 8 on the home list is Burns.
		burns = (BurnActivity) App.screen(20, 8);
		return burns;
	}

	/** Types into the four inputs (burn %, burn m², BSA m², height cm) and presses a button. */
	void enter(String percent, String area, String bsa, String height) {
		String[] values = {percent, area, bsa, height};
		for (int i = 0; i < INPUTS.length; i++) {
			((EditText) burns.findViewById(INPUTS[i])).setText(values[i]);
		}
		press("Calculate");
	}

	void press(String word) {
		ArrayList<View> found = new ArrayList<>();
		burns.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		// findViewsWithText matches case-insensitively on contained text, so the first view
		// holding the word must be the intended button.
		found.get(0).performClick();
	}

	String shown(int id) {
		return App.text(burns.getWindow().getDecorView(), id);
	}

	void assertShown(String... expected) {
		for (int i = 0; i < RESULTS.length; i++) {
			assertEquals(expected[i], shown(RESULTS[i]));
		}
	}

	@Test
	public void burnPercentWithHeightGivesAllThreeRegimens() throws Exception {
		open();
		assertEquals("20kg", shown(R.id.ptWeight));
		assertEquals("10-20ml/hr", shown(R.id.urineOutput));
		// At 10 percent the first total is 2100ml, split into 1050ml and 1050ml; 1050ml over eight
		// hours gives the 131.25ml/hr rate.
		enter("10", "", "", "120");
		assertShown("2100ml", "1050ml", "1050ml", "131.25ml/hr", "2030ml", "1015ml", "1015ml",
				"2050ml", "1025ml", "1025ml");
	}

	@Test
	public void typedBsaIsUsedAndABurnAreaWinsOverAPercent() throws Exception {
		open();
		enter("20", "", "1", "120");
		assertShown("2700ml", "1350ml", "1350ml", "168.75ml/hr", "3100ml", "1550ml", "1550ml",
				"3000ml", "1500ml", "1500ml");
		// A 0.3 m² area alongside 10 percent yields larger totals than 10 percent alone did, so
		// the area is what gets used; the typed BSA stands in for the blank height.
		enter("10", "0.3", "1.2", "");
		assertShown("3000ml", "1500ml", "1500ml", "187.5ml/hr", "3800ml", "1900ml", "1900ml",
				"3900ml", "1950ml", "1950ml");
	}

	@Test
	public void percentAloneShowsTheFirstTotalInRedAndLeavesTheOthersBlank() throws Exception {
		open();
		enter("10", "", "", "");
		assertShown("2100ml", "1050ml", "1050ml", "131.25ml/hr", "", "", "", "", "", "");
		assertEquals(Color.RED, ((TextView) burns.findViewById(R.id.pTotal)).getCurrentTextColor());
	}

	@Test
	public void emptyOrDotFieldsBecomeZeroWithoutFailing() throws Exception {
		open();
		// Blank and lone-dot fields are rewritten as 0 in place, and with nothing above zero every
		// result stays blank.
		enter("", ".", "", ".");
		for (int id : INPUTS) {
			assertEquals("0", shown(id));
		}
		assertShown("", "", "", "", "", "", "", "", "", "");
	}

	@Test
	public void clearEmptiesEverythingAndNoCalculateReusesAnEarlierOne() throws Exception {
		open();
		enter("10", "", "", "");
		enter("20", "", "1", "");
		press("Clear");
		for (int id : INPUTS) {
			assertEquals("", shown(id));
		}
		assertShown("", "", "", "", "", "", "", "", "", "");
		assertEquals("10-20ml/hr", shown(R.id.urineOutput));
		enter("10", "", "", "120");
		assertShown("2100ml", "1050ml", "1050ml", "131.25ml/hr", "2030ml", "1015ml", "1015ml",
				"2050ml", "1025ml", "1025ml");
		assertNotEquals(Color.RED, ((TextView) burns.findViewById(R.id.pTotal)).getCurrentTextColor());

		// Height 150 with no percent is calculated first; the next calculation, with no height,
		// still leaves the second and third regimens blank, so the earlier height is not carried
		// over.
		enter("", "", "", "150");
		enter("10", "", "", "");
		assertShown("2100ml", "1050ml", "1050ml", "131.25ml/hr", "", "", "", "", "", "");
	}
}
