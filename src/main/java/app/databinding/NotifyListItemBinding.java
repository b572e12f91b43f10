/*
 * Binds a notification group to a title view and a RecyclerView of its entries. setNotifyData
 * marks bit 0x2, the constructor marks 0x4, and executeBindings reacts to either bit. On that path
 * it sets the title and, when the group has entries, installs a fresh NotificationTypeAdapter over
 * a copy of them. setNotifyHandler stores nothing and triggers no rebind.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.NotifyDataClass;
import app.profile.update.NotificationTitleAdapter;
import app.profile.update.NotificationTypeAdapter;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotifyListItemBinding extends NotifyListBinding {

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public NotifyListItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views: the root at 0, the title at 1 and the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NotifyListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1], (RecyclerView) bindings[2]);
        dirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNotifyData(NotifyDataClass notifyData) {
        this.notifyData = notifyData;
        synchronized (this) {
            // This class uses 0x2 for the data bit, which is why the masks in executeBindings are
            // 0x6 rather than 0x5.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public void setNotifyHandler(NotificationTitleAdapter.ViewHolder presenter) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotifyDataClass notifyData = this.notifyData;

        String notifyDataClassTitle = null;

        // 0x6 is 0x2 (data) plus 0x4 (initial). After setNotifyData the flags are 0x2, and 0x2 &
        // 0x6 = 2, so the title and list are rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {

            if (notifyData != null) {
                notifyDataClassTitle = notifyData.getTitle();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, notifyDataClassTitle);

            RecyclerView recyclerView = this.recyclerView;

            // The entries are copied, so the adapter holds its own list, separate from the one in
            // notifyData.
            ArrayList<NotifyDataClass.NotifyData> notifyTypeDataArrayList = new ArrayList<>();
            notifyTypeDataArrayList.addAll(notifyData.getNotifyData());

            // With no entries, no adapter is set, and any adapter installed by an earlier pass
            // stays on the RecyclerView.
            if (!notifyTypeDataArrayList.isEmpty()) {
                Context context = recyclerView.getContext();
                recyclerView.setAdapter(new NotificationTypeAdapter(context, notifyTypeDataArrayList));
            }
        }
    }
}
