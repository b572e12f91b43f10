/*
 * Opens the system share chooser with the first program's share link as plain text.
 * AppUtils.programDetails must not be empty and the link must not be null, or the click throws
 * before any chooser appears. The chooser is given no title.
 */
package app.loginredirect;

import android.content.Intent;
import android.view.View;

import com.garnero.app.programsection.DetailsActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {

    public final DetailsActivity activity;

    public ShareClickListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailsActivity detailsActivity = this.activity;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        String share_link = AppUtils.programDetails.get(0).getShare_link();
        Intrinsics.checkNotNull(share_link);
        intent.putExtra("android.intent.extra.TEXT", share_link);
        intent.setType("text/plain");
        detailsActivity.startActivity(Intent.createChooser(intent, null));
    }
}
