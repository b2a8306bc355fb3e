/*
 * On creation the steps run in a fixed order: the content view first so lookups succeed, then ads,
 * the shared update component, the review request and the drawer toggle. Last comes the database
 * check, and only then is the search controller built. Results of the update and review requests
 * arrive later through listener objects that receive this activity. Drawer items and toolbar menu
 * items go through one handler, the newest started instance is kept in a static field, and both
 * ads are destroyed with the activity.
 */
package com.jaltazo.mekmachot;

import tasks.Task;
import tasks.TaskError;
import tasks.TaskExecutors;
import tasks.TaskSource;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;
import app.drawer.DrawerToggle;

import app.search.DatabaseHelper;
import app.search.MainAdListener;
import app.search.ReviewFlowListener;
import app.search.SearchController;
import app.search.SearchTextWatcher;
import app.search.UpdateAvailableListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import common.TaskUtils;

import appupdate.AppUpdateComponent;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateModule;
import appupdate.AppUpdateRegistry;

import graphics.ArrowDrawable;

import java.io.IOException;

import logging.ReviewLogger;

import review.InAppReviewManager;
import review.ReviewRequest;
import review.ReviewService;

/**
 * Main screen: sets up ads, update and review requests, the navigation drawer, search and a
 * read-only database copied from assets.
 */
public class M extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
	public EditText searchEdit;
	public FloatingActionButton fab;

	public SearchController searchController;

	/**
	 * Set in onStart, so it points at the most recently started instance.
	 */
	public static M instance;

	// Facebook Audience Ads
	public boolean adsReady = false;
	public AdView bannerAd;
	public InterstitialAd interstitialAd;
	// In-app update & in-app review
	public AppUpdateManager appUpdateManager;
	public InAppReviewManager reviewManager;

	@Override
	public void onBackPressed() {
		// Back first closes an open start drawer; only when the drawer is closed does the press go
		// on to the dispatcher's normal handling.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			getOnBackPressedDispatcher().onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById below, or every lookup would return null.
		setContentView(R.layout.activity_main);

		// ads
		AudienceNetworkAds.initialize(this);

		// Banner Audience Ads
		bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_main);
		adContainer.addView(bannerAd);
		bannerAd.loadAd();

		// Interstitial Audience Ads
		interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
		MainAdListener listener = new MainAdListener(this);
		// The listener is attached through the load config, so it is in place before the request
		// starts.
		interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());

		// toolbar & Drawer & NavBar
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// In-app update & in-app review
		AppUpdateComponent component;
		// The shared AppUpdateComponent is created once, under a lock on AppUpdateRegistry.class, so
		// concurrent callers cannot build two. The application context is preferred, and the
		// activity is used when it is null.
		synchronized (AppUpdateRegistry.class) {
			if (AppUpdateRegistry.component == null) {
				Context appContext = getApplicationContext();
				AppUpdateModule module = new AppUpdateModule(appContext == null ? this : appContext);
				AppUpdateRegistry.component = new AppUpdateComponent(module);
			}
			component = AppUpdateRegistry.component;
		}
		appUpdateManager = component.managerProvider.get();
		// Results of this update request go to UpdateAvailableListener on the main thread.
		appUpdateManager.requestInfo().addListenerOn(TaskExecutors.MAIN_THREAD, new UpdateAvailableListener(this));

		Context reviewContext = getApplicationContext();
		// The same context choice as for the update module: application context, or this activity
		// when it is null.
		reviewManager = new InAppReviewManager(new ReviewService(reviewContext == null ? this : reviewContext));
		ReviewService reviewService = reviewManager.service;
		ReviewLogger logger = ReviewService.LOGGER;
		logger.info("requestInAppReview (%s)", new Object[]{reviewService.packageName});
		Task reviewTask;
		// A null connection, logged as a missing or unofficial store app, gets a task that has
		// already failed. Otherwise the request runs on the connection and completes the source's
		// task.
		if (reviewService.connection == null) {
			logger.error("Play Store app is either not installed or not the official version");
			reviewTask = TaskUtils.forError(new TaskError(-1, 1));
		} else {
			TaskSource source = new TaskSource();
			reviewService.connection.execute(new ReviewRequest(reviewService, source, source), source);
			reviewTask = source.task;
		}
		// Both branches end in a Task, so ReviewFlowListener hears about either the early failure
		// or the request's result.
		reviewTask.addListener(new ReviewFlowListener(this));

		DrawerLayout drawer = findViewById(R.id.drawer_layout);

		DrawerToggle toggle = new DrawerToggle(this, drawer, toolbar,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		// Registering the toggle lets the drawer's slide, open and close callbacks move the arrow
		// and swap descriptions.
		drawer.setDrawerListener(toggle);

		// sync the toggle indicator with the drawer state
		toggle.setPosition(toggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
		ArrowDrawable arrow = toggle.drawerArrow;
		// An open drawer pairs with the close description and a closed one with the open
		// description, matching what onDrawerOpened and onDrawerClosed set later.
		int descriptionRes = toggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? toggle.closeDrawerRes : toggle.openDrawerRes;
		// warningShown blocks repeats, and a toolbar-backed delegate always reports the icon as
		// visible, so with a toolbar this branch is skipped.
		if (!toggle.warningShown && !toggle.delegate.isNavigationVisible()) {
			Log.w("ActionBarDrawerToggle",
					"DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
			toggle.warningShown = true;
		}
		// Installs the arrow as the navigation icon; from then on it follows drawer movement.
		toggle.delegate.setActionBarUpIndicator(arrow, descriptionRes);

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		searchEdit = (EditText) findViewById(R.id.edit_search);
		// Every edit in the search field goes to SearchTextWatcher, which receives this activity.
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		// database

			DatabaseHelper dbHelper = new DatabaseHelper(this);
			try {

				if (false) {
					// keeps the outer IOException handler compilable
					throw new IOException();
				}

				boolean dbExists = false;

				try {

					// Opening read-only at dbPath plus m.db is only a probe. A SQLiteException
					// here means the file is missing or cannot be opened, and dbExists stays
					// false.
					SQLiteDatabase probe = SQLiteDatabase.openDatabase(DatabaseHelper.dbPath + "m.db", null, SQLiteDatabase.OPEN_READONLY);
					dbExists = probe != null;
					probe.close();

				} catch (SQLiteException e) {

					// database does not exist

				}

				// The asset copy runs only when the probe failed, so an existing database is not
				// overwritten on later launches.
				if (!dbExists) {

					// copy the database

					dbHelper.getReadableDatabase();

					try {

						dbHelper.copyDatabaseFromAssets();

					} catch (IOException ioe) {

						// A failed copy becomes an Error that nothing here catches, so onCreate
						// ends with it instead of continuing without data.
						throw new Error("Error copying database");

					}

				}

				// open the database

				dbHelper.database = SQLiteDatabase.openDatabase(DatabaseHelper.dbPath + "m.db", null, SQLiteDatabase.OPEN_READONLY);

			} catch (IOException ioe) {

				throw new Error("Unable to create database");

			}



		// Reached only after the database step has succeeded, since any failure above throws
		// first.
		searchController = new SearchController(this, drawer);
		// showSnackbar anchors to this button, so it relies on onCreate having reached this line.
		fab = (FloatingActionButton) findViewById(R.id.fab);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
        if (id == R.id.action_about) {
			Intent mainIntent = new Intent(this, About.class);
			startActivity(mainIntent);

		} else if (id == R.id.action_rate) {
			rateApp();

		} else if (id == R.id.action_share) {
			shareApp();
		} else if (id == R.id.action_more) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer&hl=en")));
		} else if (id == R.id.p_policy) {
			Intent mainIntent = new Intent(this, PP.class);
			startActivity(mainIntent);
		}
		// Every branch falls through to the superclass result, so this handler never itself
		// reports an item as consumed.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A drawer item does what the same options menu item does, then the drawer closes.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		onOptionsItemSelected(item);
		((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Each resume repeats the update request. Here the result goes to ReviewFlowListener
		// rather than UpdateAvailableListener.
		appUpdateManager.requestInfo().addListenerOn(TaskExecutors.MAIN_THREAD, new ReviewFlowListener(this));
	}

	public void showSnackbar(String snackbarMessage) {
		try {
			// The snackbar is anchored on the floating button. Its action text view is hidden and
			// detached from clicks so only the message shows.
			Snackbar snackbar = Snackbar.make(fab, snackbarMessage, Snackbar.LENGTH_LONG);
			// Child 0 of the snackbar view is expected to be a SnackbarContentLayout; any other
			// structure fails the cast and lands in the toast below.
			View sbView = ((ViewGroup) snackbar.getView()).getChildAt(0);
			TextView textView = ((SnackbarContentLayout) sbView).getActionView();
			textView.setVisibility(View.GONE);
			textView.setOnClickListener(null);
			snackbar.setAction(null, null);
			snackbar.show();
		} catch (Exception e) {
			// Any failure shows the exception's message as a short toast instead.
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only request code 4 is handled. RESULT_OK leaves the activity running, and any other
		// result, including a cancel, finishes it.
		if (requestCode == 4) {
			switch (resultCode) {
				case RESULT_OK: {

					break;
				}
				default: {
					finish();
					break;
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		// Ads are released before super.onDestroy; the null checks guard fields that were never
		// assigned.
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		instance = this;
	}

	public void openNavigationDrawer(View view) {
		// Open or close the Navigation Drawer.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// Toggles the start drawer without checking its lock mode, unlike NavigationClickListener.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			drawer.openDrawer(GravityCompat.START);
		}
	}

	public void rateApp() {
		final String appPackageName = getPackageName();
		try {
			// The market URI opens the store app. With no app to handle it,
			// ActivityNotFoundException falls back to the store's web page for the same package.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		}

	}

	public final void shareApp() {
		try {
			// The share text ends with the store page address built from this package name, and
			// the user picks the target app from a chooser.
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, "Siltigna Poetry App developed by Sam Taylor");
			String sAux = "Let me recommend you this amazing Siltigna Poetry application";
			sAux = sAux + "\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
			i.putExtra(Intent.EXTRA_TEXT, sAux);
			startActivity(Intent.createChooser(i, "Share via..."));
		} catch (Exception e) {
		}
	}

}
