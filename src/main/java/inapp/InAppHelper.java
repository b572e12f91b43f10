package inapp;

import android.content.Context;

import com.moengage.inapp.internal.InAppController;

import core.internal.events.EventBus;
import core.internal.logging.Logger2;
import inapp.action.events.ShowInAppEvent;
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
      Logger2.info(TAG + " showInApp() : Inside showInApp() will try to show in-app if " + "possible.");
      if (context == null) {
        return;
      }

      if (!InAppController.g().j(context)) {
        Logger2.info(TAG + " showInApp() : InApp Module is disabled. Cannot show in-app.");
        return;
      }

      if (!InAppController.g().c_3) {
        Logger2.info(TAG + " showInApp() : Either campaign sync is pending or campaign cannot be " + "shown "
            + "because of global delay.");
        InAppController.g().d_4 = true;
        return;
      }
      Logger2.info(TAG + " showInApp() : Will try to show in-app");
      Objects.requireNonNull(InAppController.g());
      EventBus.getInstance().post(new ShowInAppEvent(context));
    } catch (Exception e) {
      Logger2.error(TAG + " showInApp() : ", e);
    }
  }
}
