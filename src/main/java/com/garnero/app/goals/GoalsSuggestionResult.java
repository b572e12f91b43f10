/*
 * Shows the goal suggestions held in AppUtils.goalSuggestionItems as a vertical list, and fetches
 * fresh suggestions each time the screen starts. onCreate sets up the list, the back and skip
 * buttons, and a click handler that opens DetailsActivity for the tapped item, then sends a
 * Mixpanel screen event. onStart reads the stored user id. When one exists it first sends a
 * check-user request, and in every case it then requests class suggestions, using the device id
 * when no user id is stored. Back opens GoalsActivity.
 */
package com.garnero.app.goals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.analytics.AnalyticsService;
import app.api.ApiClient;
import app.goals.GoalsSuggestionActivityBase;
import app.goals.GoalsSuggestionCallback;
import app.goals.SuggestionAdapter;
import app.goals.SuggestionBackClickListener;
import app.goals.SuggestionSkipClickListener;
import com.garnero.app.goalsuggestion.UserIdCallback;
import com.garnero.app.model.GoalsSuggestionData;
import com.garnero.app.programsection.DetailsActivity;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoalsSuggestionResult extends GoalsSuggestionActivityBase {
    public static final int sourceCode = 0;
    public AnalyticsService analyticsService;
    /**
     * Assigned in onCreate before it is read; reading it while null throws the
     * uninitialized-property error in the check further down.
     */
    public MixpanelAPI mixpanelAPI;

    @Override
    public void onCreate(Bundle session) {
        super.onCreate(session);
        setContentView(R.layout.activity_goals_suggestion_result);
        // The instance is keyed by the build's Mixpanel token.
        MixpanelAPI tracker = MixpanelAPI.getInstance(this, com.garnero.app.BuildConfig.MIXPANEL_TOKEN);
        Intrinsics.checkNotNullExpressionValue(tracker, "getInstance(this, BuildConfig.MIXPANEL_TOKEN)");
        Intrinsics.checkNotNullParameter(tracker, "<set-?>");
        this.mixpanelAPI = tracker;
        ((RecyclerView)findViewById(R.id.suggestionlist)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical layout
        // manager, so a divider is drawn between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        ((RecyclerView)findViewById(R.id.suggestionlist)).addItemDecoration(itemDecoration);
        RecyclerView suggestionList = (RecyclerView)findViewById(R.id.suggestionlist);
        AppUtils appInstance = AppUtils.INSTANCE;
        // The adapter receives the shared static list itself, not a copy made here, so it shows
        // whatever AppUtils holds when the screen is created.
        ArrayList<GoalsSuggestionData.Data> suggestionItems = AppUtils.goalSuggestionItems;

        // Bound reference to onItemClickListener: opens the details screen for the clicked item
        final class ItemClickReference extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object o) {
                String value = (String) o;
                Intrinsics.checkNotNullParameter(value, "p0");
                Activity activity = (GoalsSuggestionResult) this.receiver;
                int code = GoalsSuggestionResult.sourceCode;
                Objects.requireNonNull(activity);
                // The entry point is written to shared state before launching; the tapped item's
                // string goes in the "value" extra, with "type" fixed to "0".
                AppUtils.entryPoint = "Goals Suggestion";
                activity.startActivity(new Intent(activity, DetailsActivity.class).putExtra("value", value).putExtra("type", "0"));
                return Unit.INSTANCE;
            }

            public ItemClickReference(GoalsSuggestionResult result) {
                // The arguments give arity 1, this activity as the bound receiver, and the name
                // and JVM signature of onItemClickListener that the reference reports.
                super(1, result, GoalsSuggestionResult.class, "onItemClickListener",
                        "onItemClickListener(Ljava/lang/String;)V", 0);
            }
        }

        ItemClickReference itemClickReference = new ItemClickReference(this);
        suggestionList.setAdapter(new SuggestionAdapter(this, suggestionItems, itemClickReference));
        ((AppCompatImageButton)findViewById(R.id.back)).setOnClickListener(new SuggestionBackClickListener(this));
        ((MaterialTextView)findViewById(R.id.skip)).setOnClickListener(new SuggestionSkipClickListener(this));
        MixpanelAPI mixpanel = mixpanelAPI;
        if (mixpanel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mixpanelAPI");
            throw null;
        }

        JSONObject mixpanelinfo = new JSONObject();
        // The screen-entry event is only sent when tracking is not opted out, and it carries an
        // empty properties object.
        if (!mixpanel.hasOptedOutTracking()) {
            mixpanel.track("PreHomeScreen", mixpanelinfo);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // String.valueOf turns a null id into the text "null", which the check below treats like
        // an empty id.
        String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId());
        int length = userId.length();
        int zero = 0;
        // Example: a stored id "42" passes and triggers the check-user call, while an empty id or
        // "null" takes the else branch.
        if ((length == 0 ? 1 : 0) == 0 && !Intrinsics.areEqual(userId, "null")) {
            if ((userId.length() > 0 ? 1 : zero) != 0) {
                JsonObject request = new JsonObject();
                try {
                    // keeps the JSONException handler reachable for the compiler
                    if (false) {
                        throw (JSONException) null;
                    }
                    request.addProperty("userid", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // UserIdCallback gets the id and this activity; this call is queued alongside the
                // suggestions request below, and the two responses are not ordered.
                ApiClient.createApi().checkUser(request).enqueue(new UserIdCallback(userId, this));
            }
        } else {
            // no stored user id: fall back to the saved value
            AppUtils appInstance = AppUtils.INSTANCE;
            // Without a stored user id, AppUtils.deviceId is sent as "userid" in the
            // suggestions request instead.
            userId = AppUtils.deviceId;
        }

        // Built in every case, so suggestions are requested on each start, with either the stored
        // id or the device id as "userid".
        JsonObject request = new JsonObject();
        try {
            if (false) {
                throw (JSONException) null;
            }
            request.addProperty("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading indicator is shown before the request; GoalsSuggestionCallback gets this
        // activity so it can act on the response.
        AppUtils.INSTANCE.showLoading(this, true);
        ApiClient.createApi().getClassSuggestions(request).enqueue(new GoalsSuggestionCallback(this));
    }

    @Override
    public void onBackPressed() {
        // GoalsActivity is started without calling super or finish, so this screen stays on the
        // back stack beneath it.
        Intent backintent = new Intent(this, GoalsActivity.class);
        this.startActivity(backintent);
    }
}
