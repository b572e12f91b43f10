/*
 * Runs a two-step flow: the user picks goals in a two-column grid, then one intensity level in a
 * single list, and both are sent to the server. The current step is tracked by inGoalSelection and
 * inLevelSelection, which showLevelStep and showGoalStep flip while they swap which list is
 * visible. Selection state lives in AppUtils (selectedGoalCount, levelId) and in the Goal objects'
 * flags; onContinue reads it to check the step and to build the save request.
 */
package com.garnero.app.goals;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garnero.app.R;
import com.garnero.app.model.GoalsData;

import java.util.ArrayList;

import app.analytics.AnalyticsService;
import app.api.ApiClient;
import app.goals.ClearFlagRunnable;
import app.goals.GoalsActivityBase;
import app.goals.GoalsBackClickListener;
import app.goals.GoalsDataCallback;
import app.goals.GoalsSkipClickListener;
import app.goals.GoalsUpdateCallback;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;

/**
 * Choose goals, then an intensity level, and save both. The helpers in app/goals do the work:
 * GoalsDataCallback fills the two lists, GoalsSkipClickListener moves between the steps,
 * GoalsUpdateCallback handles the save result.
 */
public final class GoalsActivity extends GoalsActivityBase {
    public ArrayList<GoalsData> allGoalsData = new ArrayList<>();
    /**
     * goalItems is the list onContinue scans for ticked goals when it saves.
     */
    public ArrayList<GoalsData.Goal> goalItems = new ArrayList<>();
    public ArrayList<GoalsData.Level> levelItems = new ArrayList<>();
    /**
     * Both flags start false, so onContinue does nothing until one of them is set; showLevelStep
     * and showGoalStep always leave exactly one of them true.
     */
    public boolean inGoalSelection;
    public boolean inLevelSelection;
    public boolean backPressedOnce;
    public AnalyticsService analyticsService;

    public AnalyticsService getAnalyticsService() {
        return analyticsService;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goals);
        // The shared selection state is reset on every creation, so choices from an earlier visit
        // do not pass validation.
        AppUtils.selectedGoalCount = 0;
        AppUtils.levelId = "";
        ((RecyclerView) findViewById(R.id.goals1)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findViewById(R.id.goals2)).setLayoutManager(new LinearLayoutManager(this));
        ((AppCompatImageButton) findViewById(R.id.back)).setOnClickListener(new GoalsBackClickListener(this));
        findViewById(R.id.skip).setOnClickListener(new GoalsSkipClickListener(this));
        ((MaterialButton) findViewById(R.id.goals_continue)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                onContinue();
            }
        });
        loadGoals();
    }

    private String userId() {
        String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId());
        // A missing user id (empty, or "null" from String.valueOf) falls back to
        // AppUtils.deviceId, so both requests always carry some id.
        return userId.isEmpty() || userId.equals("null") ? AppUtils.deviceId : userId;
    }

    /** Loads the goals and levels; GoalsDataCallback shows them. */
    public final void loadGoals() {
        JsonObject request = new JsonObject();
        request.addProperty("userid", userId());
        AppUtils.INSTANCE.showLoading(this, true);
        ApiClient.createApi().getGoals(request).enqueue(new GoalsDataCallback(this));
    }

    /** Goal step: at least one goal leads to the level step. Level step: a level saves both. */
    public final void onContinue() {
        if (inGoalSelection) {
            if (AppUtils.selectedGoalCount <= 0) {
                AppUtils.INSTANCE.showToast(this, getResources().getString(R.string.select_a_goal));
                return;
            }
            showLevelStep();
        } else if (inLevelSelection) {
            if (AppUtils.levelId.isEmpty()) {
                AppUtils.INSTANCE.showToast(this, getResources().getString(R.string.select_a_level));
                return;
            }
            JsonArray goals = new JsonArray();
            // Only goals whose flag is exactly Boolean.TRUE are sent, and null counts as not
            // chosen. Example: flags true, null and false send one id.
            for (GoalsData.Goal goal : goalItems) {
                if (Boolean.TRUE.equals(goal.getBoolean())) {
                    goals.add(String.valueOf(goal.getId()));
                }
            }
            JsonObject request = new JsonObject();
            request.addProperty("userid", userId());
            request.add("goals", goals);
            // levelId holds a single value, so exactly one level is sent alongside the goal list.
            request.addProperty("level", AppUtils.levelId);
            AppUtils.INSTANCE.showLoading(this, true);
            ApiClient.createApi().updateGoals(request).enqueue(new GoalsUpdateCallback(this));
        }
    }

    private void showLevelStep() {
        inGoalSelection = false;
        inLevelSelection = true;
        findViewById(R.id.goals1).setVisibility(View.GONE);
        findViewById(R.id.goals2).setVisibility(View.VISIBLE);
        ((MaterialTextView) findViewById(R.id.choos_3_goals)).setText(R.string.intense_level);
        ((MaterialTextView) findViewById(R.id.lets_talk_about_your_goals)).setText(R.string.lets_talk_about_your_goals1);
    }

    private void showGoalStep() {
        inLevelSelection = false;
        inGoalSelection = true;
        findViewById(R.id.goals2).setVisibility(View.GONE);
        findViewById(R.id.goals1).setVisibility(View.VISIBLE);
        ((MaterialTextView) findViewById(R.id.choos_3_goals)).setText(R.string.choose_3_goals);
        ((MaterialTextView) findViewById(R.id.lets_talk_about_your_goals)).setText(R.string.lets_talk_about_your_goals);
    }

    /**
     * Opened from elsewhere (AppUtils.goalsOpenedFrom set): back closes. Level step: back to the
     * goals. Otherwise a second back within two seconds leaves the app.
     */
    @Override
    public void onBackPressed() {
        // A non-empty AppUtils.goalsOpenedFrom takes priority over the step, so back from the
        // level step closes the screen instead of returning to the goals.
        if (AppUtils.goalsOpenedFrom.length() > 0) {
            finish();
        } else if (inLevelSelection) {
            showGoalStep();
        } else if (backPressedOnce) {
            // finishAffinity closes this activity and the ones below it in the same task.
            finishAffinity();
        } else {
            backPressedOnce = true;
            AppUtils.INSTANCE.showToast(this, getResources().getString(R.string.press_back_again_to_exit));
            // Posted on the main looper, so ClearFlagRunnable runs on the UI thread 2000 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new ClearFlagRunnable(this), 2000);
        }
    }
}
