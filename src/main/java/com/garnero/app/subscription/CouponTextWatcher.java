package com.garnero.app.subscription;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;

/**
 * Enables the coupon apply button only while the last edit inserted characters.
 */
public final class CouponTextWatcher implements TextWatcher {

    public final MaterialTextView applyButton;
    public final SubscriptionActivity activity;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public CouponTextWatcher(MaterialTextView applyButton, SubscriptionActivity activity) {
        this.applyButton = applyButton;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted, not the field length. Deleting one
        // character from "ABC" disables the button even though text is left.
        if (count > 0) {
            this.applyButton.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
            this.applyButton.setEnabled(true);
            return;
        }
        this.applyButton.setTextColor(ContextCompat.getColor(this.activity, R.color.disable_grey));
        this.applyButton.setEnabled(false);
    }
}
