/*
 * Builds the support screen, where back behaves like the system back and the address row composes
 * an email. The mailto URI takes the support address from resources, and the subject is the
 * customer-support string. If no app accepts the intent, a toast is shown instead.
 */
package com.garnero.app.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.DebouncedClickListener;

import com.garnero.app.R;

/**
 * Customer support screen opened from the settings menu: says how to reach support and opens an
 * email to the support address.
 */
public final class CustomerSupportActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_customer_support);
        this.findViewById(R.id.back).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                CustomerSupportActivity.this.onBackPressed();
            }
        });
        this.findViewById(R.id.supportEmail).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // ACTION_SENDTO with a mailto URI is resolved against apps that handle mailto
                // links, so only email apps are offered and the address is prefilled.
                Intent email = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + getString(R.string.settings_support_address)));
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.settings_customer_support));
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // intent; catching it keeps this screen open and shows the no-email-app toast.
                try {
                    startActivity(email);
                } catch (ActivityNotFoundException e) {
                    AppUtils.INSTANCE.showToast(CustomerSupportActivity.this, getString(R.string.settings_no_email_app));
                }
            }
        });
    }
}
