/*
 * Shows a web page inside the app, loaded from the URL passed in the "link" intent extra. onCreate
 * falls back to a fixed about page when that extra is missing or empty, then shows a loading
 * indicator. It enables JavaScript and DOM storage and installs LoadingWebViewClient, which hides
 * the indicator when a page finishes loading. The app-bar back button is wired to
 * CloseActivityClickListener.
 */
package com.garnero.app.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import app.profile.update.CloseActivityClickListener;
import app.util.AppUtils;

import com.garnero.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends AppCompatActivity {
    public final static int DEFAULT_STATE;
    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_view);
        Bundle extras = this.getIntent().getExtras();
        // The activity must be started with extras; checkNotNull throws a NullPointerException
        // when there are none.
        Intrinsics.checkNotNull(extras);
        url = extras.getString("link");

        // A missing or empty "link" extra falls back to the about page.
        url = (url == null || url.length() == 0) ? "https://www.company.example/about" : url;
        url = Uri.parse(url).toString();
        // Turned off by LoadingWebViewClient.onPageFinished; the client must be installed before
        // loadUrl for that to happen.
        AppUtils.INSTANCE.showLoading(this, true);
        ((WebView)findViewById(R.id.webView)).getSettings().setJavaScriptEnabled(true);
        ((WebView)findViewById(R.id.webView)).getSettings().setDomStorageEnabled(true);
        ((WebView)findViewById(R.id.webView)).setWebViewClient(new LoadingWebViewClient(this));
        if (this.url != null) {
            ((WebView)findViewById(R.id.webView)).loadUrl(url);
        }
        ((AppCompatImageButton)this.findViewById(R.id.app_bar_back_btn)).setOnClickListener((new CloseActivityClickListener(this)));
    }

    static {
        DEFAULT_STATE = 0;
    }

    // Hides the loading indicator once a page has finished loading
    public static final class LoadingWebViewClient extends WebViewClient {
        /**
         * The activity passed at construction, used only to hide the loading indicator.
         */
        public Context context;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the indicator that onCreate showed, using the context given to the
            // constructor.
            AppUtils.INSTANCE.showLoading(this.context, false);
        }

        public LoadingWebViewClient(Context context) {
            super();
            this.context = context;
        }
    }
}
