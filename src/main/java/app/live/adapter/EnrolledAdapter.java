/*
 * Lists the user's enrolled live classes in a RecyclerView with one data-bound row each.
 * onCreateViewHolder inflates the row, and onBindViewHolder binds the item with the holder as
 * presenter and sets the button label from the enrolled flag. A tap goes to openEnrollment, which
 * sets the entry point and opens the enroll screen for the item's id.
 */
package app.live.adapter;

import common.helpers.ResponseUtils;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.model.LiveDataClass;

import app.databinding.EnrolledBinding;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EnrolledAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference to the caller's list, which onBindViewHolder indexes directly, so its size
     * must match what getItemCount last reported.
     */
    public final ArrayList<LiveDataClass.EnrolledData> items;

    public EnrolledAdapter(Context context, ArrayList<LiveDataClass.EnrolledData> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class EnrolledViewHolder extends RecyclerView.ViewHolder {
        public final EnrolledBinding binding;
        private final CharSequence defaultButtonText;

        public EnrolledViewHolder(EnrolledBinding liveEnrollAdapterBinding) {
            super(liveEnrollAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(liveEnrollAdapterBinding, "liveEnrollAdapterBinding");
            this.binding = liveEnrollAdapterBinding;
            // Captured once from the freshly inflated layout, before any bind changes it, so it is
            // the label to restore for items that are not enrolled.
            this.defaultButtonText = liveEnrollAdapterBinding.button.getText();
        }

        public final void openEnrollment(LiveDataClass.EnrolledData liveDataClass) {
            Intrinsics.checkNotNullParameter(liveDataClass, "liveDataClass");
            // Set before the activity starts, so the static entry point already reads "Live" when
            // the enroll screen opens.
            AppUtils.entryPoint = "Live";
            EnrolledAdapter.this.context.startActivity(new Intent(EnrolledAdapter.this.context, LiveClassEnrollActivity.class).putExtra("value", String.valueOf(liveDataClass.getId())));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EnrolledViewHolder holder = (EnrolledViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        LiveDataClass.EnrolledData liveDataClass = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(liveDataClass, "list[position]");
        LiveDataClass.EnrolledData liveDataClass2 = liveDataClass;
        Intrinsics.checkNotNullParameter(liveDataClass2, "liveDataClass");
        holder.binding.setData(liveDataClass2);
        holder.binding.setPresenter(holder);
        // Runs the layout bindings before the button text is set below, so the label set by hand
        // is the one that stays.
        holder.binding.executePendingBindings();
        Boolean isEnrolled = liveDataClass2.isEnrolled();
        // A null enrolled flag fails here rather than being treated as false.
        Intrinsics.checkNotNull(isEnrolled);
        // Text is set to the enrolled label when enrolled, otherwise restored to the layout's
        // original text so a recycled holder does not keep a stale label.
        if (isEnrolled.booleanValue()) {
            holder.binding.button.setText(context.getResources().getString(R.string.enrolled));
        } else {
            holder.binding.button.setText(holder.defaultButtonText);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The cast requires live_enroll_adapter to be bound to the EnrolledBinding class.
        EnrolledBinding liveEnrollAdapterBinding = (EnrolledBinding) ResponseUtils.inflate(context, R.layout.live_enroll_adapter, parent, false, "inflate(\n            LayoutInflater.from(context), R.layout.live_enroll_adapter, parent, false\n        )");
        return new EnrolledViewHolder(liveEnrollAdapterBinding);
    }
}
