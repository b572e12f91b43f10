/*
 * Fills the BookingTrainerActivity screen from a booking-details response. On status code "200"
 * the body becomes the only entry of the shared AppUtils.bookTrainers list. The header views are
 * then set from that entry and from AppUtils.trainerDetails, the time slots of schedule overviews
 * are normalized, and three RecyclerViews get adapters. Any other status shows the body's message
 * and calls onBackPressed, and a failed call opens the no-internet screen.
 */
package app.trainer.adapter;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;
import com.garnero.app.trainersection.BookingTrainerActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import common.helpers.ResponseUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class BookTrainerCallback implements Callback<BookTrainerDataClass> {

    /**
     * The screen whose views are looked up and filled; it is also the receiver of the time-slot
     * function handed to the title adapter.
     */
    public final BookingTrainerActivity activity;

    public BookTrainerCallback(BookingTrainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BookTrainerDataClass> call, Response<BookTrainerDataClass> response) {

        // Nothing below runs, not even hiding the loader, unless ResponseUtils.validate returns
        // true.
        if (ResponseUtils.validate(call, "call", response, "response")) {
            AppUtils.INSTANCE.showLoading(activity,false);
            // A null body gives a null code, which areEqual treats as not "200", so it takes the
            // error branch.
            String body_code = response.body() == null ? null : response.body().getStatus_code();
            if (Intrinsics.areEqual(body_code, "200")) {
                // Clearing before adding leaves exactly one element, so every get(0) below reads
                // this response.
                AppUtils.bookTrainers.clear();
                AppUtils.bookTrainers.add(response.body());

                RequestManager requestManager = Glide.with(activity);
                // The image is read from the first entry of AppUtils.trainerDetails, not from this
                // response, so that list must already hold an element or get(0) throws.
                String image = AppUtils.trainerDetails.get(0).getImage();
                ((RequestBuilder) requestManager.load(image).placeholder(com.garnero.app.R.drawable.artboard))
                        .into((AppCompatImageView) activity.findViewById(R.id.image));

                ((MaterialTextView)activity.findViewById(com.garnero.app.R.id.titlee)).setText(AppUtils.bookTrainers.get(0).getName());
                ((MaterialTextView)activity.findViewById(com.garnero.app.R.id.title1)).setText(AppUtils.bookTrainers.get(0).getRatings());

                // A null video URL throws here; an empty one hides the play button with INVISIBLE,
                // which keeps its space in the layout.
                if(Objects.requireNonNull(AppUtils.bookTrainers.get(0).getVideo_url()).length() > 0 ){
                    ((AppCompatImageButton) activity.findViewById(com.garnero.app.R.id.play)).setVisibility(android.view.View.VISIBLE);
                }else{
                    ((AppCompatImageButton)activity.findViewById(com.garnero.app.R.id.play)).setVisibility(android.view.View.INVISIBLE);
                }

                java.util.ArrayList<BookTrainerDataClass.Overview> overviewList = Objects.requireNonNull(AppUtils.bookTrainers.get(0).getOverview());
                for (BookTrainerDataClass.Overview overview:overviewList){
                    // Only overviews typed "schedule", in any letter case, are touched; a null
                    // selected slot becomes "", and a set one such as "10:00" is left as it is.
                    if (StringsKt.equals(overview.getType(),"schedule",true)){
                        ArrayList<BookTrainerDataClass.Dates> datesList = overview.getDates();
                        assert datesList != null;
                        for (BookTrainerDataClass.Dates dates:datesList){
                            if (dates.getSelectedTimeSlot() == null || dates.getSelectedTimeSlot().length() == 0){
                                dates.setSelectedTimeSlot("");
                            }
                        }
                    }
                }

                RecyclerView trainerBookingRecyclerView = activity.findViewById(com.garnero.app.R.id.trainerBookingRecyclerView);

                // requireNonNull returns the same overview list, so the adapters get the entries
                // normalized above; the function calls back the activity's onItemCLickListener.
                trainerBookingRecyclerView.setAdapter(
                        new BookTrainerTitleAdapter(activity,
                                Objects.requireNonNull(AppUtils.bookTrainers.get(0).getOverview()),new OpenSelectTimingFunction(activity))
                );

                RecyclerView trainerRecyclerView = activity.findViewById(com.garnero.app.R.id.trainerRecyclerView);
                trainerRecyclerView.setAdapter(new BookTrainerOverviewAdapter2(
                        activity,Objects.requireNonNull(AppUtils.bookTrainers.get(0).getOverview())
                ));

                RecyclerView trainerLanguageRecyclerView = activity.findViewById(com.garnero.app.R.id.trainerLangRecyclerView);
                // This list is built from the response's sessions, not its overviews.
                trainerLanguageRecyclerView.setAdapter(new BookTrainerExpertiseTitleAdapter(activity,Objects.requireNonNull(AppUtils.bookTrainers.get(0).getSessions())));
            }else {
                // With a null body the toast text is "null".
                AppUtils.INSTANCE.showToast(activity,String.valueOf(response.body()!=null?response.body().getMessage():null),false);
                activity.onBackPressed();
            }
        }
    }

    @Override
    public void onFailure(Call<BookTrainerDataClass> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Hides the loader before opening the no-internet screen.
        AppUtils.INSTANCE.showLoading(activity,false);
        AppUtils.INSTANCE.openNoInternet(activity);
    }
}
