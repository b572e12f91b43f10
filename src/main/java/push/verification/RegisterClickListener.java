/*
 * Click handler for the integration verification screen's button. It shows a loading dialog, then
 * submits a register or unregister task on the view model's single-thread executor, depending on
 * the activity's current isRegisteredForValidation. It then disables the button. The task reports
 * its outcome later through the view model's listener, so this handler does not wait for any
 * result.
 */
package push.verification;

import android.app.ProgressDialog;
import android.view.View;

import com.moengage.integrationverifier.internal.IntegrationVerificationActivity;
import com.garnero.app.R;

import com.moengage.core.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterClickListener implements View.OnClickListener {

    private final IntegrationVerificationActivity activity;

    public RegisterClickListener(IntegrationVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // isRegisteredForValidation holds the current registered state and picks register or unregister below.
        Logger.v(activity.tag + " init() : Button clicked, will attempt register/un-register. isRegisteredForValidation: " + activity.isRegisteredForValidation);


        {
            // The dialog is shown before either task is submitted, so it is already visible
            // whichever branch runs.
            IntegrationVerificationActivity activityHost1 = activity;
            String string = activityHost1.getApplicationContext().getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getString(R.string.loading)");
            activityHost1.progressDialog =
                    ProgressDialog.show(activityHost1, "", string, true);

        }


        // Not registered means register; already registered means unregister.
        if (!activity.isRegisteredForValidation) {
            VerificationViewModel viewModel1 = activity.viewModel;
            if(viewModel1 != null ){
                viewModel1.executor.submit(new RegisterDeviceTask(viewModel1));
            } else{
                // A null viewModel raises Kotlin's uninitialized-property exception; the following
                // throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

        } else {
            VerificationViewModel viewModel1 = activity.viewModel;
            if(viewModel1 != null ){
                viewModel1.executor.submit(new UnregisterDeviceTask(viewModel1));
            } else{
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

        }
        // Runs only after a successful submit. If viewModel is null, the exception leaves the
        // dialog showing and the button enabled.
        activity.button.setEnabled(false);

    }



}
