/*
 * ViewModel factory that builds ProgramDetailViewModel instances around one shared
 * ProgramRepository.
 */
package app.loginredirect;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.ProgramRepository;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ProgramViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    public final ProgramRepository programRepository;

    public ProgramViewModelFactory(@NotNull ProgramRepository programRepository2){
        Intrinsics.checkNotNullParameter(programRepository2, "programRepository");
        this.programRepository = programRepository2;
    }

    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // True for ProgramDetailViewModel and for each of its supertypes, so a request for
        // ViewModel.class also gets a ProgramDetailViewModel. Any unrelated class throws below.
        if (modelClass.isAssignableFrom(ProgramDetailViewModel.class)) {
            // Builds a new instance on each call; keeping one instance per owner is left to
            // ViewModelProvider.
            return (T) new ProgramDetailViewModel(programRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
