/*
 * Click listener that hands every click to the held DetailsActivity's onBackPressed, so the view
 * acts like a back press.
 */
package app.loginredirect;

import android.view.View;

import com.garnero.app.programsection.DetailsActivity;

public final class BackClickListener implements View.OnClickListener {

    public final DetailsActivity activity;

    public BackClickListener(DetailsActivity detailsActivity) {
        this.activity = detailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailsActivity detailsActivity = this.activity;
        detailsActivity.onBackPressed();
    }
}
