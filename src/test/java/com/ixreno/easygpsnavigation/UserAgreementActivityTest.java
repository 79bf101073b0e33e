/*
 * Checks that the agreement screen loads the policy link string into its WebView and that the link
 * names a bundled asset containing "User Agreement".
 */
package com.ixreno.easygpsnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

	@Test
	public void loadsThePolicyPageFromTheAssets() throws Exception {
		UserAgreementActivity activity = Robolectric.setupActivity(UserAgreementActivity.class);
		String link = activity.getString(R.string.uag_policy_link);
		WebView webView = activity.findViewById(R.id.user_agreement_webview);
		assertEquals(link, shadowOf(webView).getLastLoadedUrl());

		try (InputStream page = activity.getAssets().open(link.replace("file:///android_asset/", ""))) {
			assertTrue(new String(page.readAllBytes(), "UTF-8").contains("User Agreement"));
		}
	}
}
