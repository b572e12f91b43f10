/*
 * Declares the abstract binding for a resumed-data row. It keeps the presenter and resumed data
 * variables along with the card, image, text and container views. A subclass implements the two
 * setters, which store those variables and refresh the views.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.HomeDataClass;

import app.home.adapter.ResumeAdapter;

public abstract class HomeResumedItemBinding extends ViewDataBinding {

  public ResumeAdapter.HomeResumedPresenter mPresenter;

  public HomeDataClass.ResumedData mResumed;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView text;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Each view argument is stored unchanged in the final field of the same name, and none may be
   * null.
   */
  public HomeResumedItemBinding(@Nullable java.lang.Object _bindingComponent, @NonNull
      android.view.View _root, int _localFieldCount, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView text,
      @NonNull ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.text = text;
    this.container = container;
  }

  public abstract void setPresenter(@Nullable ResumeAdapter.HomeResumedPresenter presenter);

  public abstract void setResumed(@Nullable HomeDataClass.ResumedData resumed);
}
