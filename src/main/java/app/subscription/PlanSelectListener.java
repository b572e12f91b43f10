/*
 * Handles a click on a plan row. It marks the plan as the adapter's selection, redraws the list,
 * and passes the plan's fields to the adapter's onPlanClick callback, both as strings and as the
 * whole object.
 */
package app.subscription;

import android.view.View;

import com.garnero.app.model.SubscriptionDataClass;

import kotlin.jvm.internal.Intrinsics;

public final class PlanSelectListener implements View.OnClickListener {
    public final PlansAdapter adapter;
    public final SubscriptionDataClass.SubscriptionData plan;

    public PlanSelectListener(PlansAdapter plansAdapter, SubscriptionDataClass.SubscriptionData subscriptionData) {
        this.adapter = plansAdapter;
        this.plan = subscriptionData;
    }

    @Override
    public final void onClick(View view) {
        PlansAdapter adapter = this.adapter;
        SubscriptionDataClass.SubscriptionData plan = this.plan;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(plan, "$this_with");
        adapter.selectedId = plan.getId();
        // A full data-set change rebinds every row, so the old row can drop its highlight and the
        // new one can show it.
        adapter.notifyDataSetChanged();
        // String.valueOf turns a null field into the text "null"; for example, a plan with no
        // image passes "null" as the image argument rather than null.
        adapter.onPlanClick.invoke(String.valueOf(plan.getId()), String.valueOf(plan.getFinalPrice()), String.valueOf(plan.getTitle()), String.valueOf(plan.getValidity()), String.valueOf(plan.getDescription()), String.valueOf(plan.getBenefits()), String.valueOf(plan.getImage()), plan);
    }
}
