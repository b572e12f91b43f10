/*
 * Click listener that forwards any tap to the held booking activity's onBackPressed, so the
 * clicked view has the same effect as the system back action.
 */
package app.trainer.adapter;

import android.view.View;

import com.garnero.app.trainersection.BookingTrainerActivity;

public final class BookingBackClickListener implements View.OnClickListener {
    public final BookingTrainerActivity activity;

    public BookingBackClickListener(BookingTrainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
