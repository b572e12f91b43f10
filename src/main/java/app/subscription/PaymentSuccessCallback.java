/*
 * Handles the answer to a user-details request by showing a non-cancelable bottom sheet with the
 * returned result and message. The sheet appears only when ResponseUtils.validate passes and the
 * status code is "200"; any other answer leaves the screen unchanged, and onFailure does nothing.
 * The sheet's Done button is wired to ContinueClickListener, which dismisses it and moves on to
 * the bottom-navigation screen.
 */
package app.subscription;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.subscription.UpdateSubscriptionActivity;
import com.garnero.app.model.UserDetailsData;
import app.util.AppUtils;
import common.helpers.ResponseUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentSuccessCallback implements Callback<UserDetailsData> {
    public final UpdateSubscriptionActivity activity;

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        if(ResponseUtils.validate(call,"call",response,"response")) {
            // Objects.equals handles null: a missing body or status code gives null, which is not
            // equal to "200", so nothing is shown.
            if (Objects.equals(response.body() == null ? null : response.body().getStatus_code(), "200")) {
                // String.valueOf turns a null result into the text "null", so the label would show
                // that word rather than staying empty; the same holds for the message below.
                String paymentId = String.valueOf(response.body() == null ? null : response.body().getResult());
                String email = String.valueOf(response.body() == null ? null : response.body().getMessage());
                int i = UpdateSubscriptionActivity.DEFAULT_FLAG;
                Objects.requireNonNull(activity);

                // Create dialog.
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.payment_success_dialog, null));
                // Not cancelable, so a back press or a tap outside does not close it; the Done
                // button's listener dismisses it.
                dialog.setCancelable(false);

                // Initialization.
                AppUtils.liveDate = "2";
                MaterialTextView paymentIdNo = (MaterialTextView) Objects.requireNonNull(dialog.findViewById(R.id.payment_id));
                MaterialTextView email2 = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.email, "dialog.findViewById<MaterialTextView>(R.id.email)!!");
                MaterialTextView paymentIdText = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.purchasing_id, "dialog.findViewById<MaterialTextView>(R.id.purchasing_id)!!");
                MaterialTextView emailText = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.purchasing, "dialog.findViewById<MaterialTextView>(R.id.purchasing)!!");
                MaterialTextView programName = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.programName, "dialog.findViewById<MaterialTextView>(R.id.programName)!!");
                MaterialButton close = (MaterialButton) ResponseUtils.findRequiredView(dialog, R.id.continuee, "dialog.findViewById<MaterialButton>(R.id.continuee)!!");

                // Update UI according to data.
                close.setText(activity.getResources().getString(R.string.done));
                // The result goes into the purchasing field and the message into the email field.
                // The program name is made INVISIBLE, so it keeps its space, while both payment-id
                // views are GONE and take no space in the layout.
                emailText.setText(paymentId);
                email2.setText(email);
                programName.setVisibility(View.INVISIBLE);
                paymentIdNo.setVisibility(View.GONE);
                paymentIdText.setVisibility(View.GONE);
                email2.setVisibility(View.VISIBLE);

                // Handle done button click listener.
                close.setOnClickListener(new ContinueClickListener(dialog, activity));

                // Show dialog.
                dialog.show();
            }
        }

    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {

    }
    public PaymentSuccessCallback(UpdateSubscriptionActivity updateSubscriptionActivity) {
        this.activity = updateSubscriptionActivity;
    }
}
