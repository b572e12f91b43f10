/*
 * Handles the reply to the live-reschedule request of RescheduleScreenActivity. The body becomes
 * the single entry of the shared AppUtils.liveReschedules list. With status code "200", its banner
 * image, title, trainer name and class count fill the screen's views, and its class list goes to a
 * new RescheduleClassAdapter. Any other status code closes the screen. The views are looked up by
 * id on the activity, so the callback needs an activity whose layout holds yogaImage, yogaTitle,
 * name, totalClass and rescheduleLiveRecyclerView.
 */
package app.home.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.bottomnavigation.ui.home.RescheduleScreenActivity;
import com.garnero.app.model.LiveRescheduleDataClass;

import app.util.AppUtils;
import common.helpers.ResponseUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveRescheduleCallback implements Callback<LiveRescheduleDataClass> {

    public final RescheduleScreenActivity activity;
    public LiveRescheduleCallback(RescheduleScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LiveRescheduleDataClass> call, Response<LiveRescheduleDataClass> response) {
        // Nothing happens unless ResponseUtils.validate accepts the call and the response.
        if (ResponseUtils.validate(call, "call", response, "response")) {

            AppUtils instance = AppUtils.INSTANCE;
            // Clearing before adding keeps the list at one element, so every later get(0) reads
            // this reply.
            AppUtils.liveReschedules.clear();
            AppUtils.liveReschedules.add(response.body());

            String statusCode = AppUtils.liveReschedules.get(0).getStatusCode();
            if (Objects.equals(statusCode, "200")) {
                // Glide shows the artboard drawable until the banner image has loaded.
                Glide.with(activity).load(AppUtils.liveReschedules.get(0).getImage())
                        .placeholder(R.drawable.artboard)
                        .into((AppCompatImageView) activity.findViewById(R.id.yogaImage));
                ((MaterialTextView) activity.findViewById(R.id.yogaTitle)).setText(AppUtils.liveReschedules.get(0).getBannerTitle());
                ((MaterialTextView) activity.findViewById(R.id.name)).setText(AppUtils.liveReschedules.get(0).getTrainerName());
                ((MaterialTextView) activity.findViewById(R.id.totalClass)).setText(AppUtils.liveReschedules.get(0).getTotalClass());
                RecyclerView recyclerView = activity.findViewById(R.id.rescheduleLiveRecyclerView);
                RescheduleClassAdapter rescheduleClassAdapter = new RescheduleClassAdapter(activity, AppUtils.liveReschedules.get(0).getClass_data());
                recyclerView.setAdapter(rescheduleClassAdapter);
            } else {
                activity.finish();
            }
        }
    }

    /**
     * A failed request leaves the screen as it is.
     */
    @Override
    public void onFailure(Call<LiveRescheduleDataClass> call, Throwable t) {
    }

}
