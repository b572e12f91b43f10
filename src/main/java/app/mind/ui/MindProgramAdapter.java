/*
 * Lists program cards from ProgramData entries, each in a mindview_adapter layout bound through
 * data binding. The compact flag, fixed at construction, picks the card shape: a 150dp-wide card
 * when compact, or a full-width card with a 120dp-tall card view otherwise. onBindViewHolder sets
 * the binding's data and presenter, then writes the level and session line, the premium marker and
 * the sizes by hand. The holder's open method records the entry point and starts DetailsActivity
 * for one program.
 */
package app.mind.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.programsection.DetailsActivity;
import com.garnero.app.model.MindDataClass;

import app.databinding.MindProgramBinding;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MindProgramAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MindDataClass.ProgramData> details;
    public boolean compact;

    // Default-arguments constructor: bit 4 of the mask means compact was not given and defaults to false
    public MindProgramAdapter(Context context, ArrayList<MindDataClass.ProgramData> details, boolean compact, int defaultsMask) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(details, "details");
        // Mask 4 forces compact to false whatever was passed, so (ctx, list, true, 4) gives false;
        // a mask without that bit keeps the passed value.
        boolean resolvedCompact = (defaultsMask & 4) != 0 ? false : compact;
        this.context = context;
        this.details = details;
        this.compact = resolvedCompact;
    }

    public MindProgramAdapter(Context context, ArrayList<MindDataClass.ProgramData> details, boolean compact) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(details, "details");
        this.context = context;
        this.details = details;
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        MindProgramBinding inflate = (MindProgramBinding) DataBindingUtil.inflate(LayoutInflater.from(
                viewGroup.getContext()), R.layout.mindview_adapter, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            LayoutInflater.from(parent.context),\n            R.layout.mindview_adapter,\n            parent,\n            false\n        )");
        return new ProgramViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;
        Intrinsics.checkNotNullParameter(programViewHolder, "holder");
        MindDataClass.ProgramData programData = details.get(position);
        Intrinsics.checkNotNullExpressionValue(programData, "details[position]");
        MindDataClass.ProgramData programData2 = programData;
        Intrinsics.checkNotNullParameter(programData2, "mindDataClass");
        programViewHolder.binding.setProgramData(programData2);
        programViewHolder.binding.setPresenter(programViewHolder);
        programViewHolder.binding.executePendingBindings();
        // Built after executePendingBindings, so it replaces any title text the layout bound. For
        // example, level "Beginner" and session "5" give "Beginner", a space, the
        // small_filled_bullet string, a space, then "5".
        programViewHolder.binding.titleView.setText(programData2.getLevel() + " " + programViewHolder.getAdapter().context.getResources().getString(R.string.small_filled_bullet) + " " + programData2.getSession());
        Boolean bool = programData2.isPremium();
        // A null premium flag makes checkNotNull throw; a true flag shows the image view.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            programViewHolder.binding.imageView.setVisibility(View.VISIBLE);
        }
        // dpToPx turns 150dp into pixels for this context, so the compact width follows the screen
        // density.
        if (programViewHolder.getAdapter().compact) {
            programViewHolder.binding.rootLayout.getLayoutParams().width =
                    AppUtils.INSTANCE.dpToPx(programViewHolder.getAdapter().context, 150.0f);
        } else {
            // Non-compact cards take the parent's full width and get a fixed card height of 120dp
            // instead.
            programViewHolder.binding.rootLayout.getLayoutParams().width =
                    ViewGroup.LayoutParams.MATCH_PARENT;
            programViewHolder.binding.cardView.getLayoutParams().height =
                    AppUtils.INSTANCE.dpToPx(programViewHolder.getAdapter().context, 120.0f);
        }
    }

    public final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public final MindProgramBinding binding;

        public ProgramViewHolder(MindProgramBinding mindviewAdapterBinding) {
            super(mindviewAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(MindProgramAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(mindviewAdapterBinding, "mindviewAdapterBinding");
            this.binding = mindviewAdapterBinding;
        }

        // Adapter that created this holder
        public final MindProgramAdapter getAdapter() {
            return MindProgramAdapter.this;
        }

        // A program card opens its details, as the body and home cards do
        public final void open(MindDataClass.ProgramData programData) {
            Intrinsics.checkNotNullParameter(programData, "mindDataClass");
            // entryPoint is a shared static on AppUtils; it is written before the activity starts,
            // so it holds "Mind" when DetailsActivity opens.
            AppUtils.entryPoint = "Mind";
            // DetailsActivity gets the program id as "value" and a fixed type of "0".
            context.startActivity(new Intent(context, DetailsActivity.class)
                    .putExtra("value", programData.getId())
                    .putExtra("type", "0"));
        }
    }
}
