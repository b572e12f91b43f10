/*
 * Abstract binding for a program card item, holding six views and the current program and callback
 * values. Subclasses implement the two setters that receive these values.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import app.body.adapter.ProgramAdapter;
import com.garnero.app.model.BodyDataClass;

public abstract class ProgramItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final MaterialCardView card;

  public final MaterialTextView titleView;

  public final AppCompatImageView imageView;

  public final MaterialTextView subtitleView;

  public final MaterialTextView durationView;

  /**
   * Last program stored by a subclass's setProgram; null until one is stored.
   */
  public BodyDataClass.ProgramData mProgram;

  /**
   * Handler object for this item's clicks; null until a subclass stores one.
   */
  public ProgramAdapter.ProgramViewHolder mCallback;

  /**
   * Each view argument is kept in a final field, so the views stay fixed for the binding's
   * lifetime.
   */
  public ProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, MaterialCardView card, MaterialTextView titleView,
      AppCompatImageView imageView, MaterialTextView subtitleView, MaterialTextView durationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.card = card;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.durationView = durationView;
  }

  public abstract void setProgram(BodyDataClass.ProgramData program);

  public abstract void setCallback(ProgramAdapter.ProgramViewHolder callback);
}
