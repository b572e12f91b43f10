/*
 * Declares the two text views of a mind list row, description and title, and the slots for its
 * MindDataClass data and MindAdapter holder, which change through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.MindDataClass;

import app.mind.ui.MindAdapter;

public abstract class MindItemBinding extends ViewDataBinding {
  public MindDataClass mMindData;

  public MindAdapter.MindViewHolder mMindPresenter;

  public final MaterialTextView descriptionView;

  public final MaterialTextView titleView;

  /**
   * The first text argument becomes the description view and the second the title; both have the
   * same type, so only the order tells them apart.
   */
  public MindItemBinding(Object paramObject, View paramView, int paramInt, MaterialTextView paramMaterialTextView1, MaterialTextView paramMaterialTextView2) {
    super(paramObject, paramView, paramInt);
    this.descriptionView = paramMaterialTextView1;
    this.titleView = paramMaterialTextView2;
  }

  public abstract void setMindData(MindDataClass paramData);

  public abstract void setMindPresenter(MindAdapter.MindViewHolder paramViewHolder);
}
