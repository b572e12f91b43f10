/*
 * Feeds a RecyclerView with MindDataClass sections, one mind_adapter layout per item, bound
 * through data binding. onCreateViewHolder inflates the layout into a MindViewHolder.
 * onBindViewHolder hands the binding the item and the holder itself as presenter, then shows or
 * hides the title and description by the item's type. The holder's presenterUpdate starts
 * SeeAllActivity with a program section's full program list.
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
import com.garnero.app.bottomnavigation.SeeAllActivity;
import com.garnero.app.model.MindDataClass;

import app.databinding.MindItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MindAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds the caller's list itself, not a copy, so getItemCount and onBindViewHolder see
     * whatever the caller has put in it.
     */
    public ArrayList<MindDataClass> items;

    public MindAdapter(Context context, ArrayList<MindDataClass> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        MindItemBinding inflate = (MindItemBinding) DataBindingUtil.inflate(LayoutInflater.from(
                viewGroup.getContext()), R.layout.mind_adapter, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            LayoutInflater.from(parent.context),\n            R.layout.mind_adapter,\n            parent,\n            false\n        )");
        return new MindViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MindViewHolder mindViewHolder = (MindViewHolder) holder;
        Intrinsics.checkNotNullParameter(mindViewHolder, "holder");
        MindDataClass mindDataClass = items.get(position);
        Intrinsics.checkNotNullExpressionValue(mindDataClass, "list[position]");
        MindDataClass mindDataClass2 = mindDataClass;
        Intrinsics.checkNotNullParameter(mindDataClass2, "mindDataClass");
        mindViewHolder.binding.setMindData(mindDataClass2);
        mindViewHolder.binding.setMindPresenter(mindViewHolder);
        mindViewHolder.binding.executePendingBindings();
        // Both views are reset to visible first because holders are reused; the branches below
        // only hide what a type needs hidden. These calls come after executePendingBindings, so
        // they override what the layout's bindings set.
        mindViewHolder.binding.titleView.setVisibility(View.VISIBLE);
        mindViewHolder.binding.descriptionView.setVisibility(View.VISIBLE);

        // The type match ignores case, and a null type matches nothing. Banner and
        // subscriptionButton items lose the title here, then fall through to hide the description
        // too, so both views end up gone.
        if (StringsKt.equals(mindDataClass2.getType(), "banner", true)
                || StringsKt.equals(mindDataClass2.getType(), "subscriptionButton", true)) {
            mindViewHolder.binding.titleView.setVisibility(View.GONE);
        } else if (StringsKt.equals(mindDataClass2.getType(), "program", true)) {
            // A program item must carry a non-null program list or checkNotNull throws. With 5 or
            // more programs the description stays visible; with fewer, say 3, the code falls
            // through and hides it.
            ArrayList<MindDataClass.ProgramData> programData = mindDataClass2.getProgram_data();
            Intrinsics.checkNotNull(programData);
            if (programData.size() >= 5) {
                mindViewHolder.binding.descriptionView.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            // Any other type shows both views.
            return;
        }
        mindViewHolder.binding.descriptionView.setVisibility(View.GONE);
    }

    public final class MindViewHolder extends RecyclerView.ViewHolder {
        public final MindItemBinding binding;

        public MindViewHolder(MindItemBinding mindAdapterBinding) {
            super(mindAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(MindAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(mindAdapterBinding, "mindAdapterBinding");
            this.binding = mindAdapterBinding;
        }

        // "See all" of a program section opens the full list of its programs
        public final void presenterUpdate(MindDataClass mindDataClass) {
            // Does nothing for a null item, a non-program type or a missing program list, so only
            // program sections open the full list.
            if (mindDataClass == null || !StringsKt.equals(mindDataClass.getType(), "program", true)
                    || mindDataClass.getProgram_data() == null) {
                return;
            }
            // Copying into a new ArrayList keeps the extra from sharing the item's own list
            // object.
            ArrayList<MindDataClass.ProgramData> programs = new ArrayList<>(mindDataClass.getProgram_data());
            // SeeAllActivity gets the programs, the section title as "value", the type, and a
            // "screen" tag of "mind".
            context.startActivity(new Intent(context, SeeAllActivity.class)
                    .putParcelableArrayListExtra("program", programs)
                    .putExtra("value", mindDataClass.getTitle())
                    .putExtra("type", mindDataClass.getType())
                    .putExtra("screen", "mind"));
        }
    }
}
