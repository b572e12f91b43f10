/*
 * Binds one trainer-detail overview section: the title text and a RecyclerView whose adapter
 * depends on the overview's type. setOverview stores the overview, sets dirty bit 1 and requests a
 * rebind, and the constructor sets bit 4 for the first bind. executeBindings takes and clears the
 * flags under a lock. It sets the title first and then picks an adapter for the "paragraph",
 * "rightImage" or "review" type. An unknown type or an empty list returns before setAdapter, so
 * the list keeps whatever adapter it had.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.TrainerDetailsDataClass;
import app.trainer.adapter.TrainerParagraphAdapter;
import app.trainer.adapter.TrainerRatingAdapter;
import app.trainer.adapter.TrainerSessionAdapter;
import app.trainer.adapter.TrainerTitleAdapter;

import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainerDetailsBinding3 extends TrainerDetailsBinding2 {

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor replaces it with 4 before the first rebind
     * can run.
     */
    public long dirtyFlags = -1L;

    public TrainerDetailsBinding3(DataBindingComponent bindingComponent, View view) {
        // Three slots are mapped: root layout at 0, title at 1 and list at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // The views are looked up once; some of them are needed by the parent constructor.
    private TrainerDetailsBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialTextView) bindings[1], (RecyclerView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        mTitle.setTag(null);
        mList.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Bit 4 is the first bind. Together with the overview bit 1 it makes up mask 5 in
            // executeBindings, so the first pass runs the full bind.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String title = null;
        TrainerDetailsDataClass.Overview overview = mOverview;
        long changed = 5 & flags;
        if (!(changed == 0 || overview == null)) {
            title = overview.getTitle();
        }
        if (changed != 0) {
            // The title is set before the adapter branches, so it updates even when a branch below
            // returns early.
            TextViewBindingAdapter.setText(mTitle, title);
            RecyclerView recyclerView = mList;
            Intrinsics.checkNotNullParameter(recyclerView, "view");
            // The overview must already be set whenever this block runs, because this check throws
            // on null.
            Intrinsics.checkNotNullParameter(overview, "data");
            RecyclerView.Adapter adapter;
            // Type checks ignore case. The paragraph case wraps the overview itself as a one-item
            // list for TrainerParagraphAdapter.
            if (kotlin.text.StringsKt.equals(overview.getType(), "paragraph", true)) {
                ArrayList<TrainerDetailsDataClass.Overview> items = new ArrayList<>();
                items.add(overview);
                if (!items.isEmpty()) {
                    Context context = recyclerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    RecyclerView.Adapter trainerParagraphAdapter = new TrainerParagraphAdapter(context, items);
                    adapter = trainerParagraphAdapter;
                } else {
                    return;
                }
            } else if (kotlin.text.StringsKt.equals(overview.getType(), "rightImage", true)) {
                ArrayList<TrainerDetailsDataClass.RightImageData> items = new ArrayList<>();
                ArrayList<TrainerDetailsDataClass.RightImageData> right_image_data = overview.getRight_image_data();
                // Throws if a rightImage overview has no rightImage list.
                Intrinsics.checkNotNull(right_image_data);
                items.addAll(right_image_data);
                // An empty list returns without replacing the current adapter.
                if (!items.isEmpty()) {
                    Context context = recyclerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    RecyclerView.Adapter trainerSessionAdapter = new TrainerSessionAdapter(context, items);
                    adapter = trainerSessionAdapter;
                } else {
                    return;
                }
            } else if (kotlin.text.StringsKt.equals(overview.getType(), "review", true)) {
                ArrayList<TrainerDetailsDataClass.Review> items = new ArrayList<>();
                ArrayList<TrainerDetailsDataClass.Review> review = overview.getReview();
                // Throws if a review overview has no review list.
                Intrinsics.checkNotNull(review);
                items.addAll(review);
                if (!items.isEmpty()) {
                    Context context = recyclerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    RecyclerView.Adapter trainerRatingAdapter = new TrainerRatingAdapter(context, items);
                    adapter = trainerRatingAdapter;
                } else {
                    return;
                }
            } else {
                // Any other type returns here, so the list keeps its previous adapter.
                return;
            }
            // Reached only when one of the three branches has built an adapter.
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setOverview(TrainerDetailsDataClass.Overview overview) {
        mOverview = overview;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public void setHandler(TrainerTitleAdapter.TrainerTitleViewHolder trainerTitleViewHolder) {
    }
}
