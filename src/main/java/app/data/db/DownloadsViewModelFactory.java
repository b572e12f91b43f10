/*
 * Builds DownloadsViewModel instances for the lifecycle ViewModelProvider and hands each one the
 * repository given at construction. A requested class that DownloadsViewModel cannot be assigned
 * to is rejected with IllegalArgumentException.
 */
package app.data.db;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadsViewModelFactory implements ViewModelProvider.Factory {
    public final DownloadsRepository repository;


    public DownloadsViewModelFactory(final DownloadsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself returns a
        // DownloadsViewModel.
        if (modelClass.isAssignableFrom(DownloadsViewModel.class)) {
            return (T) new DownloadsViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
