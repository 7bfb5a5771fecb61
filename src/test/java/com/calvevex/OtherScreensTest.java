/*
 * Covers the coma scale screen's text and PrimaryList, a second category list that shows its own
 * vitals labels and opens the same screens as the home list.
 */
package com.calvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	@Test
	public void gcsScreenShowsTheModifiedScale() throws Exception {
		Activity gcs = App.screen(0, 10);
		assertEquals("Modified GCS", gcs.getActionBar().getTitle());
		ArrayList<View> found = new ArrayList<>();
		String[] lines = {"Eye opening", "4  Spontaneously", "1  None", "Verbal", "5  Coos, babbles",
				"2  Moans to pain", "Motor", "6  Moves spontaneously and purposefully",
				"3  Abnormal flexion", "2  Abnormal extension", "Total: 3 to 15"};
		View root = gcs.getWindow().getDecorView();
		for (String line : lines) {
			found.clear();
			// Matching is a case-insensitive contains, so each line need only appear within some
			// view's text.
			root.findViewsWithText(found, line, View.FIND_VIEWS_WITH_TEXT);
			assertTrue(line, !found.isEmpty());
		}
	}

	@Test
	public void primaryListShowsItsVitalsAndOpensTheScreenEachRowNames() throws Exception {
		// Run only to set the static weight to 20 kg, which PrimaryList reads when created.
		App.home(20);
		Activity primary = Robolectric.buildActivity(PrimaryList.class).setup().get();
		View root = primary.getWindow().getDecorView();
		assertEquals("HR: 80-140", App.text(root, R.id.heartRate));
		// PrimaryList formats blood pressure as BP with a trailing s instead of the home screen's
		// sBP prefix.
		assertEquals("BP: 80 s", App.text(root, R.id.bloodPressure));
		assertEquals("1st: 40J\n2nd: 80J", App.text(root, R.id.defibrilation));
		ListView list = primary.findViewById(android.R.id.list);
		for (int i = 0; i < HomeScreenTest.SCREENS.length; i++) {
			assertEquals(HomeScreenTest.TITLES[i],
					App.text(list.getAdapter().getView(i, null, list), R.id.textView1));
			assertEquals(HomeScreenTest.SCREENS[i], App.tap(primary, i).getClass());
		}
		// At 4.5 kg a newly built list shows the lowest band, 40.
		MainActivity.patientWeight = 4.5;
		primary = Robolectric.buildActivity(PrimaryList.class).setup().get();
		assertEquals("BP: 40 s", App.text(primary.getWindow().getDecorView(), R.id.bloodPressure));
	}
}
