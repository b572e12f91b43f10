/*
 * Interface through which a generated component injects dependencies into a
 * BottomNavigationActivity.
 */
package app.network.callback;

import com.garnero.app.bottomnavigation.BottomNavigationActivity;

public interface ActivityInjector {
   void inject(BottomNavigationActivity activity);
}
