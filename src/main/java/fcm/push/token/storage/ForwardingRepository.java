/*
 * Wraps another LocalRepository and passes every call straight through to it, so callers depend on
 * this one concrete type whatever repository it was built with.
 */
package fcm.push.token.storage;

import com.moengage.core.internal.model.SdkStatus;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingRepository implements LocalRepository {

    public final LocalRepository repository;

    public ForwardingRepository(LocalRepository localRepository) {
        Intrinsics.checkNotNullParameter(localRepository, "localRepository");
        this.repository = localRepository;
    }

    @Override
    public SdkStatus getSdkStatus() {
        return repository.getSdkStatus();
    }

    @Override
    public void saveToken(String s) {
        // A null token fails here, before the wrapped repository is reached.
        Intrinsics.checkNotNullParameter(s, "token");
        repository.saveToken(s);
    }

    @Override
    public String getToken() {
        return repository.getToken();
    }

    @Override
    public boolean isPushOptedOut() {
        return repository.isPushOptedOut();
    }
}
