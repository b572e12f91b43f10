/*
 * Handles the live-payment completion response for TrainerDetailsActivity. Every validated
 * response first hides the loading indicator. On status "200" it marks the stored trainer details
 * as purchased, keeps the body as the only AppUtils.livePayments entry and saves its booking
 * number. It then shows a bottom sheet that cannot be cancelled, whose continue button runs
 * ScheduleClickListener. Any other status shows a toast with the server result or the HTTP
 * message.
 */
package app.trainer.adapter;

import com.google.android.material.button.MaterialButton;
import com.garnero.app.R;
import com.garnero.app.model.LivePaymentComplete;
import com.garnero.app.trainersection.TrainerDetailsActivity;

import app.util.AppUtils;
import common.helpers.ResponseUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class TrainerPaymentCallback implements Callback<LivePaymentComplete> {
    public final TrainerDetailsActivity activity;

    public TrainerPaymentCallback(TrainerDetailsActivity trainerDetailsActivity) {
        this.activity = trainerDetailsActivity;
    }

    @Override // Callback
    public void onResponse(Call<LivePaymentComplete> call, Response<LivePaymentComplete> response) {
        String str;
        // Nothing, including hiding the loading indicator, happens unless ResponseUtils.validate
        // returns true.
        if (ResponseUtils.validate(call, "call", response, "response")) {
            AppUtils appUtils = AppUtils.INSTANCE;
            appUtils.showLoading(this.activity, false);
            LivePaymentComplete livePaymentComplete = response.body();
            String str3 = null;
            if (livePaymentComplete == null) {
                str = null;
            } else {
                str = livePaymentComplete.getStatus_code();
            }
            if (Intrinsics.areEqual(str, "200")) {
                // Needs an entry in trainerDetails, filled by TrainerDetailsCallback; get(0)
                // throws IndexOutOfBoundsException if it is empty.
                AppUtils.trainerDetails.get(0).setPurchased(Boolean.TRUE);
                ArrayList<LivePaymentComplete> arrayList = AppUtils.livePayments;
                // The list is cleared and then given this body, so ScheduleClickListener's get(0)
                // reads this payment.
                arrayList.clear();
                LivePaymentComplete livePaymentComplete2 = response.body();
                Intrinsics.checkNotNull(livePaymentComplete2);
                arrayList.add(livePaymentComplete2);
                LivePaymentComplete livePaymentComplete3 = response.body();
                Intrinsics.checkNotNull(livePaymentComplete3);
                String planBookingNo = livePaymentComplete3.getPlanBookingNo();
                // A "200" response without a booking number throws here, before the sheet is
                // built.
                Intrinsics.checkNotNull(planBookingNo);
                Intrinsics.checkNotNullParameter(planBookingNo, "<set-?>");
                // The booking number is stored in planBookingNo; code that reads planBookingNo later
                // gets this value.
                AppUtils.planBookingNo = planBookingNo;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity);
                bottomSheetDialog.setContentView(this.activity.getLayoutInflater().inflate(R.layout.subscription_booking_sheet, null));
                // The sheet cannot be cancelled, so the continue button is the way out; it
                // dismisses the sheet after starting the next screen.
                bottomSheetDialog.setCancelable(false);
                // findRequiredView looks up the continue button inside the sheet's content set
                // just above.
                MaterialButton materialButton = (MaterialButton) ResponseUtils.findRequiredView(bottomSheetDialog, R.id.conntinue, "dialog.findViewById<MaterialButton>(R.id.conntinue)!!");
                TrainerDetailsActivity trainerDetailsActivity = this.activity;
                materialButton.setOnClickListener(new ScheduleClickListener(trainerDetailsActivity, bottomSheetDialog));
                bottomSheetDialog.show();
                return;
            }
            TrainerDetailsActivity trainerDetailsActivity2 = this.activity;
            LivePaymentComplete livePaymentComplete5 = response.body();
            if (livePaymentComplete5 != null) {
                str3 = livePaymentComplete5.getResult();
            }
            // An error response without a result shows the HTTP status message instead.
            if (str3 == null) {
                str3 = response.message();
            }
            // Runs for any non-"200" status, including a null body, where the HTTP message is
            // used.
            AppUtils.INSTANCE.showToast(trainerDetailsActivity2, str3);
        }
    }

    @Override // Callback
    public void onFailure(Call<LivePaymentComplete> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils appUtils = AppUtils.INSTANCE;
        // On a network failure, the no-internet screen opens and loading is hidden; no payment
        // state changes.
        appUtils.openNoInternet(this.activity);
        appUtils.showLoading(this.activity, false);
    }
}
