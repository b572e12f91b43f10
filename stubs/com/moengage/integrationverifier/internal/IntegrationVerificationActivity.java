// Stand-in for the MoEngage SDK's integration-verification screen
// (com.moengage.integrationverifier.internal.IntegrationVerificationActivity). The MoEngage SDK is not
// served by Maven Central and can't run here. One button: register this device for test pushes, or
// unregister it when it is registered (push.verification does the work); nothing in the app opens it.
package com.moengage.integrationverifier.internal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.moengage.core.internal.network.ApiStatus;

import push.verification.RegisterClickListener;
import push.verification.RepositoryHolder;
import push.verification.ValidationStatusTask;
import push.verification.VerificationListener;
import push.verification.VerificationViewModel;
import push.verification.model.RegistrationResult;
import push.verification.model.RequestType;
import push.verification.repository.VerificationRepository;

public final class IntegrationVerificationActivity extends Activity {
    public final String tag = "IntegrationVerifier_IntegrationVerificationActivity";
    /** True while the device is registered for test pushes (and the registration is under an hour old). */
    public boolean isRegisteredForValidation;
    public ProgressDialog progressDialog;
    public VerificationViewModel viewModel;
    public Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        button = new Button(this);
        button.setEnabled(false);
        button.setOnClickListener(new RegisterClickListener(this));
        setContentView(button);
        if (RepositoryHolder.repository == null) RepositoryHolder.repository = new VerificationRepository(this);
        viewModel = new VerificationViewModel(RepositoryHolder.repository);
        viewModel.listener = new VerificationListener() {
            @Override
            public void onRegisterResult(RegistrationResult result) {
                runOnUiThread(() -> {
                    if (progressDialog != null) progressDialog.dismiss();
                    if (result.apiStatus == ApiStatus.SUCCESS) {
                        showState(result.requestType == RequestType.REGISTER_DEVICE);
                    } else {
                        button.setEnabled(true);
                        Toast.makeText(IntegrationVerificationActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onValidationChanged(boolean isRegistered) {
                runOnUiThread(() -> showState(isRegistered));
            }
        };
        viewModel.executor.submit(new ValidationStatusTask(viewModel));
    }

    private void showState(boolean registered) {
        isRegisteredForValidation = registered;
        button.setText(registered ? "Unregister device" : "Register device");
        button.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        viewModel.listener = null;
        viewModel.executor.shutdown();
        super.onDestroy();
    }
}
