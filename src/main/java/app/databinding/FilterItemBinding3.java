/*
 * Binds one filter chip: it shows the filter's name and toggles the chip's selected state on tap.
 * setFilterData and setPresenter store their inputs, set bits 1 and 2 and request a rebind.
 * executeBindings takes and clears the bits under the lock, attaches the listener on the first
 * pass, and rewrites the name when the data bit or the first-pass bit is set. Selection styling is
 * applied only in the click handler, so a rebind does not restore it.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.filter.FilteredAdapter;
import com.garnero.app.model.FilterDataClass;
import app.ui.click.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FilterItemBinding3 extends FilterItemBindingBase implements ItemClickListener.OnItemClickListener {

    public final ConstraintLayout root;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public FilterItemBinding3(DataBindingComponent bindingComponent, View rootView) {
        // Two slots: slot 0 is the root layout and slot 1 is the name text passed to the base.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private FilterItemBinding3(DataBindingComponent bindingComponent, View rootView, Object[] map) {
        super(bindingComponent, rootView, 0, (MaterialTextView) map[1]);
        this.name.setTag(null);

        this.root =  (ConstraintLayout) map[0];
        this.root.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.clickListener = new ItemClickListener(this, 1);
        synchronized (this) {
            // First-pass bit: executeBindings attaches the listener and writes the name.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        FilterDataClass.FilterData dataClass = filterData;
        FilteredAdapter.FilteredViewHolder presenter = this.presenter;
        // With no presenter the tap is ignored. With a presenter, filterData must be non-null or
        // the check throws.
        boolean hasPresenter = presenter != null;
        if (hasPresenter){
            Intrinsics.checkNotNullParameter(dataClass, "liveDataClass");
            // Unboxing a null Boolean here throws, so the data must carry a selection state.
            Boolean seleted = dataClass.isSelected();
            // A selected chip becomes unselected, with the unselected background, black text and
            // no drawable. An unselected chip becomes selected, with the selected background,
            // white text and a tick drawable on the right.
            if (seleted) {
                dataClass.setSelected(false);
                presenter.getBinding().name.setBackgroundResource(R.drawable.filter_unselect_bg);
                presenter.getBinding().name.setTextColor(Color.parseColor("#000000"));
                presenter.getBinding().name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                dataClass.setSelected(true);
                presenter.getBinding().name.setBackgroundResource(R.drawable.time_selected_bg);
                presenter.getBinding().name.setTextColor(Color.parseColor("#ffffff"));
                presenter.getBinding().name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FilterDataClass.FilterData dataClass = this.filterData;
        // Mask 5 keeps bits 1 and 4. A presenter change alone sets flags to 2, which gives 0 and
        // leaves the name untouched.
        long name = 5L & flags;
        String filterName = null;
        // Null data leaves filterName null, so the name text is cleared.
        if ((name != 0L) && (dataClass != null)) {
            filterName = dataClass.getName();
        }

        if ((flags & 4L) != 0L) {
            this.name.setOnClickListener(this.clickListener);
        }

        if (name != 0L) {
            TextViewBindingAdapter.setText(this.name, filterName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setFilterData(FilterDataClass.FilterData liveDataClass) {
        this.filterData = liveDataClass;
        synchronized (this) {
            // Bit 1 marks the data as changed, so the next pass rewrites the name.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setPresenter(FilteredAdapter.FilteredViewHolder presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 2 changes no view. The click handler reads the presenter directly at tap time.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
