/*
 * Retrofit callback for a UserDetailsData request made from SelectTrainerQueryActivity. Once
 * ResponseUtils.validate accepts the response, the loading indicator is hidden; status code "200"
 * shows a bottom sheet with the body's result text and one button wired to DialogOkClickListener,
 * which resets the booking state and opens the bottom-navigation screen, while any other code
 * shows the body's message as a toast. A network failure hides the loading indicator and opens the
 * no-internet screen.
 */
package app.trainer.adapter;

import android.view.View;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.trainersection.SelectTrainerQueryActivity;

import app.util.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import common.helpers.ResponseUtils;

public final class TrainerQueryResultCallback implements Callback<UserDetailsData> {
    public final SelectTrainerQueryActivity activity;

    public TrainerQueryResultCallback(SelectTrainerQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        if (ResponseUtils.validate(call, "call", response, "response")) {
            AppUtils.INSTANCE.showLoading(activity, false);
            if (Intrinsics.areEqual(response.body() == null ? null : response.body().getStatus_code(), "200")) {
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.bottom_sheet, null));
                // Not cancelable, so back presses and outside taps leave it open, and the button
                // is how the user leaves, which makes DialogOkClickListener's reset run.
                dialog.setCancelable(false);
                MaterialTextView textView = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.text,
                        "dialog.findViewById<MaterialTextView>(R.id.text)!!");
                MaterialTextView text1View = (MaterialTextView) ResponseUtils.findRequiredView(dialog, R.id.text1,
                        "dialog.findViewById<MaterialTextView>(R.id.text1)!!");
                MaterialButton button = (MaterialButton) ResponseUtils.findRequiredView(dialog, R.id.button,
                        "dialog.findViewById<MaterialButton>(R.id.button)!!");
                text1View.setVisibility(View.GONE);
                // String.valueOf shows a missing body or result as the text "null".
                textView.setText(String.valueOf(response.body() != null ? response.body().getResult() : null));
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the result text is sized at 20sp.
                textView.setTextSize(2, 20.0f);
                button.setOnClickListener(new DialogOkClickListener(dialog,activity));
                dialog.show();
            } else {
                AppUtils.INSTANCE.showToast(activity, String.valueOf(response.body() != null ? response.body().getMessage() : null));
            }
        }
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils.INSTANCE.showLoading(activity, false);
        AppUtils.INSTANCE.openNoInternet(activity);
    }
}
