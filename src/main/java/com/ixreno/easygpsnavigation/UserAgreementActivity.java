/*
 * Shows the user agreement page without a title bar. The page address comes from the
 * uag_policy_link string resource and loads into a WebView with JavaScript enabled.
 */
package com.ixreno.easygpsnavigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

public class UserAgreementActivity extends Activity {

    WebView userAgreementWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //No title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_agreement);

        userAgreementWebView = findViewById(R.id.user_agreement_webview);

        initUserAgreementWebView();
    }

    private void initUserAgreementWebView(){
        //Enable JavaScript in the webView
        userAgreementWebView.getSettings().setJavaScriptEnabled(true);
        String policyLink = getString(R.string.uag_policy_link);
        userAgreementWebView.loadUrl(policyLink);

    }
}
