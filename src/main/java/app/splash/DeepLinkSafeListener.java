/*
 * Reads a Firebase dynamic link result and, when the link carries an "id" query parameter, records
 * a "Home Landing" Mixpanel event and copies the first values of "id", "type", "pid", "ptype" and
 * "userid" into static fields of AppUtils. VersionCheckCallback registers the shared instance on
 * the splash screen's dynamic link task. Any exception inside the try, such as a JSONException
 * from put, is swallowed. Fields written before that point keep their new values, and later ones
 * keep their old values.
 */
package app.splash;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import org.json.JSONObject;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import app.util.AppUtils;

public final class DeepLinkSafeListener implements OnSuccessListener {

    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final DeepLinkSafeListener instance = new DeepLinkSafeListener();

    @Override
    public final void onSuccess(Object obj) {
        PendingDynamicLinkData data = (PendingDynamicLinkData) obj;
        if (data != null) {
            try {
                Uri myDynamicLink = data.getLink();

                List<String> deepLinkDate = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("id");
                // Continues only when "id" has at least one value; a null link or a link without
                // "id" sends no event and stores nothing.
                if ((deepLinkDate == null || deepLinkDate.isEmpty() ? 1 : 0) == 0) {

                    com.mixpanel.android.mpmetrics.MixpanelAPI mixpanelApi = AppUtils.mixpanelApi;
                    JSONObject props = new JSONObject();
                    props.put("ScreenTitle", "Home");
                    props.put("DeepLink", String.valueOf(data.getLink()));
                    props.put("Source", "menu");

                    // The event is skipped when the user has opted out of Mixpanel tracking, but
                    // the parameters below are stored either way.
                    if (!mixpanelApi.hasOptedOutTracking()) {
                        mixpanelApi.track("Home Landing", props);
                    }

                    List<String> queryIdList = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("id");
                    if (!((queryIdList == null || queryIdList.isEmpty()))) {
                        // Only the first value is kept, so a link ending "?id=5&id=7" stores "5".
                        // A parameter that is absent leaves its AppUtils field at its previous
                        // value rather than clearing it.
                        AppUtils.deepLinkId = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("id").get(0);
                    }

                    List<String> trainerslinkClass = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("type");
                    if (!((trainerslinkClass == null || trainerslinkClass.isEmpty()))) {
                        AppUtils.deepLinkType = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("type").get(0);
                    }

                    List<String> pidList = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("pid");
                    if (!((pidList == null || pidList.isEmpty()))) {
                        AppUtils.deepLinkProgramId = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("pid").get(0);
                    }

                    List<String> ptypeList = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("ptype");
                    if (!((ptypeList == null || ptypeList.isEmpty()))) {
                        AppUtils.deepLinkProgramType = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("ptype").get(0);
                    }

                    List<String> useridList = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("userid");
                    if (!((useridList == null || useridList.isEmpty()))) {
                        AppUtils.deepLinkUserId = myDynamicLink == null ? null : myDynamicLink.getQueryParameters("userid").get(0);
                    }
                }
            } catch (Exception e) {
                // Malformed links are ignored
            }
        }
    }
}
