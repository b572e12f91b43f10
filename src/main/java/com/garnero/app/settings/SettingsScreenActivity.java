/*
 * Main settings menu that sends each row to another screen, an external page or a toast. onCreate
 * hides the change-password row and its divider unless the stored login method is exactly "email".
 * It also hides the subscription row when the stored corporate-user value is non-empty. Every row
 * uses DebouncedClickListener, so rapid repeated taps are filtered before any screen is started.
 */
package com.garnero.app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;

import com.garnero.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsScreenActivity extends AppCompatActivity {
    /**
     * Finishes the activity explicitly after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings_screen);
        // The comparison is exact and case-sensitive, so any other stored value, including "Email"
        // or the text "null" that String.valueOf gives for a null reference, hides both views.
        // GONE removes the views from the layout so they take no space.
        if (!Intrinsics.areEqual(String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserLoginTaken()), "email")) {
            (this.findViewById(R.id.changePassword)).setVisibility(View.GONE);
            (this.findViewById(R.id.view1)).setVisibility(View.GONE);
        }
        ((AppCompatImageButton) this.findViewById(R.id.cancel)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The cancel button behaves like back, so it closes this screen.
                SettingsScreenActivity.this.onBackPressed();
            }
        }));
        ((ConstraintLayout) this.findViewById(R.id.subscription)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Each navigation row starts a new activity on top of this one, so pressing back
                // there returns to this menu.
                SettingsScreenActivity.this.startActivity(new Intent(SettingsScreenActivity.this, MySubscriptionActivity.class));
            }
        }));
        ((ConstraintLayout) this.findViewById(R.id.profile)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                SettingsScreenActivity.this.startActivity(new Intent(SettingsScreenActivity.this, ProfileActivity.class));
            }
        }));
        ((ConstraintLayout) this.findViewById(R.id.Notification)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                SettingsScreenActivity.this.startActivity(new Intent(SettingsScreenActivity.this, NotificationEnableActivity.class));
            }
        }));
        ((ConstraintLayout) this.findViewById(R.id.LinkedAccounts)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                SettingsScreenActivity.this.startActivity(new Intent(SettingsScreenActivity.this, LinkedAccountsActivity.class));
            }
        }));
        ((ConstraintLayout) this.findViewById(R.id.Feedback)).setOnClickListener((new DebouncedClickListener() {
            // Feedback opens no screen; it only shows a toast.
            @Override
            public void onDebouncedClick(View view) {
                AppUtils.INSTANCE.showToast(SettingsScreenActivity.this, "Under Construction");

            }
        }));
        ((ConstraintLayout) this.findViewById(R.id.customer_support)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                SettingsScreenActivity.this.startActivity(new Intent(SettingsScreenActivity.this, CustomerSupportActivity.class));
            }
        }));
        ((ConstraintLayout) this.findViewById(R.id.about_us)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The about, terms and privacy rows open their fixed pages through
                // AppUtils.openUrl rather than through WebViewActivity.
                AppUtils.INSTANCE.openUrl(SettingsScreenActivity.this, "https://www.company.example/about");
            }
        }));
        ((ConstraintLayout) this.findViewById(R.id.terms_conditions)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                AppUtils.INSTANCE.openUrl(SettingsScreenActivity.this, "https://www.company.example/termsconditions");
            }
        }));
        ((ConstraintLayout) this.findViewById(R.id.privacy_policy)).setOnClickListener((new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                AppUtils.INSTANCE.openUrl(SettingsScreenActivity.this, "https://www.company.example/privacypolicy");
            }
        }));
        // Any non-empty stored corporate-user value hides the subscription row. Because GONE views
        // receive no taps, the listener attached above then never fires.
        if (String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getCorporateUser()).length() > 0) {
            (this.findViewById(R.id.subscription)).setVisibility(View.GONE);
        }

    }
}
