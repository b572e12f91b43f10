// Stand-in for the MoEngage in-app module's controller (com.moengage.inapp.internal.InAppController). The
// MoEngage SDK is not served by Maven Central and fetches its campaigns from MoEngage's servers, so it
// can't run here. With no server there are no campaigns: the module is enabled while the SDK is, no
// campaign sync ever completes (canShowInApp stays false, so a request to show is kept pending), and
// showInApp finds nothing to show. Closing and dismissing work on the views and campaigns handed in.
package com.moengage.inapp.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.inapp.internal.model.Campaign;

import java.util.ArrayList;
import java.util.List;

public final class InAppController {
    private static final InAppController instance = new InAppController();

    /** True once campaigns are synced and no global delay applies. */
    public boolean canShowInApp;
    /** Set when a show was asked for before campaigns could be shown. */
    public boolean showInAppPending;
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private final List<String> closedCampaignIds = new ArrayList<>();

    private InAppController() {
    }

    public static InAppController getInstance() {
        return instance;
    }

    public boolean isModuleEnabled(Context context) {
        return StorageProvider.getRepository(context, SdkConfig.getConfig()).sdkStatus().isEnabled;
    }

    /** Shows the best campaign for the current screen: there are none without a server. */
    public void showInApp(Context context) {
    }

    /** Takes a shown in-app's view off the screen. */
    public void dismissInApp(Campaign campaign, Context context, View inAppView) {
        if (inAppView != null && inAppView.getParent() instanceof ViewGroup) {
            ((ViewGroup) inAppView.getParent()).removeView(inAppView);
        }
    }

    public synchronized void onInAppClosed(Campaign campaign) {
        closedCampaignIds.add(campaign.campaignId);
    }

    public synchronized List<String> getClosedCampaignIds() {
        return new ArrayList<>(closedCampaignIds);
    }
}
