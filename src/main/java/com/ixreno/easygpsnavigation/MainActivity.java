/*
 * Collects a start and an end coordinate pair from two child screens, then uses the pair to save a
 * bookmark or open a maps view. Clicks on the six buttons all go through onClick. The two search
 * buttons and the bookmark button start child screens for a result, and onActivityResult writes
 * what they return into the four coordinate fields and the two point labels. Save and navigate
 * read those same fields, so they use whatever was picked last, and 0.0 for any point never set.
 */
package com.ixreno.easygpsnavigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The main screen: picks the start and end points by address search or from a bookmark, saves them
 * as a bookmark and hands them to a maps app.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Request codes for the child screens. onActivityResult treats any code other than BOOKMARK as
	 * a search, and SEARCH_START alone picks the start point.
	 */
	private static final int SEARCH_START = 1;
	private static final int SEARCH_END = 2;
	private static final int BOOKMARK = 3;

	EditText startAddress, endAddress;
	TextView startPoint, endPoint;
	/**
	 * Start (s) and end (e) coordinates; each stays 0.0 until a child screen returns a value for
	 * it.
	 */
	double slatitude, slongitude, elatitude, elongitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		startAddress = findViewById(R.id.startAddress);
		endAddress = findViewById(R.id.endAddress);
		startPoint = findViewById(R.id.startPoint);
		endPoint = findViewById(R.id.endPoint);
		// One listener serves every button; onClick branches on the view id.
		for (int id : new int[] { R.id.searchStart, R.id.searchEnd, R.id.bookmarks, R.id.save,
				R.id.navigate, R.id.agreement }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.searchStart || id == R.id.searchEnd) {
			EditText field = id == R.id.searchStart ? startAddress : endAddress;
			Intent intent = new Intent(this, AddressListActivity.class);
			// The typed text goes to the search screen as ADDRESS, and the request code records
			// which field it came from.
			intent.putExtra("ADDRESS", field.getText().toString());
			startActivityForResult(intent, id == R.id.searchStart ? SEARCH_START : SEARCH_END);
		} else if (id == R.id.bookmarks) {
			startActivityForResult(new Intent(this, ListBookmark.class), BOOKMARK);
		} else if (id == R.id.save) {
			// The fixed Locale.US keeps the formatted date independent of the device locale.
			String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
			// The title is the text of the end address field, not the picked place's title, and
			// each coordinate is stored as a string, e.g. 48.5 becomes "48.5".
			new SQLBookMarkGPS(this).addItem(new BookMarkGPS(endAddress.getText().toString(),
					String.valueOf(slatitude), String.valueOf(slongitude),
					String.valueOf(elatitude), String.valueOf(elongitude), date));
		} else if (id == R.id.navigate) {
			// Start 1.5,2.5 and end 3.5,4.5 give maps?saddr=1.5,2.5&daddr=3.5,4.5, which
			// ACTION_VIEW hands to whichever app handles the URL.
			String url = "http://maps.google.com/maps?saddr=" + slatitude + "," + slongitude
					+ "&daddr=" + elatitude + "," + elongitude;
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} else if (id == R.id.agreement) {
			startActivity(new Intent(this, UserAgreementActivity.class));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled child leaves every field as it was, and data, which may be null then, is
		// never read.
		if (resultCode != RESULT_OK) {
			return;
		}
		// A bookmark carries both points under its own keys, and the labels then show coordinates
		// only, with no title.
		if (requestCode == BOOKMARK) {
			slatitude = data.getDoubleExtra("sLAT", 0);
			slongitude = data.getDoubleExtra("sLNG", 0);
			elatitude = data.getDoubleExtra("eLAT", 0);
			elongitude = data.getDoubleExtra("eLNG", 0);
			startPoint.setText(slatitude + "," + slongitude);
			endPoint.setText(elatitude + "," + elongitude);
			return;
		}
		// A search carries one point, shown as its title over "lat,lng", e.g. "Paris\n48.5,2.25".
		double lat = data.getDoubleExtra("LAT", 0);
		double lng = data.getDoubleExtra("LNG", 0);
		String point = data.getStringExtra("TITLE") + "\n" + lat + "," + lng;
		if (requestCode == SEARCH_START) {
			slatitude = lat;
			slongitude = lng;
			startPoint.setText(point);
		} else {
			elatitude = lat;
			elongitude = lng;
			endPoint.setText(point);
		}
	}
}
