/*
 * Tests the address search screen against a local GeocodeServer, whose URL is set in the
 * geocoder.host property before searching. search() starts the screen with the ADDRESS extra and
 * waits for the list adapter, since results arrive from a worker thread. One test checks a match's
 * row text and the LAT, LNG and TITLE extras returned when it is picked. The other checks that no
 * match and an unreachable server both end in an empty list.
 */
package com.ixreno.easygpsnavigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.GeocodeServer;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

	/** Starts the screen for the address and waits for its worker thread to set the list. */
	private static AddressListActivity search(String address) throws InterruptedException {
		AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class,
				new Intent().putExtra("ADDRESS", address)).setup().get();
		// Polls up to 100 times, 50 ms apart, about 5 s in all. Each pass runs queued main-looper
		// tasks so the worker's posted adapter takes effect. If time runs out the adapter is still
		// null and the caller's getCount fails.
		for (int i = 0; i < 100 && activity.getListAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	@Test
	public void listsMatchesAndReturnsThePickedOne() throws Exception {
		System.setProperty("geocoder.host", GeocodeServer.start());
		AddressListActivity activity = search("chiang");
		ListAdapter adapter = activity.getListAdapter();
		assertEquals(1, adapter.getCount());
		TextView row = (TextView) adapter.getView(0, null, activity.getListView());
		// The row shows its position, the title with a trailing space, then lat,lng on a second
		// line.
		assertEquals("1. Chiang Mai \n18.7883,98.9853", row.getText().toString());

		// Clicking row 0 must finish the screen with RESULT_OK and the place's coordinates and
		// title as extras.
		activity.getListView().performItemClick(row, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(18.7883, result.getDoubleExtra("LAT", 0), 0);
		assertEquals(98.9853, result.getDoubleExtra("LNG", 0), 0);
		assertEquals("Chiang Mai", result.getStringExtra("TITLE"));
		// A second search reuses the same server and property.
		assertEquals(1, search("new york").getListAdapter().getCount());
	}

	@Test
	public void noMatchOrNoServerGivesAnEmptyList() throws Exception {
		System.setProperty("geocoder.host", GeocodeServer.start());
		assertEquals(0, search("atlantis").getListAdapter().getCount());
		// Nothing is expected to listen on loopback port 1, so the request fails, and the screen
		// must still set an empty adapter rather than none.
		System.setProperty("geocoder.host", "http://127.0.0.1:1");
		assertEquals(0, search("paris").getListAdapter().getCount());
	}
}
