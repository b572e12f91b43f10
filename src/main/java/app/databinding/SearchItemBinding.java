/*
 * Binds one search result row: an image loaded from the item's image string, the item's name, and
 * a tap anywhere on the row that passes the item id as a string to the adapter's listener.
 * sViewsWithIds lists the views that carry ids but no bindings, so that mapBindings places them in
 * slots 3 to 6 for the base class. setSearchData marks bit 0x1 and setPresenter 0x2.
 * executeBindings refreshes the image and text when 0x1 or 0x4 is set and attaches the row
 * listener only on the 0x4 pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.SearchDataClass;

import app.binding.BindingAdapters;
import app.search.adapter.SearchDataAdapter;
import app.ui.click.ItemClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchItemBinding extends SearchItemBaseBinding implements ItemClickListener.OnItemClickListener {
  /**
   * Maps view resource ids to slot indexes in the array that mapBindings returns; indexes 0 to 2
   * are left for the tagged bound views.
   */
  public static final SparseIntArray sViewsWithIds;

  public final View.OnClickListener mCallback1;

  public long mDirtyFlags;

  public final ConstraintLayout mboundView0;

  public final AppCompatImageView audioIcon;

  public final MaterialTextView titleView;

  static {
    SparseIntArray sparseIntArray1 = new SparseIntArray();
    sViewsWithIds = sparseIntArray1;
    sparseIntArray1.put(R.id.card, 3);
    sparseIntArray1.put(R.id.ic_audio, 4);
    sparseIntArray1.put(R.id.ic_premium, 5);
    sparseIntArray1.put(R.id.title, 6);
  }

  public SearchItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Seven slots: 0 for the root, 1 for the audio icon and 2 for the title as bound views, and 3
    // to 6 for the id-only views listed in sViewsWithIds.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, null, sViewsWithIds));
  }

  // Takes the views of a single mapping pass over the layout
  private SearchItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slots 3 to 6 go to the base class, while the bound views in slots 1 and 2 are kept in this
    // class's own fields below.
    super(paramDataBindingComponent, paramView, 0, (MaterialCardView)paramArrayOfObject[3], (AppCompatImageView)paramArrayOfObject[4], (AppCompatImageView)paramArrayOfObject[5], (MaterialTextView)paramArrayOfObject[6]);
    this.mDirtyFlags = -1L;
    ConstraintLayout constraintLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    AppCompatImageView appCompatImageView = (AppCompatImageView)paramArrayOfObject[1];
    this.audioIcon = appCompatImageView;
    appCompatImageView.setTag(null);
    MaterialTextView materialTextView = (MaterialTextView)paramArrayOfObject[2];
    this.titleView = materialTextView;
    materialTextView.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    this.mCallback1 = new ItemClickListener(this, 1);
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  public final void onItemClick(int paramInt, View paramView) {
    SearchDataClass searchDataClass = this.searchData;
    SearchDataAdapter.SearchDataViewHolder searchDataViewHolder = this.presenter;
    // Only the presenter is null-checked; searchData is dereferenced for its id, so data must be
    // bound before a tap. The id is turned into a string before the listener is invoked.
    if (searchDataViewHolder != null)
      searchDataViewHolder.getAdapter().listener.invoke(String.valueOf(searchDataClass.getId())); 
  }

  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    SearchDataClass searchDataClass = this.searchData;
    // Mask 0x5 is the data bit 0x1 together with the construction bit 0x4: the first pass passes a
    // null image and name, a later setSearchData refreshes both, and setPresenter (0x2) refreshes
    // neither.
    long l1 = l & 0x5L;
    String str1 = null;
    String str2 = null;
    if (l1 != 0L && searchDataClass != null) {
      str2 = searchDataClass.getName();
      str1 = searchDataClass.getImage();
    } 
    if ((l & 0x4L) != 0L)
      this.mboundView0.setOnClickListener(this.mCallback1); 
    if (l1 != 0L) {
      BindingAdapters.loadImage(this.audioIcon, str1);
      TextViewBindingAdapter.setText(this.titleView, str2);
    } 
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
  public void setSearchData(SearchDataClass paramSearchDataClass) {
    this.searchData = paramSearchDataClass;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public void setPresenter(SearchDataAdapter.SearchDataViewHolder paramSearchDataViewHolder) {
    this.presenter = paramSearchDataViewHolder;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(53);
    requestRebind();
  }
}
