/*
 * Runnable that sets backPressedOnce to false on the BottomNavigationActivity passed to its
 * constructor each time it runs.
 */
package app.network.callback;

import com.garnero.app.bottomnavigation.BottomNavigationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetFlagRunnable implements Runnable {
   public final BottomNavigationActivity activity;

   @Override
   public final void run() {
      BottomNavigationActivity activity = this.activity;
      int initialCount = BottomNavigationActivity.INITIAL_COUNT;
      // A null activity throws here, before the flag is touched.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.backPressedOnce = false;
   }

   public ResetFlagRunnable(BottomNavigationActivity activity) {
      this.activity = activity;
   }
}
