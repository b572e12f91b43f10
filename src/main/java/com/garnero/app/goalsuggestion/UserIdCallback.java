/*
 * Chains two requests. When the user-details reply carries status code "200", it sends a
 * free-trial activation for the same user id and hands the activity to the next callback. Any
 * other reply, and any failure, ends the chain without a message.
 */
package com.garnero.app.goalsuggestion;

import com.google.gson.JsonObject;
import com.garnero.app.goals.GoalsSuggestionResult;
import com.garnero.app.model.UserDetailsData;

import app.api.ApiClient;
import app.goals.FreeTrialActivationCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of the stored-user check on the suggestions screen: a known user ("200") gets the free
 * trial activation request, whose result FreeTrialActivationCallback shows.
 */
public final class UserIdCallback implements Callback<UserDetailsData> {
    public final String userId;
    public final GoalsSuggestionResult activity;

    public UserIdCallback(String userId, GoalsSuggestionResult activity) {
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        UserDetailsData body = response.body();
        // The "200" is a string in the body, checked on top of a successful HTTP status; both must
        // hold before the activation request is sent.
        if (!response.isSuccessful() || body == null || !"200".equals(body.getStatus_code())) {
            return;
        }
        JsonObject request = new JsonObject();
        request.addProperty("userid", userId);
        ApiClient.createApi().activateFreeTrial(request).enqueue(new FreeTrialActivationCallback(userId, activity));
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
    }
}
