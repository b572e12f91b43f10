/*
 * Declares the binding base for a subscription plan row: four text views for title, price, period
 * and action, a bindable plan detail and a plan view holder as handler. A subclass resolves the
 * views and implements both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.UpgradeSubscriptionData;

import app.subscription.UpgradePlansAdapter;

public abstract class SubscriptionBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  public final MaterialTextView priceText;

  public final MaterialTextView periodText;

  public final MaterialTextView actionText;

  @Bindable
  public UpgradeSubscriptionData.SubscriptionDetails mSubscription;

  @Bindable
  public UpgradePlansAdapter.SubscriptionViewHolder mHandler;

  /**
   * All four views share one type, so the argument order alone decides which text lands in which
   * view.
   */
  public SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, MaterialTextView priceText, MaterialTextView periodText,
      MaterialTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.priceText = priceText;
    this.periodText = periodText;
    this.actionText = actionText;
  }

  /**
   * Both setters take nullable values, so a subclass must cope with a plan or handler that is
   * missing.
   */
  public abstract void setSubscription(@Nullable UpgradeSubscriptionData.SubscriptionDetails data);

  public abstract void setHandler(@Nullable UpgradePlansAdapter.SubscriptionViewHolder handler);
}
