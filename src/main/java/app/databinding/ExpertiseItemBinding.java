/*
 * Abstract binding for an expertise list item, holding one title text view and the current
 * expertise value. Subclasses implement both setters and decide whether each value reaches the
 * view or is ignored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.TrainerDetailsDataClass;
import app.trainer.adapter.TrainerExpertiseAdapter;

public abstract class ExpertiseItemBinding extends ViewDataBinding {
  public final MaterialTextView title;

  public TrainerDetailsDataClass.ExpertiseData mExpertise;

  public ExpertiseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setExpertise(TrainerDetailsDataClass.ExpertiseData expertise);

  public abstract void setCallback(TrainerExpertiseAdapter.ExpertiseViewHolder callback);
}
