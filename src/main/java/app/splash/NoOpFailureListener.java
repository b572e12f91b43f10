/*
 * A single shared failure listener for Play services tasks. It checks that the exception is
 * non-null and otherwise ignores it.
 */
package app.splash;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpFailureListener implements OnFailureListener {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
