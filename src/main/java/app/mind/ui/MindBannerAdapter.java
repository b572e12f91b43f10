/*
 * Shows banners from a list of BannerData, each in a mindbanner_adapter layout bound through data
 * binding. onBindViewHolder gives the binding the banner and its holder as presenter, then flushes
 * the binding. The holder's bind method decides what a banner does: it opens a non-empty link with
 * an ACTION_VIEW intent, and for an empty link it hands the banner's program id, as a string, to
 * the listener the adapter was built with.
 */
package app.mind.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.MindDataClass;

import app.databinding.MindBannerBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MindBannerAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MindDataClass.BannerData> items;
    /**
     * Callback that receives a program id string for banners without a link; its Unit result is
     * ignored.
     */
    public Function1<? super String, Unit> listener;

    public MindBannerAdapter(Context context, ArrayList<MindDataClass.BannerData> list,
                             Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with the adapter's own context rather than the parent view's context.
        MindBannerBinding inflate = (MindBannerBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.mindbanner_adapter, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            LayoutInflater.from(context), R.layout.mindbanner_adapter, parent, false\n        )");
        return new BannerViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        Intrinsics.checkNotNullParameter(bannerViewHolder, "holder");
        MindDataClass.BannerData bannerData = items.get(position);
        Intrinsics.checkNotNullExpressionValue(bannerData, "list[position]");
        MindDataClass.BannerData bannerData2 = bannerData;
        Intrinsics.checkNotNullParameter(bannerData2, "mindDataClass");
        bannerViewHolder.binding.setData(bannerData2);
        bannerViewHolder.binding.setPresenter(bannerViewHolder);
        bannerViewHolder.binding.executePendingBindings();
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final MindBannerBinding binding;

        public BannerViewHolder(MindBannerBinding mindbannerAdapterBinding) {
            super(mindbannerAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(MindBannerAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(mindbannerAdapterBinding, "mindbannerAdapterBinding");
            this.binding = mindbannerAdapterBinding;
        }

        // Opens the banner link, or passes the program id to the listener when there is no link
        public final void bind(MindDataClass.BannerData bannerData) {
            Intrinsics.checkNotNullParameter(bannerData, "mindDataClass");
            CharSequence link = bannerData.getLink();
            // A null link makes checkNotNull throw. An empty link is the only case sent to the
            // listener; for example, program id 42 arrives as "42".
            Intrinsics.checkNotNull(link);
            if (link.length() == 0) {
                MindBannerAdapter.this.listener.invoke(String.valueOf(bannerData.getProgramid()));
                return;
            }
            // Any non-empty link is parsed as a URI and handed to whichever activity handles
            // ACTION_VIEW for it, started from the adapter's context.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(bannerData.getLink()));
            MindBannerAdapter.this.context.startActivity(intent);
        }
    }
}
