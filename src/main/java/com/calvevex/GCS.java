/*
 * Displays the modified Glasgow Coma Scale layout under an action bar with a title, an icon and a
 * home button, and holds no state or logic.
 */
package com.calvevex;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

public class GCS extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gcs);		
		ActionBar actionBar = getActionBar();
		actionBar.setTitle("Modified GCS");
		actionBar.setHomeButtonEnabled(true);
		actionBar.setIcon(R.drawable.gcs_icon);
	}
}
