/*
 * Recycler adapter for the home "resume" items. Each ResumedData is bound to a
 * HomeResumedItemBinding with its holder as presenter. The premium flag shows or hides the image
 * badge. showFullWidth picks one of two sizes: true fixes the container at 150dp wide, and false
 * makes it match the parent with a 120dp card height.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.HomeDataClass;

import app.databinding.HomeResumedItemBinding;
import app.util.AppUtils;
import common.helpers.ResponseUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ResumeAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<HomeDataClass.ResumedData> resumeList;
    /**
     * Despite the name, true gives the fixed 150dp width and false gives the match-parent width.
     */
    public boolean showFullWidth;

    public ResumeAdapter(Context context, ArrayList<HomeDataClass.ResumedData> list, boolean showFullWidth) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "resumeList");
        this.context = context;
        this.resumeList = list;
        this.showFullWidth = showFullWidth;
    }

    /**
     * Kotlin default-argument constructor: bit 4 of the mask marks showFullWidth as left out,
     * which makes it false. For example, a mask of 4 with true still passes false.
     */
    public ResumeAdapter(Context context, ArrayList arrayList, boolean showFullWidth, int defaultsMask) {
        this(context, arrayList, (defaultsMask & 4) != 0 ? false : showFullWidth);
    }

    @Override
    public int getItemCount() {
        return this.resumeList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates R.layout.resume_adapter with the attach flag false; RecyclerView attaches the
        // row itself.
        HomeResumedItemBinding inflate = (HomeResumedItemBinding) ResponseUtils.inflate(this.context, R.layout.resume_adapter, viewGroup, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.resume_adapter,\n            parent,\n            false\n        )");
        return new HomeResumedPresenter(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        HomeResumedPresenter homeResumedPresenter = (HomeResumedPresenter) viewHolder;
        Intrinsics.checkNotNullParameter(homeResumedPresenter, "holder");
        Object obj = this.resumeList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "resumeList[position]");
        HomeDataClass.ResumedData resumedData = (HomeDataClass.ResumedData) obj;

        Intrinsics.checkNotNullParameter(resumedData, "homeDataClass");
        homeResumedPresenter.binding.setResumed(resumedData);
        homeResumedPresenter.binding.setPresenter(homeResumedPresenter);
        homeResumedPresenter.binding.executePendingBindings();
        Boolean isPremium = resumedData.isPremium();
        // A null isPremium makes checkNotNull throw a NullPointerException during binding.
        Intrinsics.checkNotNull(isPremium);
        if (isPremium.booleanValue()) {
            homeResumedPresenter.binding.image.setVisibility(View.VISIBLE);
        } else {
            homeResumedPresenter.binding.image.setVisibility(View.GONE);
        }
        if (this.showFullWidth) {
            homeResumedPresenter.binding.container.getLayoutParams().width = AppUtils.INSTANCE.dpToPx(this.context, 150.0f);
            // Returns before the card-height line, so only the match-parent branch sets the card
            // height.
            return;
        }
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        homeResumedPresenter.binding.container.getLayoutParams().width = -1;
        homeResumedPresenter.binding.card.getLayoutParams().height = AppUtils.INSTANCE.dpToPx(this.context, 120.0f);
    }

    public final class HomeResumedPresenter extends RecyclerView.ViewHolder {
        public HomeResumedItemBinding binding;

        public HomeResumedPresenter(HomeResumedItemBinding homeResumedItemBinding) {
            super(homeResumedItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(homeResumedItemBinding, "resumeAdapterBinding");
            this.binding = homeResumedItemBinding;
        }

        /**
         * Lets the layout's presenter expressions reach the adapter from the bound holder.
         */
        public ResumeAdapter getAdapter() {
            return ResumeAdapter.this;
        }
    }
}
