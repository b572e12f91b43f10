// Stand-in for the Branch deep-link SDK's io.branch.referral.Branch (io.branch.sdk.android:library).
// The SDK resolves links through Branch's servers, so it can't run here. This one reads the link
// data from the opened intent's data URI: each query parameter of the URI becomes a key of the
// link data (so a test opens the Activity with a link such as garnero://open?screen_name=live&id=2),
// and an intent without data gives an empty JSONObject. The callback runs on the main looper, as
// the SDK's does. userCompletedAction calls are kept in memory where a test can read them.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Branch {
    private static Branch instance;

    private final Context context;
    private final List<String> actionNames = new ArrayList<>();
    private final List<JSONObject> actionData = new ArrayList<>();
    private JSONObject latestReferringParams = new JSONObject();

    private Branch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) instance = new Branch(context);
        return instance;
    }

    public static synchronized Branch getInstance(Context context) {
        return getAutoInstance(context);
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    /**
     * The SDK reports each action to Branch's servers, while this stub sends nothing and only
     * appends the name and metadata in call order, keeping duplicates.
     */
    public void userCompletedAction(String action, JSONObject metadata) {
        synchronized (this) {
            actionNames.add(action);
            actionData.add(metadata);
        }
    }

    /** The link data of the last session start. */
    public synchronized JSONObject getLatestReferringParams() {
        return latestReferringParams;
    }

    // ---- what a test can read ----

    public synchronized List<String> getCompletedActions() {
        return new ArrayList<>(actionNames);
    }

    public synchronized List<JSONObject> getCompletedActionData() {
        return new ArrayList<>(actionData);
    }

    /** Forgets the instance and what it recorded (for a test's setup). */
    public static synchronized void reset() {
        instance = null;
    }

    static JSONObject linkData(Uri uri) {
        JSONObject data = new JSONObject();
        if (uri == null || uri.isOpaque()) return data;
        try {
            for (String name : uri.getQueryParameterNames()) {
                data.put(name, uri.getQueryParameter(name));
            }
            if (data.length() > 0) data.put("+clicked_branch_link", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /**
         * The SDK resolves the session asynchronously through its servers, while this stub builds
         * the params at once from the URI and stores them before posting the callback, so
         * getLatestReferringParams already holds them when onInitFinished runs.
         */
        public void init() {
            Uri uri = data;
            if (uri == null && activity != null) {
                Intent intent = activity.getIntent();
                uri = intent == null ? null : intent.getData();
            }
            final JSONObject params = linkData(uri);
            Branch branch = getAutoInstance(activity);
            synchronized (branch) {
                branch.latestReferringParams = params;
            }
            final BranchReferralInitListener listener = callback;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
            }
        }

        /** Starts the session again for an Activity that got a new intent. */
        public void reInit() {
            init();
        }
    }
}
