/*
 * Registration request run on the view model's executor. It reads the listener first; with no
 * listener it returns without calling the API or reporting anything. Otherwise it reports a
 * failure result when the SDK or account is disabled. If both are enabled, it sends device
 * details, a zero location, manufacturer, app version and model. On SUCCESS it saves the
 * registered flag and the current time, which ValidationStatusTask later reads. Every path past
 * the listener check ends in exactly one onRegisterResult call, on the executor thread.
 */
package push.verification;

import android.os.Build;

import com.moe.pushlibrary.models.GeoLocation;

import com.moengage.core.internal.AccountState;
import com.moengage.core.Logger;
import com.moengage.core.internal.model.DeviceAttributes;
import com.moengage.core.internal.network.ApiStatus;

import push.verification.model.RegisterDeviceRequest;
import push.verification.model.RegistrationResult;
import push.verification.model.RequestType;
import push.verification.repository.VerificationApi;
import push.verification.repository.VerificationRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterDeviceTask implements Runnable {

    private final VerificationViewModel viewModel;

    public RegisterDeviceTask(VerificationViewModel viewModel) {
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

        // SOMETHING_WENT_WRONG is the single status used for disabled SDK, blocked account and any
        // exception.
        ApiStatus failureStatus = ApiStatus.SOMETHING_WENT_WRONG;
        RequestType registerDevice = RequestType.REGISTER_DEVICE;

        try {

            if (!verificationRepository.getSdkStatus().isEnabled) {
                Logger.v(verificationRepository.tag + " registerDevice() : SDK disabled");
                response = new RegistrationResult(registerDevice, failureStatus);
            } else if (!AccountState.settings.accountEnabled) {
                Logger.v(verificationRepository.tag + " registerDevice() : Account blocked will not make api call.");
                response = new RegistrationResult(registerDevice, failureStatus);
            } else {
                VerificationApi verificationApi = verificationRepository.api;

                DeviceAttributes deviceDetails = verificationRepository.preferences.getDeviceDetails();
                // The request always carries latitude and longitude 0.0, not a measured location.
                GeoLocation location = new GeoLocation(0.0, 0.0);

                String manufacturer = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(manufacturer, "Build.MANUFACTURER");
                String appId = verificationRepository.preferences.getAppVersion();
                String string = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(string, "Build.MODEL");
                RegisterDeviceRequest request = new RegisterDeviceRequest(deviceDetails, location, manufacturer, appId, string);

                ApiStatus status = verificationApi.registerDevice(request);
                // Preferences change only on SUCCESS; any other API status is passed through to
                // the listener without touching them.
                if (status == ApiStatus.SUCCESS) {
                    verificationRepository.preferences.setRegistered(true);
                    long time = System.currentTimeMillis();
                    verificationRepository.preferences.setLastRegisterTime(time);
                }
                response = new RegistrationResult(registerDevice, status);
            }

        } catch (Exception e) {
            Logger.e(verificationRepository.tag + " registerDevice() : ", e);
            response = new RegistrationResult(registerDevice, failureStatus);
        }

        verificationListener.onRegisterResult(response);

    }
}
