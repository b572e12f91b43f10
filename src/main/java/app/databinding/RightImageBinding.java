/*
 * Abstract binding for a trainer session card with ten views: a card, titles, images, a close
 * button, a price, a progress bar and extra texts. It also keeps the last session view holder and
 * right-image data passed to the setters, which the implementation overrides to refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.TrainerDetailsDataClass;
import app.trainer.adapter.TrainerSessionAdapter;

public abstract class RightImageBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final AppCompatImageView imageView;
    public final AppCompatImageButton closeButton;
    public final MaterialTextView priceText;
    public final ProgressBar progressBar;
    public final AppCompatImageView iconView;
    public final MaterialTextView secondaryText;
    public final MaterialTextView footerText;

    /**
     * Holder passed to setViewModel, stored next to the data.
     */
    public TrainerSessionAdapter.TrainerSessionViewHolder mViewModel;

    /**
     * Data passed to setRightImage. It stays null until the first call.
     */
    public TrainerDetailsDataClass.RightImageData mRightImage;

    /**
     * Takes every view already resolved and only assigns fields. All ten must be supplied in this
     * order: card, title, subtitle, image, close button, price, progress bar, icon, secondary
     * text, footer.
     */
    public RightImageBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialCardView cardView,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            AppCompatImageView imageView,
            AppCompatImageButton closeButton,
            MaterialTextView priceText,
            ProgressBar progressBar,
            AppCompatImageView iconView,
            MaterialTextView secondaryText,
            MaterialTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.closeButton = closeButton;
        this.priceText = priceText;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.secondaryText = secondaryText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(app.trainer.adapter.TrainerSessionAdapter.TrainerSessionViewHolder viewModel);
    /**
     * Subclasses call requestRebind() after this, so a new value is rendered on the next binding pass.
     */
    public abstract void setRightImage(TrainerDetailsDataClass.RightImageData rightImage);
}
