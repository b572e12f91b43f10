/*
 * Like DeepLinkSafeListener, turns a dynamic link with an "id" parameter into a "Home Landing"
 * Mixpanel event and stores the first "id", "type" and "userid" values in AppUtils. It does not
 * read "pid" or "ptype". A JSONException from building the event properties is not swallowed; it
 * leaves onSuccess through rethrow as an unchecked throw.
 */
package app.splash;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import app.util.AppUtils;

/**
 * Stores the query parameters of an opened dynamic link.
 */
public final class DeepLinkSuccessListener implements OnSuccessListener {

    public static final DeepLinkSuccessListener instance = new DeepLinkSuccessListener();

    @Override
    public final void onSuccess(Object obj) {
        try {
            PendingDynamicLinkData linkData = (PendingDynamicLinkData) obj;
            // Stays null when the result itself is null, which makes the check below skip all
            // work.
            Uri myDynamicLink = null;
            if (linkData != null) {
                myDynamicLink = linkData.getLink();
            }

            List<String> deepLinkDate = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("id");
            if ((deepLinkDate == null || deepLinkDate.isEmpty() ? 1 : 0) == 0) {

                com.mixpanel.android.mpmetrics.MixpanelAPI mixpanelApi = AppUtils.mixpanelApi;
                JSONObject props = new JSONObject();
                props.put("ScreenTitle", "Home");
                props.put("DeepLink", String.valueOf(linkData.getLink()));
                props.put("Source", "menu");

                if (!mixpanelApi.hasOptedOutTracking()) {
                    mixpanelApi.track("Home Landing", props);
                }

                // Needs no emptiness check of its own: reaching here means the "id" list was
                // non-null and non-empty, so the link is non-null and get(0) has an element.
                AppUtils.deepLinkId = linkData.getLink() == null ? null : linkData.getLink().getQueryParameters("id").get(0);

                List<String> deepLink = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("type");
                if ((deepLink == null || deepLink.isEmpty() ? 1 : 0) == 0) {
                    AppUtils.deepLinkType = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("type").get(0);
                }

                List<String> userIdDeepLink = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("userid");
                if ((userIdDeepLink == null || userIdDeepLink.isEmpty() ? 1 : 0) == 0) {
                    AppUtils.deepLinkUserId = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("userid").get(0);
                }
            }
        } catch (JSONException e) {
            // Putting throw before the call lets the compiler treat this path as ending, even
            // though rethrow itself always throws.
            throw rethrow(e);
        }
    }

    // Rethrows the checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked JSONException need
        // not be declared. The cast is erased at run time, and the original exception object
        // propagates.
        throw (T) thrown;
    }
}
