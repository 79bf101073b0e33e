/*
 * Looks up a typed address with a remote geocoding service and lets the user pick one match to
 * send back to the caller. onCreate reads the ADDRESS extra and passes it to getFromAddress. That
 * method fetches and parses the response on a worker thread into feedDataList, then posts back to
 * the main thread to attach the adapter. The adapter and the click listener read the same list
 * entries by position, through the lat, lng and long_name keys. A click returns LAT, LNG and TITLE
 * with RESULT_OK and closes the screen.
 */
package com.ixreno.easygpsnavigation;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixreno.easygpsnavigation.util.CMFeedXmlUtil;
import com.ixreno.easygpsnavigation.util.CMXmlJsonConvertor;

import java.util.ArrayList;

public class AddressListActivity extends ListActivity {

	/**
	 * Holds one entry per parsed result element and stays null until the worker thread assigns it,
	 * so the adapter is created only after that assignment.
	 */
	private ArrayList<Object> feedDataList;
	private String mInputAddress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);

		mInputAddress = getIntent().getStringExtra("ADDRESS");
		getFromAddress(mInputAddress);
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int selectedIndex, long id) {
				
				// The clicked position matches the list index because getView draws row n from
				// entry n. Both coordinates must be numeric text, or parseDouble throws.
				String _addressLat = CMXmlJsonConvertor.getValue(feedDataList.get(selectedIndex),"lat") ;
				String _addressLng = CMXmlJsonConvertor.getValue(feedDataList.get(selectedIndex),"lng") ;

				double foundLat = Double.parseDouble(_addressLat);
				double foundLng = Double.parseDouble(_addressLng);

				Intent outboundIntent = new Intent();

				outboundIntent.putExtra("LAT", foundLat);
				outboundIntent.putExtra("LNG", foundLng);
				outboundIntent.putExtra("TITLE",
						CMXmlJsonConvertor.getValue(feedDataList.get(selectedIndex),
								"long_name"));

				setResult(RESULT_OK, outboundIntent);
				finish();
			}
		});
	}

	private void getFromAddress(String mInputAddress) {
		// The handler is created on the thread that calls this method, which is onCreate's main
		// thread here, so the runnable posted below runs there and may touch views.
		final Handler handler = new Handler();

		new Thread(new Runnable() {
			@Override
			public void run() {

				// The address is URL encoded, so spaces or reserved characters stay part of it.
				// The geocoder.host system property may name another server.
				feedDataList = CMFeedXmlUtil
						.feed(System.getProperty("geocoder.host", "https://maps.googleapis.com")
								+ "/maps/api/geocode/xml?address="
								+ Uri.encode(mInputAddress), "result");
				// Views may only be changed on the main thread, so the adapter is set through the
				// handler and not from the worker.
				handler.post(new Runnable() {
					@Override
					public void run() {
						setListAdapter(new EfficientAdapter(
								getApplicationContext()));
					}
				});
			}
		}).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public class ViewHolder {
		TextView titleTextView;
	}

	public class EfficientAdapter extends BaseAdapter {

		public LayoutInflater mInflater;
		public ViewHolder holder;

		public EfficientAdapter(Context context) {
			// Cache the LayoutInflater
			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return feedDataList.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflation and the findViewById lookup happen only for a new row; a recycled row gets
			// its holder back from the tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.address_list_item,
						null);
				holder = new ViewHolder();
				holder.titleTextView = convertView
						.findViewById(R.id.addressTitleTextView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String _addressTitle = CMXmlJsonConvertor.getValue(
					feedDataList.get(position), "long_name");
			String _addressLat = CMXmlJsonConvertor.getValue(
					feedDataList.get(position), "lat");
			String _addressLng = CMXmlJsonConvertor.getValue(
					feedDataList.get(position), "lng");

			// Renders a bold, colored, numbered title above a coordinate line. Numbering starts at
			// one, so position 0 shows as "1. " followed by long_name, with lat,lng on the line
			// below.
			holder.titleTextView.setText(Html
					.fromHtml("<b><font color='#FEAA3F'>"
							+ String.valueOf(position + 1) + ". "
							+ _addressTitle + "  </font></b><br/>"
							+ _addressLat + "," + _addressLng));
			return convertView;
		}
	}

}
