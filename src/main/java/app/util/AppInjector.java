/*
 * Contract that BaseApplication casts its component to in order to inject the application object
 * at startup.
 */
package app.util;

import com.garnero.app.utility.GarneroApplication;

public interface AppInjector {
    void inject(GarneroApplication garneroApplication);
}
