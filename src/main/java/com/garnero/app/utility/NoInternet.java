/*
 * Screen for a lost connection, showing one "try again" button whose clicks go to a
 * NoInternetClickListener bound to this activity.
 */
package com.garnero.app.utility;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.garnero.app.R;

import app.util.NoInternetClickListener;

public final class NoInternet extends AppCompatActivity {

    /**
     * Set to 0 in the static block and never changed.
     */
    public static final int DEFAULT_STATE;

    static {
        int i = 0;
        DEFAULT_STATE = i;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_no_internet);
        MaterialButton tryAgainButton = findViewById(R.id.try_again);
        // The listener gets this activity, so it can act on the screen when clicked.
        NoInternetClickListener clickListener = new NoInternetClickListener(this);
        tryAgainButton.setOnClickListener(clickListener);
    }
}
