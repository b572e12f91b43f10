/*
 * Binds a progress entry: setProgressData stores the entry, sets bit 0x1 and requests a rebind,
 * and executeBindings turns its type and time into an icon, a completion label and a minutes text.
 * The type is compared exactly with "yoga". A match picks the yogi icon and the yoga label;
 * anything else, including null data, picks the meditating icon and the meditation label. The
 * constructor sets 0x4 so the first bind runs the same path, and setHandler keeps nothing.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;
import app.home.adapter.ProgressAdapter;
import com.garnero.app.model.HomeDataClass;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProgressItemBinding extends ProgressItemBindingBase {
    public static final android.util.SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // The progress_info_view is found by id into slot 4 and passed to the base class as its
        // ConstraintLayout argument.
        viewIdMap.put(R.id.progress_info_view, 4);
    }

    public ProgressItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 to 3 hold the container, icon, time and label views, and 4 holds the view
        // from viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (LinearLayoutCompat) bindings[0],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);

        this.dirtyFlags = -1;

        this.containerLayout.setTag(null);
        this.iconView.setTag(null);
        this.timeView.setTag(null);
        this.labelView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        Drawable imageDrawable = null;
        String timeMin = null;
        String wrapper = null;
        String time = null;

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        HomeDataClass.ProgressData progressData = this.progressData;

        // 0x5 selects new data (0x1) and the first bind (0x4); the views change only for these two
        // bits.
        long flags = dirtyFlags & 0x5L;
        if (flags != 0) {
            String type = null;
            if (progressData != null) {
                type = progressData.getType();
                time = progressData.getTime();
            }
            // The comparison is case-sensitive, so "Yoga" is not a match.
            boolean isYoga = (type != null) ? type.equals("yoga") : false;

            if (flags != 0) {
                if (isYoga) {
                    // These branch bits are set on the local copy only, so they never show in
                    // hasPendingBindings; of them, only 0x40 is tested below.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
            }

            boolean hasTime = (time != null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasTime) {
                    // 0x40 marks a non-null time, which selects the time-plus-minutes text below.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            imageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(),
                    isYoga ? R.drawable.ic_yogi : R.drawable.meditating_yogi);
            wrapper = isYoga ?
                    this.labelView.getResources().getString(R.string.yoga_completed)
                    :
                    this.labelView.getResources().getString(R.string.meditation_completed);
        }

        // For a time of "20" this gives "20" followed directly by the R.string.min text, with
        // nothing added between them.
        if ((dirtyFlags & 0x40L) != 0) {
            timeMin = new StringBuilder().append(time)
                    .append(this.timeView.getResources().getString(R.string.min))
                    .toString();
        }

        if (flags != 0) {
            // A null time uses the R.string.no_min text instead; when the data changed, all three
            // views are updated together.
            timeMin = (time != null) ? timeMin : this.timeView.getResources().getString(R.string.no_min);
            this.iconView.setImageDrawable(imageDrawable);
            TextViewBindingAdapter.setText(this.timeView, timeMin);
            TextViewBindingAdapter.setText(this.labelView, wrapper);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setProgressData(HomeDataClass.ProgressData data) {
        // Stored before the bit is set so the scheduled rebind sees the new entry.
        this.progressData = data;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public void setHandler(ProgressAdapter.ProgressViewHolder handler) {

    }
}
