/*
 * Binds a program overview to a title text and an image list. `setOverview` stores the overview in
 * the inherited field and sets bit `0x2`. `executeBindings` runs on that bit or on the first-bind
 * bit `0x4`, reads the title and picks a list adapter from the type. "rightImage" uses
 * `YourYogisAdapter` over the right-image data, and "topImage" uses `YogaAdapter` over the
 * top-image data plus the title. Any other type leaves the list as it was. The title text is
 * written last.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.loginredirect.OverviewAdapter3;
import app.loginredirect.YourYogisAdapter;
import app.loginredirect.YogaAdapter;
import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;

import java.util.ArrayList;
import java.util.Objects;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProgramDetailsBinding extends ProgramOverviewBinding3 {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final RecyclerView recycler;

    public long mDirtyFlags = -1L;

    public ProgramDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots are filled: the root in slot 0, the overview text in slot 1, which goes to
        // the superclass, and the recycler in slot 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ProgramDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (com.google.android.material.textview.MaterialTextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recycler.setTag(null);
        // `overviewText` is the superclass field set from slot 1.
        this.overviewText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // 0x4 requests the first full bind
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field read here is the inherited `overview` that `setOverview` writes.
        com.garnero.app.model.ProgramDetailsDataClass.Overview overview = this.overview;
        java.lang.String title = null;

        // Mask `0x6` is the overview bit `0x2` plus the first-bind bit `0x4`. Construction gives
        // `0x4 & 0x6` = 4, and `setOverview` gives `0x2 & 0x6` = 2, so both run the block; a lone
        // `0x1` would not.
        if ((dirtyFlags & 0x6L) != 0) {
            if (overview != null) {
                // The title stays null when there is no overview, and null is what the text view
                // then receives.
                title = overview.getTitle();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerView view = this.recycler;
            RecyclerView.Adapter<?> adapter;
            // The overview type picks the list adapter
            if ("rightImage".equalsIgnoreCase(overview.getType())) {
                ArrayList<ProgramDetailsDataClass.RightImageData> list = new ArrayList<>();
                // A null right-image list fails at `requireNonNull` with a `NullPointerException`,
                // so the adapter and the title below are not updated.
                ArrayList<ProgramDetailsDataClass.RightImageData> rightImageData = overview.getRight_image_data();
                Objects.requireNonNull(rightImageData);
                list.addAll(rightImageData);
                // An empty list skips `setAdapter`, so the recycler keeps whatever adapter it had.
                if (!list.isEmpty()) {
                    Context context = view.getContext();
                    adapter = new YourYogisAdapter(context, list);
                    view.setAdapter(adapter);
                }
            } else if ("topImage".equalsIgnoreCase(overview.getType())) {
                ArrayList<ProgramDetailsDataClass.TopImageData> list = new ArrayList<>();
                ArrayList<ProgramDetailsDataClass.TopImageData> topImageData = overview.getTop_image_data();
                Objects.requireNonNull(topImageData);
                list.addAll(topImageData);
                if (!list.isEmpty()) {
                    Context context = view.getContext();
                    java.lang.String overviewTitle = overview.getTitle();
                    // The top-image branch needs a non-null title, which `YogaAdapter` receives
                    // with the list.
                    Objects.requireNonNull(overviewTitle);
                    adapter = new YogaAdapter(context, list, overviewTitle);
                    view.setAdapter(adapter);
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The text is set after the list, so an exception in the list step leaves the old
            // title shown.
            TextViewBindingAdapter.setText(this.overviewText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setOverview(com.garnero.app.model.ProgramDetailsDataClass.Overview Overview) {
        this.overview = Overview;
        synchronized (this) {
            // Bit 0x2, not 0x1, marks the overview here; it has to match the 0x6 mask in executeBindings().
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setPresenter(OverviewAdapter3.OverviewViewHolder Presenter) {
    }
}
