/*
 * Reports validation as true only when the device is registered and its last register time plus
 * one hour is still later than now.
 */
package push.verification;

public final class ValidationStatusTask implements Runnable {

    private final VerificationViewModel viewModel;

    public ValidationStatusTask(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {

        // Both preferences are read before the listener check, so they are read even when nobody
        // listens.
        boolean isRegistered = viewModel.verificationRepository.preferences.isRegistered();
        long lastRegisteredTime = viewModel.verificationRepository.preferences.getLastRegisterTime();

        VerificationListener verificationListener = viewModel.listener;
        // Example: a last time of 1,000,000 ms reports true while now is below 4,600,000 ms.
        if (verificationListener == null) {
            return;
        }

        // registered within the last hour
        verificationListener.onValidationChanged(isRegistered && (!((isRegistered && lastRegisteredTime + 3600000 > System.currentTimeMillis()) ^ true)));
    }
}
