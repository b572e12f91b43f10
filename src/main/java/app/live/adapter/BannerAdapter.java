/*
 * Shows live banners in a RecyclerView, one data-bound row per item of the caller's list.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder gives it the banner and the
 * holder as handler, then fills the name, title, button and enrolled text by hand. A tap reaches
 * openLinkOrEnroll, which either opens the banner's link or starts enrollment for the banner's id.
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

import app.databinding.LiveBannerBinding;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Kept by reference, not copied: the adapter reads the caller's list, so any change to that
     * list must be followed by the matching notify call.
     */
    public final ArrayList<LiveDataClass.BannerData> items;

    public BannerAdapter(Context context, ArrayList<LiveDataClass.BannerData> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final LiveBannerBinding binding;

        public BannerViewHolder(LiveBannerBinding livebannerAdapterBinding) {
            super(livebannerAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(livebannerAdapterBinding, "livebannerAdapterBinding");
            this.binding = livebannerAdapterBinding;
        }

        /**
         * Chooses by link. A null link fails the not-null check. An empty link starts the enroll
         * screen with the id as a string under "value", so id 42 is sent as "42". Any other link
         * is handed to the shared URL opener.
         */
        public final void openLinkOrEnroll(LiveDataClass.BannerData liveDataClass) {
            Intrinsics.checkNotNullParameter(liveDataClass, "liveDataClass");
            CharSequence link = liveDataClass.getLink();
            Intrinsics.checkNotNull(link);
            if (link.length() == 0) {
                BannerAdapter.this.context.startActivity(new Intent(BannerAdapter.this.context, LiveClassEnrollActivity.class).putExtra("value", String.valueOf(liveDataClass.getId())));
            } else {
                AppUtils.INSTANCE.openUrl(BannerAdapter.this.context, liveDataClass.getLink());
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BannerViewHolder holder = (BannerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        LiveDataClass.BannerData liveDataClass = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(liveDataClass, "list[position]");
        LiveDataClass.BannerData liveDataClass2 = liveDataClass;
        Intrinsics.checkNotNullParameter(liveDataClass2, "liveDataClass");
        holder.binding.setBannerData(liveDataClass2);
        holder.binding.setBannerHandler(holder);
        // Applies the layout's bindings now, before the setText calls below, so those calls are
        // the last to write these views.
        holder.binding.executePendingBindings();
        holder.binding.nameView.setText(Intrinsics.stringPlus(context.getResources().getString(R.string.instructor), liveDataClass2.getInstructor()));
        // Joins duration, the bullet string and level with single spaces, so "45 min" and
        // "Beginner" give "45 min", space, bullet, space, "Beginner".
        holder.binding.titleView.setText(liveDataClass2.getDuration() + " " + context.getResources().getString(R.string.small_filled_bullet) + " " + liveDataClass2.getLevel());
        holder.binding.actionButton.setText(liveDataClass2.getLanguage());
        // areEqual against TRUE treats a null enrolled flag as not enrolled instead of failing on
        // unboxing.
        if (Intrinsics.areEqual(liveDataClass2.isEnrolled(), Boolean.TRUE)) {
            holder.binding.secondaryButton.setText(context.getResources().getString(R.string.enrolled));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LiveBannerBinding livebannerAdapterBinding = (LiveBannerBinding) ResponseUtils.inflate(context, R.layout.livebanner_adapter, parent, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.livebanner_adapter,\n            parent,\n            false\n        )");
        return new BannerViewHolder(livebannerAdapterBinding);
    }
}
