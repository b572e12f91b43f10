package com.garnero.app.bottomnavigation.ui.home;

import android.os.Bundle;

import com.garnero.app.R;

import app.api.ApiClient;
import app.home.adapter.LiveRescheduleCallback;

import g.b.c.f_2;

import i.e.d.r_2;

import m.q.b.j_2;

import org.json.JSONException;

/**
 * Reschedule screen that reads the booking identifiers from its launch extras and sends them to
 * the live-reschedule endpoint.
 */
public final class RescheduleScreenActivity extends f_2 {
    public String id = "";
    public String bookingId = "";

    @Override
    public void onStart() {
        // The request is sent on every onStart, so returning to this screen sends it again with
        // the values read in onCreate.
        super.onStart();
        r_2 params = new r_2();
        String str = "id";
        String str2 = "bookingId";
        try {
            // Keeps the JSONException handler valid; nothing in this block throws it.
            if (false) {
                throw (JSONException) null;
            }
            params.a.put(str, params.c(this.id));
            params.a.put(str2, params.c(this.bookingId));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        ApiClient.createApi().liveReschedule(params).i0(new LiveRescheduleCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_screen);
        Bundle extras = getIntent().getExtras();
        j_2.c(extras);
        // getString returns null for a missing key, which replaces the "" default.
        this.id = extras.getString("id");
        this.bookingId = extras.getString("bookingId");
    }
}
