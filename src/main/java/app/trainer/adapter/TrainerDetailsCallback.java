/*
 * Handles the trainer-details response for TrainerDetailsActivity. On status "200" it stores the
 * body as the only AppUtils.trainerDetails entry, sets the loaded flag and starts the plan-details
 * request with TrainerPlanCallback. It then fills the trainer image, name, rating, purchase button
 * and two overview lists from that stored entry. Any other status just hides the loading
 * indicator. A network failure opens the no-internet screen and hides loading.
 */
package app.trainer.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.TrainerDetailsDataClass;
import com.garnero.app.trainersection.TrainerDetailsActivity;

import app.api.ApiClient;
import app.util.AppUtils;
import common.helpers.ResponseUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import org.json.JSONException;

public final class TrainerDetailsCallback implements Callback<TrainerDetailsDataClass> {
    public final TrainerDetailsActivity activity;

    public TrainerDetailsCallback(TrainerDetailsActivity trainerDetailsActivity) {
        this.activity = trainerDetailsActivity;
    }

    @Override // Callback
    public void onResponse(Call<TrainerDetailsDataClass> call, Response<TrainerDetailsDataClass> response) {
        // The body is handled only when ResponseUtils.validate returns true.
        if (ResponseUtils.validate(call, "call", response, "response")) {
            TrainerDetailsDataClass body = response.body();
            String statusCode;
            if (body == null) {
                statusCode = null;
            } else {
                statusCode = body.getStatus_code();
            }
            // A body that is null or has no status code takes the failure branch below.
            if (Intrinsics.areEqual(statusCode, "200")) {
                AppUtils appUtils = AppUtils.INSTANCE;
                Intrinsics.checkNotNullParameter("liveTrainerDetails", "<set-?>");
                // trainerDetailsLoadedFlag is set before the plans request is started, so
                // TrainerPlanCallback and later screens see it as "liveTrainerDetails".
                AppUtils.trainerDetailsLoadedFlag = "liveTrainerDetails";
                ArrayList<TrainerDetailsDataClass> arrayList = AppUtils.trainerDetails;
                // Clearing before adding keeps exactly one entry, so every get(0) below and in
                // other screens reads this response.
                arrayList.clear();
                TrainerDetailsDataClass trainerDetailsDataClass = response.body();
                Intrinsics.checkNotNull(trainerDetailsDataClass);
                arrayList.add(trainerDetailsDataClass);
                TrainerDetailsActivity trainerDetailsActivity = this.activity;
                String id = arrayList.get(0).getId();
                Intrinsics.checkNotNull(id);
                // The plan request body holds trainer_id from the response and userid from the
                // activity.
                JsonObject jsonObject = new JsonObject();
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    jsonObject.addProperty("trainer_id", id);
                    jsonObject.addProperty("userid", trainerDetailsActivity.userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // enqueue returns at once, so the views below are filled before the plan response
                // arrives.
                ApiClient.createApi().getPlanDetails(jsonObject).enqueue(new TrainerPlanCallback(trainerDetailsActivity));
                RequestManager with = Glide.with(this.activity);
                AppUtils appUtils2 = AppUtils.INSTANCE;
                String image = AppUtils.trainerDetails.get(0).getImage();
                Intrinsics.checkNotNull(image);
                ((RequestBuilder) with.load(image).placeholder(com.garnero.app.R.drawable.artboard)).into((AppCompatImageView) this.activity.findViewById(R.id.image));
                MaterialTextView titleView = (MaterialTextView) this.activity.findViewById(com.garnero.app.R.id.titlee);
                String name = AppUtils.trainerDetails.get(0).getName();
                Intrinsics.checkNotNull(name);
                titleView.setText(name);
                MaterialTextView ratingsView = (MaterialTextView) this.activity.findViewById(com.garnero.app.R.id.title1);
                String ratings = AppUtils.trainerDetails.get(0).getRatings();
                Intrinsics.checkNotNull(ratings);
                ratingsView.setText(ratings);
                Boolean purchased = AppUtils.trainerDetails.get(0).isPurchased();
                // A null purchased flag throws here. Only true relabels the button; false leaves
                // its current text.
                Intrinsics.checkNotNull(purchased);
                if (purchased) {
                    ((MaterialButton) this.activity.findViewById(com.garnero.app.R.id.purchaseNow)).setText(this.activity.getResources().getString(com.garnero.app.R.string.purchased));
                }
                RecyclerView recyclerView = (RecyclerView) this.activity.findViewById(com.garnero.app.R.id.trainerRecyclerView);
                TrainerDetailsActivity trainerDetailsActivity2 = this.activity;
                ArrayList<TrainerDetailsDataClass.Overview> overview = AppUtils.trainerDetails.get(0).getOverview();
                Intrinsics.checkNotNull(overview);
                // Both lists are built from the same overview list, one with TrainerTitleAdapter
                // and one with TrainerOverviewAdapter.
                recyclerView.setAdapter(new TrainerTitleAdapter(trainerDetailsActivity2, overview));
                RecyclerView recyclerView2 = (RecyclerView) this.activity.findViewById(com.garnero.app.R.id.trainerLangRecyclerView);
                TrainerDetailsActivity trainerDetailsActivity3 = this.activity;
                ArrayList<TrainerDetailsDataClass.Overview> overview2 = AppUtils.trainerDetails.get(0).getOverview();
                Intrinsics.checkNotNull(overview2);
                recyclerView2.setAdapter(new TrainerOverviewAdapter(trainerDetailsActivity3, overview2));
                return;
            }
            // Reached for any status other than "200", including a null body.
            AppUtils.INSTANCE.showLoading(this.activity, false);
        }
    }

    @Override // Callback
    public void onFailure(Call<TrainerDetailsDataClass> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppUtils appUtils = AppUtils.INSTANCE;
        // A failed call opens the no-internet screen before hiding the loading indicator.
        appUtils.openNoInternet(this.activity);
        appUtils.showLoading(this.activity, false);
    }
}
