/*
 * LiveData observer that turns a float progress value into a partial refresh of one row in the
 * sessions list. It rounds the value. On multiples of five, it notifies the sessions adapter that
 * the row at AppUtils.downloadPosition changed and passes the rounded value as the payload.
 */
package app.loginredirect;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedValueObserver implements Observer {
    public final SessionsFragment fragment;

    public RoundedValueObserver(SessionsFragment sessionsFragment) {
        this.fragment = sessionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SessionsFragment sessionsFragment = this.fragment;
        Float value = (Float) obj;
        if (value != null) {
            float floatValue = value.floatValue();
            // Math.round returns 0 for NaN, so NaN is rejected here rather than silently becoming
            // progress 0.
            if (Float.isNaN(floatValue)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // For example, 12.4 rounds to 12 and is skipped, while 14.6 rounds to 15 and triggers
            // a refresh; 0 also passes the check.
            int round = Math.round(floatValue);
            // Only refresh the row on every fifth step
            if (round % 5 == 0) {
                RecyclerView recyclerView = sessionsFragment.mRvSession;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRvSession");
                    throw null;
                }
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    Number position = AppUtils.downloadPosition;
                    if (position != null) {
                        // The Integer payload lets the adapter apply a partial bind to that row
                        // instead of a full rebind. A missing adapter or position skips the
                        // refresh.
                        adapter.notifyItemChanged(position.intValue(), Integer.valueOf(round));
                    }
                }
            }
        }
    }
}
