/*
 * Drives the app's screens under Robolectric the way a user would. home launches MainActivity with
 * its static weight reset, turn sets the weight picker, and tap clicks a list row and builds the
 * activity that click started. row, amount and text then read back what the screens actually draw.
 */
package com.calvevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a person would: the home screen, its weight picker and list taps. */
final class App {

	private App() {}

	/** Launches MainActivity as a fresh process would, at 0 kg, then turns the picker to kg. */
	static ActivityController<MainActivity> home(int kg) {
		// These weight fields are static and outlive each activity and each test in the same JVM,
		// so they are reset before building or the previous test's weight would leak in.
		MainActivity.patientWeight = 0.0;
		MainActivity.pickerValue = 0;
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		if (kg != 0) {
			turn(home.get(), kg);
		}
		return home;
	}

	/**
	 * NumberPicker.setValue does not notify its listener, so the listener MainActivity registered
	 * is fetched through the shadow and called with the old and new values, as a scroll would.
	 */
	static void turn(MainActivity home, int kg) {
		NumberPicker picker = home.findViewById(R.id.numberpicker);
		int old = picker.getValue();
		picker.setValue(kg);
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, kg);
	}

	/** Taps a list row and opens whatever screen the tap started. */
	static Activity tap(Activity from, int position) throws ClassNotFoundException {
		ListView list = from.findViewById(android.R.id.list);
		shadowOf(list).performItemClick(position);
		// Pops the intent the click started; if the tap started nothing it is null and the next
		// line throws.
		Intent started = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> screen =
				Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		// The intent is passed on so the new screen receives its extras; setup takes it through
		// create, start and resume.
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The drawable resource an image view or the action bar icon was loaded from. */
	static int iconOf(ImageView view) {
		Drawable drawable = view.getDrawable();
		return shadowOf(drawable).getCreatedFromResId();
	}

	static int actionBarIcon(Activity screen) {
		return iconOf((ImageView) screen.getWindow().getDecorView().findViewById(android.R.id.home));
	}

	/** The row whose title reads title, as the screen's adapter draws it; null if none does. */
	static View row(Activity screen, String title) {
		ListView list = screen.findViewById(android.R.id.list);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row each time; the first row
			// whose title matches is returned.
			View row = adapter.getView(i, null, list);
			if (text(row, R.id.textView1).equals(title)) {
				return row;
			}
		}
		return null;
	}

	static String amount(Activity screen, String title) {
		// The title must exist on the screen, since row returns null otherwise and text then
		// fails.
		return text(row(screen, title), R.id.textView3);
	}

	/** Opens the category at position from the home screen at kg. */
	static Activity screen(int kg, int position) throws ClassNotFoundException {
		return tap(home(kg).get(), position);
	}
}
