/*
 * Callbacks through which the verification tasks deliver their results.
 */
package push.verification;

import push.verification.model.RegistrationResult;

public interface VerificationListener {
    void onRegisterResult(RegistrationResult result);

    void onValidationChanged(boolean isRegistered);
}
