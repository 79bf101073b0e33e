/*
 * Exercises the bookmark database in one pass: add two rows, read them back, look one up by title,
 * update one under a new title, delete the other, then count. The first row added gets id 1 and
 * the second id 2.
 */
package com.ixreno.easygpsnavigation;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLBookMarkGPSTest {

	@Test
	public void addsListsFindsUpdatesDeletesAndCounts() {
		SQLBookMarkGPS db = new SQLBookMarkGPS(RuntimeEnvironment.getApplication());
		db.addItem(new BookMarkGPS("Home", "1.5", "2.5", "3.5", "4.5", "2026-12-01"));
		db.addItem(new BookMarkGPS("Work", "5", "6", "7", "8", "2026-12-02"));

		List<BookMarkGPS> all = db.getAllitems();
		// Ids come back as strings, in insertion order.
		assertEquals(Arrays.asList("1", "2"), db.getAllno());
		BookMarkGPS home = all.get(0);
		assertEquals(Arrays.asList(1, "Home", "1.5", "2.5", "3.5", "4.5", "2026-12-01"), Arrays.asList(home.getId(),
				home.getTitle(), home.getsLat(), home.getsLng(), home.geteLat(), home.geteLng(), home.getDate()));
		// A title lookup returns a list of matching rows.
		assertEquals("6", db.getselectedTitle("Work").get(0).getsLng());

		home.setsLat("9");
		// The new title is passed apart from the item, and the changed sLat is saved with it. The
		// call returns 1, the number of rows changed, and the old title then matches nothing.
		assertEquals(1, db.updateItem(home, "Cottage"));
		assertEquals(0, db.getselectedTitle("Home").size());
		assertEquals("9", db.getselectedTitle("Cottage").get(0).getsLat());

		// Rows are deleted by numeric id.
		db.deleteitem(2);
		assertEquals(Arrays.asList("1"), db.getAllno());
		assertEquals(1, db.number());
	}
}
