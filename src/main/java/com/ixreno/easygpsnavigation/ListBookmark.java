/*
 * Lists saved start and end coordinate pairs from the SQLBookMarkGPS store and returns a chosen
 * pair to the caller. onCreate copies each row's id, coordinates and date into parallel lists, so
 * index i in each list describes the same row, and the adapter draws row i from them. A click
 * parses that row's values into fields. A dialog then either returns them as sLAT, sLNG, eLAT and
 * eLNG, or deletes the row by id and restarts the screen. The class also holds a rating prompt and
 * a distance formula in kilometres.
 */
package com.ixreno.easygpsnavigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ListBookmark extends Activity implements AdapterView.OnItemClickListener {
	SQLBookMarkGPS db;
	ListView lv;
	double elatitude,slatitude,slongitude;
	double elongitude;
	String rowId,slat,slng,elat,elng,date,mBookmark;
	ArrayAdapter<String> arrayAdapter;
	/**
	 * These lists stay in step with the five lists below: each one gets one entry per row in the
	 * same loop, and nothing else adds or removes entries.
	 */
	private ArrayList<String> idlist = new ArrayList<String>();
	private ArrayList<String> slatitudelist = new ArrayList<String>();
	private ArrayList<String> slongitudelist = new ArrayList<String>();
	private ArrayList<String> elatitudelist = new ArrayList<String>();
	private ArrayList<String> elongitudelist = new ArrayList<String>();
	private ArrayList<String> datelist = new ArrayList<String>();
	int idBookmark,counter=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookmark_list);
		mBookmark = getIntent().getStringExtra("BOOKMARK");

		db = new SQLBookMarkGPS(this);
		lv = findViewById(R.id.placelist);

		List<BookMarkGPS> bean = db.getAllitems();
		// Row count, set back to zero when the rating prompt's first button is pressed.
		counter = bean.size();
		for (BookMarkGPS bn : bean) {
			rowId = Integer.toString(bn.getId());
			slat = bn.getsLat();
			slng = bn.getsLng();
			elat = bn.geteLat();
			elng = bn.geteLng();
			date = bn.getDate();
			idlist.add(rowId);
			slatitudelist.add(slat);
			slongitudelist.add(slng);
			elatitudelist.add(elat);
			elongitudelist.add(elng);
			datelist.add(date);
		}
		lv.setAdapter(new BookmarkAdapter(this));
		lv.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ids and coordinates were stored as text, so each is parsed here, and a non-numeric
		// coordinate makes parseDouble throw before the dialog opens. The values go into fields
		// because the dialog's button listeners run later, after this method returns.
		idBookmark = Integer.parseInt(idlist.get(position));
		slatitude = Double.parseDouble(slatitudelist.get(position));
		slongitude = Double.parseDouble(slongitudelist.get(position));
		elatitude = Double.parseDouble(elatitudelist.get(position));
		elongitude = Double.parseDouble(elongitudelist.get(position));
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(R.string.app_name);
		alert.setMessage("Start : " + slatitude + "," + slongitude 
				+ "\nEnd : " + elatitude + "," + elongitude);
		// Select from Bookmark
		alert.setPositiveButton("Bookmark",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Intent outboundIntent = new Intent();
						outboundIntent.putExtra("sLAT", slatitude);
						outboundIntent.putExtra("sLNG", slongitude);
						outboundIntent.putExtra("eLAT", elatitude);
						outboundIntent.putExtra("eLNG", elongitude);
						setResult(RESULT_OK, outboundIntent);
						finish();
					}
				});

		//delete from bookmark
		alert.setNeutralButton("Delete",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Deletes by the database id of the clicked row, not by its list position.
						db.deleteitem(idBookmark);
						dialog.dismiss();
						// Starting the activity again and finishing reloads the list after the
						// delete, since the lists are filled only in onCreate; the new one answers
						// this one's caller, so it starts before this one finishes.
						Intent intent = new Intent(ListBookmark.this,
								ListBookmark.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
						startActivity(intent);
						finish();
					}
				});
		alert.create();
		alert.show();
	}

	public class BookmarkAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public BookmarkAdapter(Context c) {
			// Cache the LayoutInflater
			mInflater = LayoutInflater.from(c);
		}

		public int getCount() {
			return idlist.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row_list, null);
				holder = new ViewHolder();
				holder.title = convertView
						.findViewById(R.id.txttitle);
				holder.date = convertView.findViewById(R.id.txtDate);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.title.setText("Bookmark " + idlist.get(position));
			holder.date.setText(datelist.get(position));
			return convertView;
		}

		class ViewHolder {
			TextView title, slat,slng,elat,elng,date;

		}
	}

	/**
	 * Shows a two-button prompt that back cannot dismiss. The first button opens a store page
	 * through ACTION_VIEW, and the second starts MainActivity.
	 */
	public void ratealert() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		// Chain together various setter methods to set the dialog
		// characteristics
		alert.setTitle("Rate My App");
		alert.setCancelable(false);
		alert.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				counter = 0;
				String url = "https://play.google.com/store/apps/details?id=remember.my.place.spot";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});

		alert.setNeutralButton("Later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				Intent intent = new Intent(ListBookmark.this, MainActivity.class);
				startActivity(intent);
			}
		});
		// Get the AlertDialog from create()
		AlertDialog alertDialog = alert.create();
		alertDialog.show();
	}

	/**
	 * Computes great-circle distance with the spherical law of cosines. acos gives the central
	 * angle, which is turned into degrees, then multiplied by 60 nautical miles per degree, by
	 * 1.1515 into statute miles, and by 1.609344 into kilometres. Example: for two points one
	 * degree of latitude apart on the same meridian, the angle is 1 degree, and 1 * 60 * 1.1515 *
	 * 1.609344 is about 111.19, which rounds to 111.
	 */
	public double gps2m(double lat_a, double lng_a, Double lat_b, Double lng_b) {
		double theta_distance = lng_a - lng_b;
		double distance = Math.sin(deg2rad(lat_a)) * Math.sin(deg2rad(lat_b))
				+ Math.cos(deg2rad(lat_a)) * Math.cos(deg2rad(lat_b))
				* Math.cos(deg2rad(theta_distance));
		distance = Math.acos(distance);
		distance = rad2deg(distance);
		distance = distance * 60 * 1.1515 * 1.609344;

		Log.d("LatLong in gps2m", "" + lat_b + lng_b);
		Log.d("Distance 1", "" + distance);

		// Math.round yields a whole number, so results are whole kilometres returned as a double.
		return (Math.round(distance));
	}

	private double deg2rad(double deg) {
		return (deg * Math.PI / 180.0);
	}

	private double rad2deg(double rad) {
		return (rad * 180 / Math.PI);
	}

}
