/*
 * Bundles the repository, a single-thread executor and a settable listener. Tasks read the
 * listener when they run, and the single thread runs register, unregister and status tasks one at
 * a time in submission order.
 */
package push.verification;

import push.verification.repository.VerificationRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationViewModel {

    public final VerificationRepository verificationRepository;
    public final ExecutorService executor;
    public VerificationListener listener;

    public VerificationViewModel(VerificationRepository verificationRepository) {
        Intrinsics.checkNotNullParameter(verificationRepository, "verificationRepository");
        this.verificationRepository = verificationRepository;
        this.executor = Executors.newSingleThreadExecutor();
    }

}
