/*
 * RecyclerView adapter for the individual settings of one notification group. Each row binds a
 * NotifyData through NotifyItemBaseBinding, with its ViewHolder as presenter. After binding, the
 * row's toggle icon is set from isON, so a changed isON shows only once the row is rebound.
 * NotificationToggleCallback holds this adapter to reach its context and to call
 * notifyDataSetChanged.
 */
package app.profile.update;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.NotifyDataClass;

import app.databinding.NotifyItemBaseBinding;

import common.helpers.ResponseUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationTypeAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so rows show whatever state these entries have at the moment they are
     * bound.
     */
    public final ArrayList<NotifyDataClass.NotifyData> notifyTypes;
    /**
     * Used to inflate rows; NotificationToggleCallback also uses it for its toasts and for the
     * no-internet screen.
     */
    public Context context;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final NotifyItemBaseBinding binding;
        /** The adapter this row belongs to; its binding reaches the context and list through it. */
        public final NotificationTypeAdapter adapter = NotificationTypeAdapter.this;

        public ViewHolder(NotifyItemBaseBinding notifyItemBaseBinding) {
            super(notifyItemBaseBinding.getRoot());
            Intrinsics.checkNotNullParameter(NotificationTypeAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(notifyItemBaseBinding, "notificationTypeAdapterBinding");
            this.binding = notifyItemBaseBinding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        NotifyDataClass.NotifyData notifyData = this.notifyTypes.get(position);
        Intrinsics.checkNotNullExpressionValue(notifyData, "list[position]");
        NotifyDataClass.NotifyData notifyData2 = notifyData;
        Intrinsics.checkNotNullParameter(notifyData2, "notifyData");
        viewHolder.binding.setNotifyData(notifyData2);
        viewHolder.binding.setPresenter(viewHolder);
        viewHolder.binding.executePendingBindings();
        // A null isON makes checkNotNull throw. true picks ic_toggle_on and false picks
        // ic_toggle_off. The icon is set after executePendingBindings, so this image is the one
        // that stays on imageView.
        Boolean isON = notifyData2.isON();
        Intrinsics.checkNotNull(isON);
        viewHolder.binding.imageView.setImageResource(isON.booleanValue() ? R.drawable.ic_toggle_on : R.drawable.ic_toggle_off);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The attachToRoot argument is false, leaving the RecyclerView to add the row to its
        // parent.
        NotifyItemBaseBinding notifyItemBaseBinding = (NotifyItemBaseBinding) ResponseUtils.inflate(this.context, R.layout.notification_type_adapter, viewGroup, false, "inflate(\n                LayoutInflater.from(context), R.layout.notification_type_adapter, parent, false\n            )");
        return new ViewHolder(notifyItemBaseBinding);
    }

    public NotificationTypeAdapter(Context context2, ArrayList<NotifyDataClass.NotifyData> arrayList) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context2;
        this.notifyTypes = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.notifyTypes.size();
    }
}
