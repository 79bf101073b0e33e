/*
 * Tests the bookmark list screen over a database seeded with two rows before each test. Dialogs
 * opened by a row click or by ratealert are driven through click(). click() presses a button on
 * the latest AlertDialog and then runs the main looper so posted work happens. The tests cover
 * picking and deleting a bookmark, both buttons of the rate dialog and the gps2m distance helper.
 */
package com.ixreno.easygpsnavigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ListBookmarkTest {
	private SQLBookMarkGPS db;
	private ListBookmark activity;

	@Before
	public void saveTwoBookmarks() {
		// Home is added first and Work second, so they get ids 1 and 2, which the delete test
		// relies on.
		db = new SQLBookMarkGPS(RuntimeEnvironment.getApplication());
		db.addItem(new BookMarkGPS("Home", "1.5", "2.5", "3.5", "4.5", "2026-12-01"));
		db.addItem(new BookMarkGPS("Work", "5", "6", "7", "8", "2026-12-02"));
		activity = Robolectric.setupActivity(ListBookmark.class);
	}

	/**
	 * button is a DialogInterface.BUTTON_* constant.
	 */
	private static void click(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsRowsAndReturnsTheClickedBookmark() {
		ListView list = activity.findViewById(R.id.placelist);
		ListAdapter adapter = list.getAdapter();
		assertEquals(2, adapter.getCount());
		View row = adapter.getView(1, null, list);
		// Rows are titled by position, so row 1 shows "Bookmark 2" instead of its saved title
		// "Work".
		assertEquals("Bookmark 2", ((TextView) row.findViewById(R.id.txttitle)).getText().toString());
		assertEquals("2026-12-02", ((TextView) row.findViewById(R.id.txtDate)).getText().toString());

		// Clicking position 0 opens the row dialog, and its positive button returns Home's two
		// points.
		list.performItemClick(null, 0, 0);
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(1.5, result.getDoubleExtra("sLAT", 0), 0);
		assertEquals(2.5, result.getDoubleExtra("sLNG", 0), 0);
		assertEquals(3.5, result.getDoubleExtra("eLAT", 0), 0);
		assertEquals(4.5, result.getDoubleExtra("eLNG", 0), 0);
	}

	@Test
	public void deleteRemovesTheRowAndOpensTheListAgain() {
		((ListView) activity.findViewById(R.id.placelist)).performItemClick(null, 1, 0);
		// The neutral button deletes the clicked row; position 1 is Work, so only id "1" remains.
		click(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(1, db.number());
		assertEquals("1", db.getAllno().get(0));
		Intent reopened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListBookmark.class.getName(), reopened.getComponent().getClassName());
		// The reopened list answers the screen that opened this one.
		assertEquals(Intent.FLAG_ACTIVITY_FORWARD_RESULT,
				reopened.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT);
	}

	@Test
	public void rateAlertOpensTheStoreOrTheMainScreen() {
		// In the rate dialog the same buttons mean other things: positive opens the store page and
		// neutral goes to the main screen.
		activity.ratealert();
		click(DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("play.google.com", store.getData().getHost());

		activity.ratealert();
		click(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void oneDegreeOfLatitudeIsAbout111Km() {
		// From 10,20 to 11,20 is one degree of latitude, and the zero tolerance means gps2m must
		// return exactly 111.0 here.
		assertEquals(111, activity.gps2m(10, 20, 11.0, 20.0), 0);
	}
}
