package push.verification;

import android.app.ProgressDialog;
import android.view.View;

import com.moengage.integrationverifier.internal.IntegrationVerificationActivity;
import com.garnero.app.R;

import core.internal.logger.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles registration state for the verification screen and shows a loading dialog meanwhile.
 */
public final class RegisterClickListener implements View.OnClickListener {

    private final IntegrationVerificationActivity activity;

    public RegisterClickListener(IntegrationVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // m_3 holds the current registered state and picks register or unregister below.
        Logger2.debug(activity.g + " init() : Button clicked, will attempt register/un-register. isRegisteredForValidation: " + activity.m_3);


        {
            IntegrationVerificationActivity activityHost1 = activity;
            String string = activityHost1.getApplicationContext().getString(R.string.loading);
            Intrinsics.d(string, "applicationContext.getString(R.string.loading)");
            // Dialog is shown before work is submitted, so it is visible while the task runs.
            activityHost1.h =
                    ProgressDialog.show(activityHost1, "", string, true);

        }


        if (!activity.m_3) {
            VerificationViewModel viewModel1 = activity.l;
            if(viewModel1 != null ){
                // The task runs on the view model's single-thread executor, off the UI thread.
                viewModel1.executor.submit(new RegisterDeviceTask(viewModel1));
            } else{
                // A null view model raises the Kotlin uninitialised-property error; the throw null
                // is never reached.
                Intrinsics.l("viewModel");
                throw null;
            }

        } else {
            VerificationViewModel viewModel1 = activity.l;
            if(viewModel1 != null ){
                viewModel1.executor.submit(new UnregisterDeviceTask(viewModel1));
            } else{
                Intrinsics.l("viewModel");
                throw null;
            }

        }
        // Button is disabled to stop repeat submissions while the request is pending.
        IntegrationVerificationActivity.h(activity).setEnabled(false);

    }



}
