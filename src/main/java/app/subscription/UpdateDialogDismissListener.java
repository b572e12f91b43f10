package app.subscription;

import android.view.View;

import com.garnero.app.subscription.UpdateSubscriptionActivity;

import i.e.a.e.i.c;
import m.q.b.Intrinsics;

/**
 * Closes the upgrade screen's dialog on click; reading DEFAULT_FLAG has no effect here beyond
 * loading the activity class.
 */
public final class UpdateDialogDismissListener implements View.OnClickListener {
    public final c dialog;

    @Override
    public final void onClick(View view) {
        g.b.c.n_2 dialog = this.dialog;
        int defaultFlag = UpdateSubscriptionActivity.DEFAULT_FLAG;
        Intrinsics.e(dialog, "$dialog");
        dialog.dismiss();
    }

    public UpdateDialogDismissListener(c dialog) {
        this.dialog = dialog;
    }
}
