// Stand-in for the MoEngage SDK's rich-landing screen (com.moe.pushlibrary.activities.MoEActivity): a
// web view that opens the URL given in the "gcm_webUrl" extra. The MoEngage SDK is not served by Maven
// Central and can't run here.
package com.moe.pushlibrary.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MoEActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent() == null ? null : getIntent().getStringExtra("gcm_webUrl");
        if (url != null) webView.loadUrl(url);
    }
}
