/*
 * Binds a trainer overview to a title text and a detail list. `setOverview` stores the overview in
 * the inherited field and sets bit `0x1`. `executeBindings` runs on that bit or on the first-bind
 * bit `0x4` and reads the title. It then fills the list with a language adapter or an expertise
 * adapter when the type and the title both name that section. Otherwise the list keeps its
 * adapter. The title text is written after the list step.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.trainer.adapter.TrainerExpertiseAdapter;
import app.trainer.adapter.TrainerLanguageAdapter;
import app.trainer.adapter.TrainerOverviewAdapter;
import com.garnero.app.R;
import com.garnero.app.model.TrainerDetailsDataClass;

import java.util.ArrayList;
import java.util.Objects;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrainerDetailsBinding extends TrainerOverviewBinding2 {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final RecyclerView recycler;

    public long mDirtyFlags = -1L;

    public TrainerDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots are filled: the root in slot 0, the overview text in slot 1, which goes to
        // the superclass, and the recycler in slot 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private TrainerDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (com.google.android.material.textview.MaterialTextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recycler.setTag(null);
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
        com.garnero.app.model.TrainerDetailsDataClass.Overview overview = this.overview;
        java.lang.String title = null;

        // Mask `0x5` is the overview bit `0x1` plus the first-bind bit `0x4`; after construction
        // `0x4 & 0x5` is 4, and after `setOverview` `0x1 & 0x5` is 1.
        if ((dirtyFlags & 0x5L) != 0) {
            if (overview != null) {
                // With no overview the title stays null.
                title = overview.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            RecyclerView view = this.recycler;
            // The overview type and title pick the list adapter
            if ("Language".equalsIgnoreCase(overview.getType()) && "Language".equalsIgnoreCase(overview.getTitle())) {
                ArrayList<TrainerDetailsDataClass.LanguageData> list = new ArrayList<>();
                ArrayList<TrainerDetailsDataClass.LanguageData> languageData = overview.getLanguage_data();
                // A missing language list throws a `NullPointerException`, which ends the pass
                // before the title text is set.
                Objects.requireNonNull(languageData);
                list.addAll(languageData);
                // An empty list skips `setAdapter`, so the recycler keeps its earlier adapter.
                if (!list.isEmpty()) {
                    Context context = view.getContext();
                    view.setAdapter(new TrainerLanguageAdapter(context, list));
                }
            }
            // This is a separate check, not an else branch, but a type cannot equal both words, so
            // at most one adapter is set per pass.
            if ("Expertise".equalsIgnoreCase(overview.getType()) && "Expertise".equalsIgnoreCase(overview.getTitle())) {
                ArrayList<TrainerDetailsDataClass.ExpertiseData> list = new ArrayList<>();
                ArrayList<TrainerDetailsDataClass.ExpertiseData> expertiseData = overview.getExpertise_data();
                // A missing expertise list throws a `NullPointerException` here, as in the
                // language case.
                Objects.requireNonNull(expertiseData);
                list.addAll(expertiseData);
                if (!list.isEmpty()) {
                    Context context = view.getContext();
                    view.setAdapter(new TrainerExpertiseAdapter(context, list));
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs after the list step, so an exception there leaves the old title in place.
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
    public void setOverview(com.garnero.app.model.TrainerDetailsDataClass.Overview Overview) {
        this.overview = Overview;
        synchronized (this) {
            // Bit 0x1 marks the overview as changed; notifyPropertyChanged(16) notifies listeners of that property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setPresenter(TrainerOverviewAdapter.TrainerOverviewViewHolder Presenter) {
    }
}
