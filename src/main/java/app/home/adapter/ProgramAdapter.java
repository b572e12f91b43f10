/*
 * Shows home-screen program cards. Each program entry is data-bound to a card, with the view
 * holder set as its view model. After that the audio thumbnail, premium icon, subtitle and size
 * are set by hand. The compact flag picks between a 150 dp wide container and a full-width
 * container with a 120 dp card height.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import app.databinding.ProgramCardBinding;
import com.garnero.app.model.HomeDataClass;
import app.util.AppUtils;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {
    public final Context context;

    public ArrayList<HomeDataClass.ProgramData> programList;

    /**
     * compact is read on every bind, so changing it affects only the cards bound after the change.
     */
    public boolean compact;

    public ProgramAdapter(
            Context context, ArrayList<HomeDataClass.ProgramData> programList, boolean compact
    ) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(programList, "programList");
        this.context = context;
        this.programList = programList;
        this.compact = compact;
    }

    @Override
    public ProgramViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false leaves the view unattached, because RecyclerView attaches item views
        // itself.
        ProgramCardBinding inflate = (ProgramCardBinding) ResponseUtils.inflate(context, R.layout.homeprogram_adapter, parent, false, "inflate(\n            LayoutInflater.from(context), R.layout.homeprogram_adapter, parent, false\n        )");
        return new ProgramViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return programList.size();
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = programList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "programList[position]");
        ProgramViewHolder programViewHolder = holder;
        HomeDataClass.ProgramData programData = (HomeDataClass.ProgramData) obj;
        Intrinsics.checkNotNullParameter(programData, "homeDataClass");
        programViewHolder.binding.setProgram(programData);
        programViewHolder.binding.setViewModel(programViewHolder);
        // The pending bindings run first, so the visibility, text and size changes below are
        // applied after the layout's bound values.
        programViewHolder.binding.executePendingBindings();
        // Comparing with Boolean.TRUE treats a null flag as false, so a missing flag hides the
        // view instead of throwing. Both branches set the visibility, so recycled cards are reset.
        if (Intrinsics.areEqual(programData.isAudio(), Boolean.TRUE) ) {
            programViewHolder.binding.thumbnail.setVisibility(View.VISIBLE);
        } else {
            programViewHolder.binding.thumbnail.setVisibility(View.GONE);
        }
        if (Intrinsics.areEqual(programData.isPremium(), Boolean.TRUE)) {
            programViewHolder.binding.premiumIcon.setVisibility(View.VISIBLE);
        } else {
            programViewHolder.binding.premiumIcon.setVisibility(View.GONE);
        }
        // The subtitle is level, bullet string and session joined by single spaces. For example,
        // level "Beginner" and session "12" give "Beginner", the bullet string, then "12"; a null
        // level or session shows as "null".
        programViewHolder.binding.titleText.setText(programData.getLevel() + " " + context.getResources().getString(R.string.small_filled_bullet) + " " + programData.getSession());
        if (compact) {
            // dpToPx turns 150 dp into pixels for the context's screen density. Only the width is
            // set in this branch.
            programViewHolder.binding.container.getLayoutParams().width = AppUtils.INSTANCE.dpToPx(context, 150);
        } else {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT. The card height of 120 dp is set only in
            // this non-compact branch.
            programViewHolder.binding.container.getLayoutParams().width = -1;
            programViewHolder.binding.cardView.getLayoutParams().height = AppUtils.INSTANCE.dpToPx(context, 120);
        }

    }


    public final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public final ProgramCardBinding binding;

        public ProgramViewHolder(ProgramCardBinding homeprogramAdapterBinding) {
            super(homeprogramAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(ProgramAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(homeprogramAdapterBinding, "homeprogramAdapterBinding");
            binding = homeprogramAdapterBinding;
        }

        /**
         * Returns the enclosing adapter instance that this holder belongs to.
         */
        public ProgramAdapter getAdapter() {
            return ProgramAdapter.this;
        }
    }
}
