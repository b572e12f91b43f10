/*
 * Binds one program search result: the result's image goes into a thumbnail, and taps on the card
 * and on two image buttons all reach onItemClick through ItemClickListener. Setters mark bits in
 * dirtyFlags, 0x1 for the result and 0x2 for the presenter, and request a rebind. The constructor
 * marks 0x4 so the first bind attaches the three listeners, which happens only once.
 * executeBindings reloads the thumbnail when the result changes or on that first bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import app.binding.BindingAdapters;
import com.garnero.app.model.SearchMultipleClass;
import app.search.adapter.SearchProgramAdapter;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;

public class SearchResultItemBinding2 extends SearchItemBinding2 implements ItemClickListener.OnItemClickListener {
    /**
     * Slots 5 to 8 are found by view id: the audio and premium icons, then the title and name
     * views.
     */
    public static final android.util.SparseIntArray viewIdMap;

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView thumbnail;

    public final View.OnClickListener audioClickListener;
    public final View.OnClickListener premiumClickListener;
    public final View.OnClickListener cardClickListener;

    public long dirtyFlags;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ic_audio, 5);
        viewIdMap.put(R.id.ic_premium, 6);
        viewIdMap.put(R.id.title, 7);
        viewIdMap.put(R.id.name, 8);
    }

    public SearchResultItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Nine slots: 0 to 4 for the root layout, card, thumbnail and two buttons, and 5 to 8 from
        // viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private SearchResultItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (MaterialCardView) bindings[1],
                (AppCompatImageView) bindings[5],
                (AppCompatImageButton) bindings[4],
                (AppCompatImageButton) bindings[3],
                (AppCompatImageView) bindings[6],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[7]);

        this.dirtyFlags = -1;

        this.cardView.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (AppCompatImageView) bindings[2];
        this.thumbnail.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // listeners
        this.premiumClickListener = new ItemClickListener(this, 2);
        this.audioClickListener = new ItemClickListener(this, 3);
        this.cardClickListener = new ItemClickListener(this, 1);

        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        SearchMultipleClass.ProgramResult programResult;
        SearchProgramAdapter.ProgramViewHolder presenter;

        // All three ids end in presenter.openResult with the current result, so a tap on the card
        // or on either button does the same thing; other ids are ignored, and a null presenter
        // drops the tap.
        switch (position) {
            case 1:
                programResult = this.mProgramResult;
                presenter = this.mPresenter;
                if (presenter != null) presenter.openResult(programResult);
                break;
            case 2:
                programResult = this.mProgramResult;
                presenter = this.mPresenter;
                if (presenter != null) presenter.openResult(programResult);
                break;
            case 3:
                programResult = this.mProgramResult;
                presenter = this.mPresenter;
                if (presenter != null) presenter.openResult(programResult);
                break;
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String image = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SearchMultipleClass.ProgramResult programResult = this.mProgramResult;

        // 0x5 selects a result change (0x1) and the first bind (0x4); a presenter change alone
        // updates nothing here.
        long flags = dirtyFlags & 0x5L;
        if (flags != 0 && programResult != null) {
            image = programResult.getImage();
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.cardClickListener);
            // previousButton gets the id-3 listener and nextButton the id-2 listener; either tap
            // opens the result.
            this.previousButton.setOnClickListener(this.audioClickListener);
            this.nextButton.setOnClickListener(this.premiumClickListener);
        }

        if (flags != 0) {
            // Runs with a null image when no result is set yet, for example on a first bind before
            // setProgramData.
            BindingAdapters.loadImage(this.thumbnail, image);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setProgramResult(SearchMultipleClass.ProgramResult data) {
        // Stored before the bit is set so the scheduled rebind reads the new result.
        this.mProgramResult = data;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public void setPresenter(SearchProgramAdapter.ProgramViewHolder presenter) {
        // Only 0x2 is set; because executeBindings does not test it, the new presenter takes
        // effect at the next tap.
        this.mPresenter = presenter;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
}
