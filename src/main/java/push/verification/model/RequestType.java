/*
 * Tags each RegistrationResult with the request it answers.
 */
package push.verification.model;

/**
 * Which verification request a result belongs to.
 */
public enum RequestType {
    REGISTER_DEVICE,
    UNREGISTER_DEVICE
}
