/*
 * Shows tips as rows, each rendering its HTML content in a WebView. onBindViewHolder binds the
 * TipsData and the holder into the layout, then loads the tip's content into that row's WebView as
 * text/html in utf-8.
 */
package app.goals.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;

import com.garnero.app.R;
import com.garnero.app.model.GoalsDataClass;

import app.databinding.TipsBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class TipsAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, stored as passed and read on every bind.
     */
    public final ArrayList<GoalsDataClass.TipsData> tips;
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NotNull final ViewGroup parent, final int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // The last argument is a text label for ResponseUtils.inflate; the cast assumes this
        // layout is bound to TipsBinding.
        final TipsBinding myGarneroTipsAdapterBinding = (TipsBinding) ResponseUtils.inflate(context, R.layout.my_garnero_tips_adapter, parent, false, "" +
                "inflate(\n" +
                "            LayoutInflater.from(context), R.layout.my_garnero_tips_adapter, parent, false\n" +
                "        )");
        return new TipsViewHolder(myGarneroTipsAdapterBinding);
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TipsViewHolder tipsViewHolder = (TipsViewHolder) holder;

        final GoalsDataClass.TipsData tipsData = tips.get(position);
        Intrinsics.checkNotNullExpressionValue(tipsData, "list[position]");
        // These checks throw if the list holds null at this position.
        Intrinsics.checkNotNullParameter(tipsData, "goalsDataClass");

        final TipsBinding binding = tipsViewHolder.binding;
        binding.setTips(tipsData);
        binding.setHandler(tipsViewHolder);

        binding.executePendingBindings();
        WebView webView = binding.webView;
        // A null content throws here before anything is loaded; empty content loads a blank page.
        String content = tipsData.getContent();
        Intrinsics.checkNotNull(content);
        // Each bind reloads the row's WebView, replacing the earlier tip's page when the row is
        // reused. With no base URL, relative links and images in the HTML have nothing to resolve
        // against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    public TipsAdapter(final Context context, final ArrayList<GoalsDataClass.TipsData> tips) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tips, "list");
        this.context = context;
        this.tips = tips;
    }

    /**
     * Keeps the row's binding; it is handed to the layout as its handler.
     */
    public final class TipsViewHolder extends RecyclerView.ViewHolder {
        public final TipsBinding binding;

        public TipsViewHolder(final TipsBinding myGarneroTipsAdapterBinding) {
            super(myGarneroTipsAdapterBinding.getRoot());

            Intrinsics.checkNotNullParameter(myGarneroTipsAdapterBinding, "myGarneroTipsAdapterBinding");
            binding = myGarneroTipsAdapterBinding;
        }
    }
}
