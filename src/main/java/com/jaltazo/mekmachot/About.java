/*
 * Fills one text view with the app label and the package's versionName. Both are read through
 * PackageManager in onCreate.
 */
package com.jaltazo.mekmachot;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's name and its version, as the package gives them.
 */
public class About extends AppCompatActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		PackageManager packageManager = getPackageManager();
		String version;
		try {
			version = packageManager.getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Looking up the running app's own package is not expected to fail, so a failure
			// becomes an unchecked crash rather than a blank version.
			throw new IllegalStateException(e);
		}
		((TextView) findViewById(R.id.textViewAbout)).setText(
				getApplicationInfo().loadLabel(packageManager) + "\nVersion " + version);
	}
}
