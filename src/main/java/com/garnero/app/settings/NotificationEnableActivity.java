/*
 * Shows the user's notification settings and requests them from the server each time the screen
 * becomes visible. onStart sends the stored user id, or "0" when none is stored, shows a loading
 * indicator and hands the response to NotificationListCallback; onCreate only sets the layout and
 * the back button.
 */
package com.garnero.app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import app.api.ApiClient;
import app.profile.update.NotificationListCallback;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;

import com.google.gson.JsonObject;
import com.garnero.app.R;

public final class NotificationEnableActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onStart() {
        super.onStart();

        String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId());
        // An empty id is replaced with "0", so the request never carries an empty userid.
        if (userId.length()==0){
            userId = "0";
        }
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("userid", userId);
        // The indicator is turned on here, and nothing in this class turns it off again.
        AppUtils.INSTANCE.showLoading(this, true);
        ApiClient.createApi().getNotifications(requestBody).enqueue(
                new NotificationListCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_notification_enable);
        ((AppCompatImageButton)this.findViewById(R.id.back)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                NotificationEnableActivity.this.onBackPressed();
            }
        }));
    }
}
