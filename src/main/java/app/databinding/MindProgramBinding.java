/*
 * Declares the base for a mind-program card with a card, an image, a root layout and a title. It
 * holds the program data and the view holder that a subclass binds through the two abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mind.ui.MindProgramAdapter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.MindDataClass;

public abstract class MindProgramBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final AppCompatImageView imageView;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleView;

    /**
     * Stored by the subclass's `setProgramData` for its own `executeBindings` to read.
     */
    public MindDataClass.ProgramData mProgramData;

    /**
     * Holds the view holder passed to `setPresenter`.
     */
    public MindProgramAdapter.ProgramViewHolder mPresenter;

    // The second image view is passed in but not kept as a field
    public MindProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView cardView, androidx.appcompat.widget.AppCompatImageView favorite,
        AppCompatImageView imageView, ConstraintLayout rootLayout,
        MaterialTextView titleView
    ) {
        // Only four of the five passed views are kept; the rest are stored in the order given.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    /**
     * Implemented by the subclass, which stores the value and requests a rebind.
     */
    public abstract void setProgramData(MindDataClass.ProgramData ProgramData);

    public abstract void setPresenter(MindProgramAdapter.ProgramViewHolder Presenter);
}
