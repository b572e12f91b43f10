/*
 * Runnable that, when it fires, closes an in-app that is still visible and records that the close
 * was automatic. It needs the controller, the layout holding the in-app, the in-app's own view,
 * its campaign and the hosting activity, all fixed at construction. The view must still be a child
 * of the parent layout. Otherwise the in-app is treated as already closed and nothing happens.
 */
package inapp.action;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.internal.InAppController;

import com.moengage.core.Properties;
import com.moengage.core.Logger;
import com.moengage.inapp.internal.model.Campaign;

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
    // indexOfChild returns -1 once the view is no longer in the layout, which prevents a second
    // dismissal and a second auto-dismiss event.
    final int viewIndex = parentLayout.indexOfChild(containerView);
    if (viewIndex == -1) {
      Logger.i(TAG + " autoDismissInAppIfRequired() : " +
          "in-app was closed before being auto dismissed");
      return;
    }
    // The order matches the DISMISS action: remove the view, report the close, then track
    // MOE_IN_APP_AUTO_DISMISS with the campaign's name and id.
    controller.dismissInApp(campaign,activity, containerView);

    Context applicationContext = activity.getApplicationContext();
    controller.onInAppClosed(campaign);

    Properties params = new Properties();
    params.addAttribute("campaign_name", campaign.campaignName);
    params.addAttribute("campaign_id", campaign.campaignId);
    MoEHelper.getInstance(applicationContext)
        .trackEvent("MOE_IN_APP_AUTO_DISMISS", params);

  }
}
