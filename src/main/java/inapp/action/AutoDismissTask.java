package inapp.action;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

import core.EventParams;
import core.internal.logging.Logger2;
import inapp.action.model.Campaign;

public class AutoDismissTask implements Runnable {
  private static final String TAG = "InApp_5.0.00_InAppController";

  public final FrameLayout parentLayout;
  public final View containerView;
  public final InAppController controller;
  public final Campaign campaign;
  public final Activity activity;

  public AutoDismissTask(InAppController controller, FrameLayout parentLayout, View containerView,
                  Campaign campaign, Activity activity) {
    this.controller = controller;
    this.parentLayout = parentLayout;
    this.containerView = containerView;
    this.campaign = campaign;
    this.activity = activity;
  }

  @Override
  public void run() {
    final int viewIndex = parentLayout.indexOfChild(containerView);
    if (viewIndex == -1) {
      Logger2.info(TAG + " autoDismissInAppIfRequired() : " +
          "in-app was closed before being auto dismissed");
      return;
    }
    controller.p(campaign,activity, containerView);

    Context applicationContext = activity.getApplicationContext();
    controller.h(campaign);

    EventParams params = new EventParams();
    params.put("campaign_name", campaign.campaignName);
    params.put("campaign_id", campaign.campaignId);
    params.build();
    MoEHelper.a(applicationContext)
        .h("MOE_IN_APP_AUTO_DISMISS", params);

  }
}
