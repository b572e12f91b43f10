/*
 * Binds one selectable logout-reason row made of a check box and a comment text. Each of the two
 * views gets its own click callback, with ids 1 and 2, and a tap on either one hands the current
 * LogoutComments to the presenter's bind method. setPresenter marks bit 0x1 and setLogoutComments
 * bit 0x2. executeBindings attaches both listeners only on the 0x4 construction pass and updates
 * the comment text when 0x2 or 0x4 is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.LogoutComments;

import app.profile.update.LogoutCommentsAdapter;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LogoutCommentItemBinding extends LogoutCommentsBaseBinding implements ItemClickListener.OnItemClickListener {
  public final View.OnClickListener mCallback3;

  public final View.OnClickListener mCallback4;

  public long mDirtyFlags;

  public final ConstraintLayout mboundView0;

  public LogoutCommentItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Three slots: the root at 0, the check box at 1 and the comment text at 2, matching the casts
    // in the private constructor.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, null));
  }

  // Takes the views of a single mapping pass over the layout
  private LogoutCommentItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (AppCompatCheckBox)paramArrayOfObject[1], (MaterialTextView)paramArrayOfObject[2]);
    this.mDirtyFlags = -1L;
    AppCompatCheckBox appCompatCheckBox = this.checkBox;
    appCompatCheckBox.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    MaterialTextView materialTextView = this.commentText;
    materialTextView.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // The ids 1 and 2 are what onItemClick switches on; an id other than 1 or 2
    // is ignored.
    this.mCallback4 = new ItemClickListener(this, 2);
    this.mCallback3 = new ItemClickListener(this, 1);
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  public final void onItemClick(int paramInt, View paramView) {
    // Id 1 comes from the check box and id 2 from the comment text; both branches pass the same
    // presenter and data to bind, so a tap on either view has the same effect.
    if (paramInt != 1) {
      if (paramInt != 2)
        return; 
      LogoutCommentsAdapter.ViewHolder viewHolder1 = this.presenter;
      LogoutComments logoutComments1 = this.logoutComments;
      // Skipped when no presenter is set; logoutComments may still be null at this point and is
      // passed on unchanged.
      if (viewHolder1 != null)
        viewHolder1.bind(logoutComments1); 
    } else {
      LogoutCommentsAdapter.ViewHolder viewHolder1 = this.presenter;
      LogoutComments logoutComments1 = this.logoutComments;
      if (viewHolder1 != null)
        viewHolder1.bind(logoutComments1); 
    } 
  }

  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String str = null;
    LogoutComments logoutComments = this.logoutComments;
    // Mask 0x6 is the data bit 0x2 together with the construction bit 0x4, so a change to the
    // presenter alone (0x1) leaves the text untouched.
    long l1 = l & 0x6L;
    if (l1 != 0L && logoutComments != null)
      str = logoutComments.getComment(); 
    // The listeners are installed once, on the construction pass; nothing in this class removes
    // them on later rebinds.
    if ((l & 0x4L) != 0L) {
      this.checkBox.setOnClickListener(this.mCallback3);
      this.commentText.setOnClickListener(this.mCallback4);
    } 
    if (l1 != 0L)
      TextViewBindingAdapter.setText(this.commentText, str); 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void setLogoutComments(LogoutComments paramLogoutComments) {
    this.logoutComments = paramLogoutComments;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public void setPresenter(LogoutCommentsAdapter.ViewHolder paramViewHolder) {
    this.presenter = paramViewHolder;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(53);
    requestRebind();
  }
}
