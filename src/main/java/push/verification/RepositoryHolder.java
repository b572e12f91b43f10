/*
 * Public static field that holds one shared VerificationRepository.
 */
package push.verification;

import push.verification.repository.VerificationRepository;

public final class RepositoryHolder {
    public static VerificationRepository repository;
}
