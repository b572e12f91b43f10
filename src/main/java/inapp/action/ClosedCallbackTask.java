/*
 * Runnable that, when run, reads the listener from the shared InAppHelper and throws
 * NullPointerException if it is null. Otherwise it logs that the closed callback fired for the
 * stored campaign.
 */
package inapp.action;

import com.moengage.inapp.internal.InAppController;

import com.moengage.core.Logger;
import inapp.InAppHelper;
import inapp.campaign.InAppCampaign;
import inapp.stub.Placeholder;

import java.util.Objects;

public class ClosedCallbackTask implements Runnable {
  public final InAppCampaign message;

  public ClosedCallbackTask(InAppController controller, InAppCampaign message) {
    this.message = message;
  }

  @Override
  public void run() {
    Placeholder listener = InAppHelper.getInstance().listener;
    Objects.requireNonNull(listener);
    Logger.i("InAppMessageListener onClosed() : InApp Closed callback triggered. Campaign: " + message);
  }
}
