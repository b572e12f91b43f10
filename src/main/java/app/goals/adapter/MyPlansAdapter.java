/*
 * RecyclerView adapter for the user's plans and subscriptions, with click handling in the view
 * holder. Binding gives the layout the plan and, as its handler, the holder, and shows the action
 * button for plans without a booked slot. handlePlanClick opens the subscription screen for
 * subscription entries. For an unbooked plan it stores the booking number in
 * AppUtils.planBookingNo and posts an enrollFreeClass request with the user, trainer and plan ids.
 * PlanBookingCallback then handles the response.
 */
package app.goals.adapter;

import common.helpers.ResponseUtils;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.MyPlanData;
import com.garnero.app.subscription.SubscriptionActivity;

import app.databinding.MyPlanBindingBase;
import app.api.ApiClient;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;

public final class MyPlansAdapter extends RecyclerView.Adapter<MyPlansAdapter.MyPlansViewHolder> {
    public Context context;
    public final ArrayList<MyPlanData> items;

    public final class MyPlansViewHolder extends RecyclerView.ViewHolder {
        public final MyPlanBindingBase binding;

        public MyPlansViewHolder(MyPlanBindingBase myPlanBindingBase) {
            super(myPlanBindingBase.getRoot());
            Intrinsics.checkNotNullParameter(MyPlansAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(myPlanBindingBase, "myPlansAdapterBinding");
            this.binding = myPlanBindingBase;
        }

        public final void handlePlanClick(MyPlanData myPlanData) {
            Intrinsics.checkNotNullParameter(myPlanData, "plansDataClass");
            // The type is matched ignoring case, so "Subscription" also opens the subscription
            // screen with type "mysub"; getId is turned into text for the subId extra, and a null
            // id throws here.
            if (StringsKt.equals(myPlanData.getType(), "subscription", true)) {
                MyPlansAdapter.this.context.startActivity(new Intent(MyPlansAdapter.this.context, SubscriptionActivity.class).putExtra("type", "mysub").putExtra("subId", myPlanData.getId().toString()));
            } else if (StringsKt.equals(myPlanData.getType(), "plan", true) && !myPlanData.isSlotSelected()) {
                String planBookingNo = myPlanData.getPlanBookingNo();
                // checkNotNull throws if the plan has no booking number, before any shared state
                // changes or a request is sent.
                Intrinsics.checkNotNull(planBookingNo);
                // This goes into shared AppUtils state rather than to the callback, and it stays
                // set even if the request later fails.
                AppUtils.planBookingNo = planBookingNo;
                MyPlansAdapter myPlansAdapter = MyPlansAdapter.this;
                String trainer_id = myPlanData.getTrainer_id();
                String plan_id = myPlanData.getPlan_id();
                // The user id is read from saved preferences on each click and sent as a string.
                String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(myPlansAdapter.context).getUserId());
                JsonObject jsonObject = new JsonObject();
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // The JSON body carries userid, trainer_id and plan_id; trainer and plan ids
                    // may be null and are passed as they are.
                    jsonObject.addProperty("userid", userId);
                    jsonObject.addProperty("trainer_id", trainer_id);
                    jsonObject.addProperty("plan_id", plan_id);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                // The call runs asynchronously; the callback keeps the trainer and plan ids so it
                // can pass them on to the time selection screen.
                ApiClient.createApi().enrollFreeClass(jsonObject).enqueue(new PlanBookingCallback(myPlansAdapter, trainer_id, plan_id));
            }
        }
    }

    public MyPlansAdapter(Context context, ArrayList<MyPlanData> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(MyPlansViewHolder myPlansViewHolder, int position) {
        Intrinsics.checkNotNullParameter(myPlansViewHolder, "holder");
        MyPlanData myPlanData = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(myPlanData, "list[position]");
        Intrinsics.checkNotNullParameter(myPlanData, "plansDataClass");
        myPlansViewHolder.binding.setPlan(myPlanData);
        myPlansViewHolder.binding.setHandler(myPlansViewHolder);
        myPlansViewHolder.binding.executePendingBindings();
        // Plans without a booked slot offer slot selection
        if (StringsKt.equals(myPlanData.getType(), "plan", true) && !myPlanData.isSlotSelected()) {
            myPlansViewHolder.binding.actionButton.setVisibility(View.VISIBLE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MyPlansViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        MyPlanBindingBase binding = (MyPlanBindingBase) ResponseUtils.inflate(this.context, R.layout.my_plans_adapter, viewGroup, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.my_plans_adapter,\n            parent,\n            false\n        )");
        return new MyPlansViewHolder(binding);
    }
}
