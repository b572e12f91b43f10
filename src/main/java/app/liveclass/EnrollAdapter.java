/*
 * Binds enrollable class entries into data-binding rows. Each row gets a language-and-level line
 * and an enroll or enrolled button label. onEnrollClick on a row's holder launches
 * LiveClassEnrollActivity. Each holder is set as its row's presenter, so the layout's binding
 * expressions can call it. The adapter's context supplies the inflater, the string resources and
 * the activity launch.
 */
package app.liveclass;

import common.helpers.ResponseUtils;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.LiveTimingItemBinding;
import com.garnero.app.livemanagement.LiveClassEnrollActivity;
import com.garnero.app.model.LiveTimingDataClass;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EnrollAdapter extends RecyclerView.Adapter<EnrollAdapter.EnrollViewHolder> {
    /**
     * Shared by the adapter and its inner holders for inflation, string lookups and starting
     * activities.
     */
    public Context context;
    public final ArrayList<LiveTimingDataClass.EnrollData> enrollList;

    public EnrollAdapter(Context context, ArrayList<LiveTimingDataClass.EnrollData> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        enrollList = list;
    }

    @Override
    public void onBindViewHolder(EnrollViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LiveTimingDataClass.EnrollData enrollData = enrollList.get(position);
        Intrinsics.checkNotNullExpressionValue(enrollData, "list[position]");
        Intrinsics.checkNotNullParameter(enrollData, "liveTimingDataClass");
        holder.binding.setEnrollData(enrollData);
        holder.binding.setEnrollPresenter(holder);
        // Applies the bindings now instead of on the next frame, so the row is complete before
        // RecyclerView measures it.
        holder.binding.executePendingBindings();
        // Set after the bindings run, so a pending binding cannot overwrite it. For example,
        // language English and level Beginner give English, the bullet string and Beginner,
        // separated by single spaces.
        holder.binding.dateView.setText(enrollData.getLanguage() + " " + context.getResources().getString(R.string.small_filled_bullet) + " " + enrollData.getLevel());
        Boolean isEnrolled = enrollData.isEnrolled();
        // isEnrolled must be non-null, or binding throws.
        Intrinsics.checkNotNull(isEnrolled);
        if (isEnrolled) {
            Button button = holder.binding.enrollButton;
            button.setText(context.getResources().getString(R.string.enrolled));
        } else {
            Button button2 = holder.binding.enrollButton;
            button2.setText(context.getResources().getString(R.string.enroll));
        }
    }

    @Override
    public EnrollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LiveTimingItemBinding inflate = (LiveTimingItemBinding) ResponseUtils.inflate(context, R.layout.live_class_enroll_adapter, parent, false,
                "inflate(\n            LayoutInflater.from(context), R.layout.live_class_enroll_adapter, parent, false\n        )");
        return new EnrollViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return enrollList.size();
    }

    /**
     * Inner, not static, so that onEnrollClick can use the adapter's context.
     */
    public final class EnrollViewHolder extends RecyclerView.ViewHolder {

        public final LiveTimingItemBinding binding;

        public EnrollViewHolder(LiveTimingItemBinding liveClassEnrollAdapterBinding) {
            super(liveClassEnrollAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(EnrollAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(liveClassEnrollAdapterBinding, "liveClassEnrollAdapterBinding");
            binding = liveClassEnrollAdapterBinding;
        }

        // Opens the enrollment screen for the given class.
        public final void onEnrollClick(LiveTimingDataClass.EnrollData liveTimingDataClass) {
            Intrinsics.checkNotNullParameter(liveTimingDataClass, "liveTimingDataClass");
            // Records the entry point in shared AppUtils state before the next screen starts.
            AppUtils.entryPoint = "Live Calender";
            // The id travels as a string extra named value. A null id becomes the text "null".
            EnrollAdapter.this.context.startActivity(new Intent(EnrollAdapter.this.context, LiveClassEnrollActivity.class)
                    .putExtra("value", String.valueOf(liveTimingDataClass.getId())));
        }
    }
}
