/*
 * RecyclerView adapter that shows each program overview entry as a data-bound row with an embedded
 * WebView. onCreateViewHolder inflates the row layout through DataBindingUtil and wraps the
 * binding in a holder. onBindViewHolder sets the entry and the holder as binding variables,
 * flushes them, then loads the entry's paragraph HTML into the WebView. The list is held by
 * reference, so callers who change it must notify the adapter themselves.
 */
package app.loginredirect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.ProgramOverviewBinding;
import com.garnero.app.model.ProgramDetailsDataClass;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OverviewAdapter2 extends RecyclerView.Adapter<OverviewAdapter2.OverviewViewHolder> {
    public Context context;

    /**
     * Backing list read by getItemCount and onBindViewHolder. It is public and reassignable, and a
     * replaced or edited list needs a notify call before it shows.
     */
    @NotNull
    public ArrayList<ProgramDetailsDataClass.Overview> list;

    public final class OverviewViewHolder extends RecyclerView.ViewHolder {
        public final ProgramOverviewBinding binding;

        public OverviewViewHolder(ProgramOverviewBinding programOverviewBinding) {
            super(programOverviewBinding.getRoot());
            Intrinsics.checkNotNullParameter(programOverviewBinding, "benefitsAdapterBinding");
            this.binding = programOverviewBinding;
        }
    }

    public OverviewAdapter2(@NotNull Context context2, @NotNull ArrayList<ProgramDetailsDataClass.Overview> arrayList) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.list = arrayList;
        this.context = context2;
    }

    public int getItemCount() {
        return this.list.size();
    }

    public void onBindViewHolder(@NotNull OverviewViewHolder overviewViewHolder, int i) {
        Intrinsics.checkNotNullParameter(overviewViewHolder, "holder");
        Object obj = this.list.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        ProgramDetailsDataClass.Overview overview = (ProgramDetailsDataClass.Overview) obj;
        Intrinsics.checkNotNullParameter(overview, "programDetailsDataClass");
        overviewViewHolder.binding.setOverview(overview);
        overviewViewHolder.binding.setPresenter(overviewViewHolder);
        // Applies the binding variables now rather than at the next frame, so a recycled row does
        // not briefly show the previous entry's values.
        overviewViewHolder.binding.executePendingBindings();
        // Android treats color value 0 as fully transparent, so the row background shows behind
        // the HTML.
        overviewViewHolder.binding.webView.setBackgroundColor(0);
        WebView webView = overviewViewHolder.binding.webView;
        String paragarph_data = overview.getParagarph_data();
        // Throws if the entry has no paragraph text, so every overview entry must carry non-null
        // HTML.
        Intrinsics.checkNotNull(paragarph_data);
        // With a null base URL and a null history URL, the string is loaded as an inline UTF-8
        // HTML document.
        webView.loadDataWithBaseURL(null, paragarph_data, "text/html", "utf-8", null);
    }

    @NotNull
    public OverviewViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ProgramOverviewBinding inflate = (ProgramOverviewBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.benefits_adapter, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            LayoutInflater.from(context),\n            R.layout.benefits_adapter,\n            parent,\n            false\n        )");
        return new OverviewViewHolder(inflate);
    }
}
