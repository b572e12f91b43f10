/*
 * Receives a service's binder in the Android bind callback and hands it to another thread through
 * a one-slot blocking queue that a waiting caller takes from.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection implements ServiceConnection {
    public boolean bound = false;
    // Holds the binder handed over by the connected service
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public BinderConnection(Placeholder placeholder) {}

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // With capacity one, put blocks while an earlier binder sits unclaimed.
            binderQueue.put(iBinder);
        } catch (Exception ignored) { }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
