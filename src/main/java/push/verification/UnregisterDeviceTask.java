/*
 * Unregistration counterpart of RegisterDeviceTask, run on the view model's executor. With no
 * listener it returns without calling the API. It gives a failure result when the SDK or account
 * is disabled. Otherwise it sends a request that carries only the device details. On SUCCESS it
 * clears the registered flag and resets the last register time to 0, so ValidationStatusTask then
 * reports false. The outcome goes to the same onRegisterResult callback as registration, and
 * RegistrationResult's request type tells the two apart.
 */
package push.verification;

import com.moengage.core.internal.AccountState;
import com.moengage.core.Logger;
import com.moengage.core.internal.model.DeviceAttributes;
import com.moengage.core.internal.network.ApiStatus;

import push.verification.model.RegistrationResult;
import push.verification.model.RequestType;
import push.verification.model.UnregisterDeviceRequest;
import push.verification.repository.VerificationApi;
import push.verification.repository.VerificationRepository;

public final class UnregisterDeviceTask implements Runnable {
    private final VerificationViewModel viewModel;

    public UnregisterDeviceTask(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {

        VerificationViewModel verificationViewModel = viewModel;
        VerificationListener verificationListener = verificationViewModel.listener;
        if (verificationListener == null) {
            return;
        }
        VerificationRepository verificationRepository = verificationViewModel.verificationRepository;

        RegistrationResult response;

        // One failure status serves disabled SDK, blocked account and caught exceptions alike.
        ApiStatus failureStatus = ApiStatus.SOMETHING_WENT_WRONG;
        RequestType unregisterDevice = RequestType.UNREGISTER_DEVICE;

        try {
            if (!verificationRepository.getSdkStatus().isEnabled) {
                Logger.v(verificationRepository.tag + " unregisterDevice() : SDK disabled");
                 response = new RegistrationResult(unregisterDevice, failureStatus);
            } else if (!AccountState.settings.accountEnabled) {
                Logger.v(verificationRepository.tag + " unregisterDevice() : Account blocked will not make api call.");
                response = new RegistrationResult(unregisterDevice, failureStatus);
            } else {
                VerificationApi verificationApi =verificationRepository.api;

                DeviceAttributes deviceDetails = verificationRepository.preferences.getDeviceDetails();

                ApiStatus status = verificationApi.unregisterDevice(new UnregisterDeviceRequest(deviceDetails));

                if (status == ApiStatus.SUCCESS) {
                    verificationRepository.preferences.setRegistered(false);

                    // Zeroing the time as well as the flag leaves no stale timestamp, and
                    // ValidationStatusTask's check also reports false while the flag is cleared.
                    verificationRepository.preferences.setLastRegisterTime(0L);
                }
                response = new RegistrationResult(unregisterDevice, status);
            }

        }catch (Exception e) {
            String tag = verificationRepository.tag + " unregisterDevice() : ";
            Logger.e(tag, e);
            response = new RegistrationResult(unregisterDevice, failureStatus);
        }

        verificationListener.onRegisterResult(response);

    }
}
