/*
 * Adapter for the goal list. It inflates goals_adapter rows and fills each with the goal's name
 * and image. A row gets a bold label on the highlighted background when the goal's flag is TRUE.
 * Each row also gets a GoalTaskClickListener that flips the flag in the shared AppUtils.goals
 * list. The list shown here is the same object GoalsDataCallback stores in AppUtils.goals, so
 * flags toggled by clicks are what later binds read.
 */
package app.goals;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.GoalsData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GoalsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so getItemCount and binds see any change made to this list
     * elsewhere.
     */
    public ArrayList<GoalsData.Goal> goals;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goals_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new GoalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoalViewHolder holder = (GoalViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.goals.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        GoalsData.Goal task = (GoalsData.Goal) obj;
        Intrinsics.checkNotNullParameter(task, "task");
        holder.name.setText(task.getName());
        // Glide shows the ic_improve_posture drawable in the image view until the goal's image has
        // loaded.
        Glide.with(holder.itemView).load(task.getImage()).placeholder(R.drawable.ic_improve_posture).into(holder.image);
        // The goals chosen before are counted once, when the list loads (GoalsDataCallback).
        if (Intrinsics.areEqual(task.getBoolean(), Boolean.TRUE)) {
            // Selected goals get the selected style; unselected goals get the unselected one.
            holder.container.setBackgroundResource(R.drawable.goalsselectedbg);
            MaterialTextView name = holder.name;
            // Style 1 is Typeface.BOLD; only a TRUE flag reaches this branch, so a null flag is
            // drawn with the unselected style below.
            name.setTypeface(name.getTypeface(), 1);
        } else {
            holder.container.setBackgroundResource(R.drawable.goalselectionbg);
            holder.name.setTypeface(Typeface.create(holder.name.getTypeface(), Typeface.NORMAL));
        }
        // A new listener is made on every bind so that it captures the goal this recycled holder
        // now shows.
        holder.container.setOnClickListener(new GoalTaskClickListener(task, holder));
    }

    @Override
    public int getItemCount() {
        return this.goals.size();
    }

    public GoalsAdapter(Context context, ArrayList<GoalsData.Goal> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.goals = list;
    }

    public static final class GoalViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
        public MaterialTextView name;
        public ConstraintLayout container;

        public GoalViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            new ArrayList<>();
            this.image = (AppCompatImageView) itemView.findViewById(R.id.image);
            this.name = (MaterialTextView) itemView.findViewById(R.id.name);
            // The clickable container is the row's constraint layout; it carries both the
            // selection background and the click listener.
            this.container = (ConstraintLayout) itemView.findViewById(R.id.constraint);
        }
    }
}
