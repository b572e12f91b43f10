/*
 * A single shared success listener for Play services tasks. It accepts any result, null included,
 * and does nothing.
 */
package app.splash;

import com.google.android.gms.tasks.OnSuccessListener;

public final class NoOpSuccessListener implements OnSuccessListener {
    public static final NoOpSuccessListener INSTANCE = new NoOpSuccessListener();

    @Override
    public final void onSuccess(Object result) {
        // No action needed on success
    }
}
