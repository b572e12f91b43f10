/*
 * Lazily creates one shared helper. Its listener field is read by the callback tasks and by the
 * action manager. It also offers a guarded entry point that asks the in-app controller to display
 * a campaign. The show path checks the context, the module state and the controller's canShowInApp
 * flag in that order. It then either hands a ShowInAppEvent to the task handler or records that a
 * show is pending.
 */
package inapp;

import android.content.Context;

import com.moengage.inapp.internal.InAppController;

import com.moengage.core.internal.executor.TaskHandler;
import com.moengage.core.Logger;
import com.moengage.inapp.internal.ShowInAppEvent;
import inapp.stub.Placeholder;

import java.util.Objects;

public class InAppHelper {

  private static final String TAG = "InApp_5.0.00_MoEInAppHelper";

  /**
   * Singleton instance of the class
   */
  public static InAppHelper instance;
  /**
   * Receives the in-app callbacks
   */
  public Placeholder listener = new Placeholder();

  /**
   * Checks the field twice, once outside and once inside the class lock, so the lock is taken only
   * while the field is still null.
   */
  public static InAppHelper getInstance() {
    if (instance == null) {
      synchronized (InAppHelper.class) {
        if (instance == null) {
          instance = new InAppHelper();
        }
      }
    }
    return instance;
  }

  public void showInApp2(Context context) {
    try {
      Logger.i(TAG + " showInApp() : Inside showInApp() will try to show in-app if " + "possible.");
      if (context == null) {
        return;
      }

      if (!InAppController.getInstance().isModuleEnabled(context)) {
        Logger.i(TAG + " showInApp() : InApp Module is disabled. Cannot show in-app.");
        return;
      }

      // When showing is blocked, the request is recorded in showInAppPending and the method
      // returns without submitting any task.
      if (!InAppController.getInstance().canShowInApp) {
        Logger.i(TAG + " showInApp() : Either campaign sync is pending or campaign cannot be " + "shown "
            + "because of global delay.");
        InAppController.getInstance().showInAppPending = true;
        return;
      }
      Logger.i(TAG + " showInApp() : Will try to show in-app");
      Objects.requireNonNull(InAppController.getInstance());
      TaskHandler.getInstance().submit(new ShowInAppEvent(context));
    } catch (Exception e) {
      Logger.e(TAG + " showInApp() : ", e);
    }
  }
}
