/*
 * Injection entry point: InjectableActivity casts its Hilt component to this type to fill the
 * enroll activity's fields.
 */
package app.live.enroll;

import com.garnero.app.livemanagement.LiveClassEnrollActivity;

public interface ActivityInjector {
    void inject(LiveClassEnrollActivity liveClassEnrollActivity);
}
