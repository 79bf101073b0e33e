/*
 * Shows the splash layout, then after 2000 milliseconds finishes itself and starts MainActivity
 * from the application context.
 */
package com.ixreno.easygpsnavigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashScreen extends Activity {

	private Handler myHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_sceen);  
		
		myHandler = new Handler();
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Finishing removes the splash from the back stack, so pressing back in
				// MainActivity does not return to it.
				finish();
				Intent goMain = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(goMain);
			}
		}, 2000);
	}

	@Override
	protected void onDestroy() {
		// Closing the splash before the delay ends cancels the start of MainActivity.
		myHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
