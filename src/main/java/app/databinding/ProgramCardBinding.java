/*
 * Abstract binding for a program card: a card with a container, two images and a title text. It
 * also holds the last view holder and program data given to the setters. The implementation
 * renders the program fields and reads both stored values when the card is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.HomeDataClass;
import app.home.adapter.ProgramAdapter;

public abstract class ProgramCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ConstraintLayout container;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView premiumIcon;
    public final MaterialTextView titleText;

    /**
     * Read only by the click handler. That handler takes its context from this holder's adapter
     * and does nothing while this field is null.
     */
    public ProgramAdapter.ProgramViewHolder mViewModel;

    /**
     * Program shown on the card. Its id and name are also read on click.
     */
    public HomeDataClass.ProgramData mProgram;

    public ProgramCardBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialCardView cardView,
            ConstraintLayout container,
            AppCompatImageView thumbnail,
            AppCompatImageView premiumIcon,
            MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.thumbnail = thumbnail;
        this.premiumIcon = premiumIcon;
        this.titleText = titleText;
    }

    /**
     * Setting it marks bit 0x2, which executeBindings() never checks, so the views are not re-rendered.
     */
    public abstract void setViewModel(app.home.adapter.ProgramAdapter.ProgramViewHolder viewModel);
    public abstract void setProgram(com.garnero.app.model.HomeDataClass.ProgramData program);
}
