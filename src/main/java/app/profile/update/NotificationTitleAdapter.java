/*
 * RecyclerView adapter that lists notification groups, one row for each NotifyDataClass.
 * onCreateViewHolder inflates notification_title_adapter into a NotifyListBinding held by a
 * ViewHolder. onBindViewHolder gives that binding the group at the position and the holder as
 * notify handler, then applies the bindings at once. The row count follows the list's size.
 */
package app.profile.update;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.NotifyDataClass;

import app.databinding.NotifyListBinding;

import common.helpers.ResponseUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationTitleAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference. NotificationListCallback passes the shared AppUtils.notifications list
     * here, so changes to it show on the next bind.
     */
    public final ArrayList<NotifyDataClass> notifyTitles;
    public Context context;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final NotifyListBinding binding;

        public ViewHolder(NotifyListBinding notifyListBinding) {
            super(notifyListBinding.getRoot());
            Intrinsics.checkNotNullParameter(NotificationTitleAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(notifyListBinding, "notificationTitleAdapterBinding");
            this.binding = notifyListBinding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast expects every holder to come from onCreateViewHolder below; any other holder
        // type would throw ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        NotifyDataClass notifyDataClass = this.notifyTitles.get(position);
        Intrinsics.checkNotNullExpressionValue(notifyDataClass, "list[position]");
        NotifyDataClass notifyDataClass2 = notifyDataClass;
        Intrinsics.checkNotNullParameter(notifyDataClass2, "notifyDataClass");
        viewHolder.binding.setNotifyData(notifyDataClass2);
        viewHolder.binding.setNotifyHandler(viewHolder);
        // executePendingBindings applies the data immediately instead of on the next frame, so a
        // recycled row shows the right group when drawn.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The attachToRoot argument is false, leaving the RecyclerView to add the row to its
        // parent.
        NotifyListBinding notifyListBinding = (NotifyListBinding) ResponseUtils.inflate(this.context, R.layout.notification_title_adapter, viewGroup, false, "inflate(\n                LayoutInflater.from(context), R.layout.notification_title_adapter, parent, false\n            )");
        return new ViewHolder(notifyListBinding);
    }

    public NotificationTitleAdapter(Context context2, ArrayList<NotifyDataClass> arrayList) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context2;
        this.notifyTitles = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.notifyTitles.size();
    }
}
