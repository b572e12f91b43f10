/*
 * RecyclerView adapter that shows LogoutComments as checkbox rows through data binding.
 * onCreateViewHolder inflates a LogoutCommentsBaseBinding for each row. onBindViewHolder gives
 * that binding its item and the ViewHolder as presenter. The holder's bind method flips both the
 * item's selected flag and the checkbox, so the list items carry the current selection.
 */
package app.profile.update;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.LogoutComments;

import app.databinding.LogoutCommentsBaseBinding;

import common.helpers.ResponseUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LogoutCommentsAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is held as is, so selection changes made by bind land in that same list.
     */
    public final ArrayList<LogoutComments> logoutComments;
    public Context context;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final LogoutCommentsBaseBinding binding;

        public ViewHolder(LogoutCommentsBaseBinding logoutCommentsBaseBinding) {
            super(logoutCommentsBaseBinding.getRoot());
            Intrinsics.checkNotNullParameter(LogoutCommentsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(logoutCommentsBaseBinding, "logoutAdapterBinding");
            this.binding = logoutCommentsBaseBinding;
        }

        /**
         * Inverts the selection: a selected item becomes unselected with its box unchecked, and
         * the reverse. A null isSelected makes checkNotNull throw.
         */
        public final void bind(LogoutComments logoutComments) {
            Intrinsics.checkNotNullParameter(logoutComments, "logoutComments");
            Boolean isSelected = logoutComments.isSelected();
            Intrinsics.checkNotNull(isSelected);
            if (isSelected.booleanValue()) {
                logoutComments.setSelected(false);
                this.binding.checkBox.setChecked(false);
            } else {
                logoutComments.setSelected(true);
                this.binding.checkBox.setChecked(true);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        LogoutComments logoutComments2 = this.logoutComments.get(position);
        Intrinsics.checkNotNullExpressionValue(logoutComments2, "list[position]");
        LogoutComments logoutComments = logoutComments2;
        Intrinsics.checkNotNullParameter(logoutComments, "logoutComments");
        viewHolder.binding.setLogoutComments(logoutComments);
        viewHolder.binding.setPresenter(viewHolder);
        // executePendingBindings applies the new item at once, so a recycled row is correct when
        // it is drawn.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The attachToRoot argument is false, leaving the RecyclerView to add the row to its
        // parent.
        LogoutCommentsBaseBinding logoutCommentsBaseBinding = (LogoutCommentsBaseBinding) ResponseUtils.inflate(this.context, R.layout.logout_adapter, viewGroup, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.logout_adapter, parent, false\n        )");
        return new ViewHolder(logoutCommentsBaseBinding);
    }

    public LogoutCommentsAdapter(Context context2, ArrayList<LogoutComments> arrayList) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context2;
        this.logoutComments = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.logoutComments.size();
    }
}
