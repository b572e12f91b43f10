/*
 * Declares the abstract binding for a trainer category row. It holds the presenter and category
 * data variables plus the image and button views, and a subclass implements the setters and fills
 * the views.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garnero.app.model.ChooseTrainerDataClass;

import app.trainer.adapter.ChooseTrainerAdapter;

public abstract class ChooseTrainerItemBinding extends ViewDataBinding {

  public ChooseTrainerAdapter.ChooseTrainerViewHolder mPresenter;

  public ChooseTrainerDataClass.CategoryData mCategoryData;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageButton button;

  /**
   * Only the image and button are passed up here; the subclass keeps the row's other views itself.
   */
  public ChooseTrainerItemBinding(@Nullable java.lang.Object _bindingComponent,
      @NonNull android.view.View _root, int _localFieldCount, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.button = button;
  }

  public abstract void setPresenter(@Nullable ChooseTrainerAdapter.ChooseTrainerViewHolder presenter);

  public abstract void setCategoryData(@Nullable ChooseTrainerDataClass.CategoryData categoryData);
}
