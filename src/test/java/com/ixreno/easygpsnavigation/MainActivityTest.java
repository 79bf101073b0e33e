/*
 * Drives the main screen through one flow: search for the end point, load both points from a
 * bookmark, save, navigate and open the agreement. Child screens never run; their replies are fed
 * back with receiveResult. Each step checks both the intent the screen sent and the labels it set
 * from the reply. The order matters, because save and navigate use the coordinates left by the
 * bookmark step.
 */
package com.ixreno.easygpsnavigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Reads the text of the label or field with the given id.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void joinsSearchBookmarksSaveNavigateAndAgreement() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity shadow = shadowOf(main);

		((EditText) main.findViewById(R.id.endAddress)).setText("Paris");
		main.findViewById(R.id.searchEnd).performClick();
		Intent search = shadow.getNextStartedActivityForResult().intent;
		assertEquals(AddressListActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("Paris", search.getStringExtra("ADDRESS"));
		// receiveResult delivers the reply under the request code of the matching started intent,
		// so it lands as an end-point search.
		shadow.receiveResult(search, Activity.RESULT_OK,
				new Intent().putExtra("LAT", 48.5).putExtra("LNG", 2.25).putExtra("TITLE", "Paris"));
		assertEquals("Paris\n48.5,2.25", text(main, R.id.endPoint));

		main.findViewById(R.id.bookmarks).performClick();
		Intent bookmarks = shadow.getNextStartedActivityForResult().intent;
		assertEquals(ListBookmark.class.getName(), bookmarks.getComponent().getClassName());
		shadow.receiveResult(bookmarks, Activity.RESULT_OK, new Intent().putExtra("sLAT", 1.5)
				.putExtra("sLNG", 2.5).putExtra("eLAT", 3.5).putExtra("eLNG", 4.5));
		// The bookmark reply overwrites both points, including the end point set by the search.
		assertEquals("1.5,2.5", text(main, R.id.startPoint));
		assertEquals("3.5,4.5", text(main, R.id.endPoint));

		// Save stores the end field's text "Paris" with the bookmark coordinates; the freshly
		// opened list then shows exactly one row.
		main.findViewById(R.id.save).performClick();
		ListBookmark list = Robolectric.setupActivity(ListBookmark.class);
		assertEquals(1, ((ListView) list.findViewById(R.id.placelist)).getAdapter().getCount());
		assertEquals("Paris", new SQLBookMarkGPS(main).getAllitems().get(0).getTitle());

		main.findViewById(R.id.navigate).performClick();
		// The URL uses the bookmark's coordinates, not the searched 48.5,2.25.
		assertEquals("http://maps.google.com/maps?saddr=1.5,2.5&daddr=3.5,4.5",
				shadow.getNextStartedActivity().getDataString());

		main.findViewById(R.id.agreement).performClick();
		assertEquals(UserAgreementActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
	}
}
