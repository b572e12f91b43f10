package android.support.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {

    /**
     * Binder-side stub of {@link ICustomTabsCallback}.
     */
    abstract class Stub extends Binder implements ICustomTabsCallback {

        /**
         * Converts a IBinder to a {@link ICustomTabsCallback}.
         *
         * Will return an {@link ICustomTabsCallback} interface, which can be local, if the binder
         * is in the same process, or encapsulated if the {@link ICustomTabsCallback} lives in another
         * process.
         *
         * @param iBinder The {@link IBinder} to convert to {@link ICustomTabsCallback}.
         * A null binder yields null.
         */
        public static ICustomTabsCallback asInterface(IBinder iBinder) {

            if (iBinder == null) {
                return null;
            }
            // The descriptor must match the one the remote side registers, or a same-process
            // object is not found and a Proxy is used.
            IInterface queryLocalInterface =
                    iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsCallback");
            // A local object is returned directly, so calls skip parceling.
            if ((queryLocalInterface != null) && (queryLocalInterface instanceof ICustomTabsCallback)) {
                return (ICustomTabsCallback) queryLocalInterface;
            }
            // No local match: calls go through the binder to the other process.
            return new Proxy(iBinder);
        }


        /**
         * The encapsulated interface that will be used when the {@link ICustomTabsCallback}
         * lives in a different process.
         */
        public static class Proxy implements ICustomTabsCallback {

            /**
             * The Binder of the {@link ICustomTabsCallback} that lives in the remote process.
             */
            public IBinder mRemote;

            /**
             * Constructs the {@link ICustomTabsCallback} encapsulation.
             * @param remote The {@link IBinder} to use as a remote implementation.
             */
            public Proxy(IBinder remote) {

                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this proxy, so it can be passed on to other
                // processes.
                return mRemote;
            }
        }

    }
}
