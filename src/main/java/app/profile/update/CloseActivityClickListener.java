/*
 * Closes the WebViewActivity given at construction when its view is clicked, by calling finish on
 * that activity.
 */
package app.profile.update;

import android.view.View;

import com.garnero.app.settings.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    @Override
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.activity;
        int defaultState = WebViewActivity.DEFAULT_STATE;
        // A null activity reference throws here, before finish is reached.
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        webViewActivity.finish();
    }

    public CloseActivityClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
