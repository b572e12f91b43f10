/*
 * Declares the base for a search program card with image, navigation and play controls and two
 * text views. It holds the program result and the view holder that a subclass binds through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.search.adapter.SearchProgramAdapter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.SearchMultipleClass;

public abstract class SearchItemBinding2 extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final AppCompatImageView imageView;
    public final AppCompatImageButton previousButton;
    public final AppCompatImageButton nextButton;
    public final AppCompatImageView playIcon;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    /**
     * Stored by the subclass's `setProgramResult` for its binding pass.
     */
    public SearchMultipleClass.ProgramResult mProgramResult;

    /**
     * Holds the view holder given to `setPresenter`.
     */
    public SearchProgramAdapter.ProgramViewHolder mPresenter;

    public SearchItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView cardView, AppCompatImageView imageView,
        AppCompatImageButton previousButton, AppCompatImageButton nextButton,
        AppCompatImageView playIcon, MaterialTextView titleView, MaterialTextView subtitleView
    ) {
        // All seven views are final and set only here, in the order of the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.playIcon = playIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Subclasses store the result and schedule a rebind.
     */
    public abstract void setProgramResult(SearchMultipleClass.ProgramResult ProgramResult);

    public abstract void setPresenter(SearchProgramAdapter.ProgramViewHolder Presenter);

}
