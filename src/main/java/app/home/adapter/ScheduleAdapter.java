/*
 * Lists the booked sessions of the home screen as reschedule_adapter rows, each bound to a
 * HomeDataClass.ScheduledData with its holder as the scheduled listener. The holder's two actions
 * work on a row's data. zoomJoin posts the session id to the zoom schedule endpoint and lets
 * ZoomJoinCallback handle the reply. reschedule opens RescheduleScreenActivity for the booking.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.bottomnavigation.ui.home.RescheduleScreenActivity;
import com.garnero.app.model.HomeDataClass;

import app.api.ApiClient;
import app.databinding.AbstractScheduledBinding;
import app.util.AppUtils;
import com.google.gson.JsonObject;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {
    public Context context;
    public ArrayList<HomeDataClass.ScheduledData> scheduledItems;

    public ScheduleAdapter(Context context, ArrayList<HomeDataClass.ScheduledData> reschedule) {
        this.context = context;
        this.scheduledItems = reschedule;
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        AbstractScheduledBinding rescheduleAdapterBinding = (AbstractScheduledBinding) ResponseUtils.inflate(context, R.layout.reschedule_adapter, parent, false,
                "inflate(\n            LayoutInflater.from(context),\n            R.layout.reschedule_adapter,\n            parent,\n            false\n        )");
        return new ScheduleViewHolder(rescheduleAdapterBinding);
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        HomeDataClass.ScheduledData scheduledData = scheduledItems.get(position);
        holder.binding.setScheduledData(scheduledData);
        holder.binding.setScheduledListener(holder);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return scheduledItems.size();
    }

    public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public AbstractScheduledBinding binding;

        public ScheduleViewHolder(AbstractScheduledBinding rescheduleAdapterBinding) {
            super(rescheduleAdapterBinding.getRoot());
            this.binding = rescheduleAdapterBinding;
        }

        /** "Join": asks for the meeting of the booked session (ZoomJoinCallback stores it). */
        public void zoomJoin(HomeDataClass.ScheduledData data) {
            // The request body is a JSON object with the single property zoomId, set to the row's
            // id.
            JsonObject body = new JsonObject();
            body.addProperty("zoomId", data.getId());
            // Loading is shown before the call is queued; ZoomJoinCallback hides it on a reply and
            // on a failure.
            AppUtils.INSTANCE.showLoading(context, true);
            // enqueue runs the call in the background and hands the result to the callback; on
            // Android, Retrofit delivers callbacks on the main thread, where the callback touches
            // the UI.
            ApiClient.createApi().getZoomSchedule(body).enqueue(new ZoomJoinCallback(ScheduleAdapter.this));
        }

        /** "Reschedule": opens the reschedule screen of the booking. */
        public void reschedule(HomeDataClass.ScheduledData data) {
            // The screen gets the row's id as "id" and its booking id as "bookingId"; these are
            // the keys it reads them under.
            context.startActivity(new Intent(context, RescheduleScreenActivity.class)
                    .putExtra("id", data.getId())
                    .putExtra("bookingId", data.getBookingId()));
        }
    }
}
