/*
 * Runnable that hides the stored activity's status bar by setting only SYSTEM_UI_FLAG_FULLSCREEN
 * on its window's decor view.
 */
package inapp.action;

import android.app.Activity;
import android.view.View;

import com.moengage.inapp.internal.InAppController;

public class HideSystemUiTask implements Runnable {

  public final Activity activity;

  public HideSystemUiTask(InAppController controller, Activity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.getWindow().getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_FULLSCREEN);
  }
}
