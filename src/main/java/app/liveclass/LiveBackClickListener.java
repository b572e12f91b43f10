/*
 * Click handler that passes a tap to the given LiveActivity's onBackPressed, so it acts like the
 * back action.
 */
package app.liveclass;

import android.view.View;

import com.garnero.app.liveclassmanagement.LiveActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LiveBackClickListener implements View.OnClickListener {
    public final LiveActivity activity;

    public LiveBackClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final LiveActivity liveActivity = this.activity;
        int i = LiveActivity.requestCode;
        Intrinsics.checkNotNullParameter(liveActivity, "this$0");
        // Back handling, including whether the activity finishes, is left entirely to
        // LiveActivity.
        liveActivity.onBackPressed();
    }
}
