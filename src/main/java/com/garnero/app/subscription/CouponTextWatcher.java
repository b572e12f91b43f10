/*
 * Keeps the coupon sheet's apply button in step with the coupon field. Only onTextChanged does
 * work: it checks the new text length on each edit. beforeTextChanged and afterTextChanged are
 * left empty.
 */
package com.garnero.app.subscription;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;

/**
 * Enables the coupon apply button only while the field holds text.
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
        // Any character counts as text, even a single space. Each branch sets the colour and the
        // enabled state together, so the button's look matches whether it can be pressed.
        if (s.length() > 0) {
            this.applyButton.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
            this.applyButton.setEnabled(true);
            return;
        }
        this.applyButton.setTextColor(ContextCompat.getColor(this.activity, R.color.disable_grey));
        this.applyButton.setEnabled(false);
    }
}
