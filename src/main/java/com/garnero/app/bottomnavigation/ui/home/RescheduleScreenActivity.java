/*
 * Shows a class booking that is to be rescheduled. onCreate reads the id and bookingId extras, and
 * onStart sends both to the viewClass endpoint, passing the reply to a LiveRescheduleCallback
 * bound to this activity.
 */
package com.garnero.app.bottomnavigation.ui.home;

import android.os.Bundle;

import com.garnero.app.R;

import app.api.ApiClient;
import app.home.adapter.LiveRescheduleCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class RescheduleScreenActivity extends AppCompatActivity {
    public String id = "";
    public String bookingId = "";

    @Override
    public void onStart() {
        super.onStart();
        JsonObject params = new JsonObject();
        String str = "id";
        String str2 = "bookingId";
        try {
            // Keeps the JSONException handler valid; nothing in this block throws it.
            if (false) {
                throw (JSONException) null;
            }
            params.addProperty(str, this.id);
            params.addProperty(str2, this.bookingId);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // This runs in onStart, so the request is sent again each time the screen becomes visible,
        // not only on first launch.
        ApiClient.createApi().viewClass(params).enqueue(new LiveRescheduleCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_screen);
        Bundle extras = getIntent().getExtras();
        // Starting the activity without extras throws here. A missing key replaces the empty
        // default with null.
        Intrinsics.checkNotNull(extras);
        this.id = extras.getString("id");
        this.bookingId = extras.getString("bookingId");
    }
}
