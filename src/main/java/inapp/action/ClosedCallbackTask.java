package inapp.action;

import com.moengage.inapp.internal.InAppController;

import core.internal.logging.Logger2;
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
    Logger2.info("InAppMessageListener onClosed() : InApp Closed callback triggered. Campaign: " + message);
  }
}
