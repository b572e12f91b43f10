/*
 * Binds one downloaded session row: the program name and session text fill two text views, a
 * thumbnail is loaded with Glide from the stored image path, and three views forward clicks to the
 * presenter. In mDirtyFlags, 0x1 marks the download, 0x2 the downloaded flag, 0x4 the presenter
 * and 0x8 the first full bind. Each setter sets its bit and requests a rebind, and executeBindings
 * consumes the bits under the lock. The downloaded flag decides whether the card and the second
 * image accept clicks.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.garnero.app.R;
import app.ui.click.ItemClickListener;

import java.io.File;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserDownloadItemBinding extends app.databinding.UserDownloadsItemBinding implements ItemClickListener.OnItemClickListener {
  /**
   * Maps view ids to slots 7, 8 and 9 of the ten-slot bindings array; the other slots are found by
   * layout tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraint, 7);
    sViewsWithIds.put(R.id.ic_audio, 8);
    sViewsWithIds.put(R.id.ic_premium, 9);
  }
  public long mDirtyFlags = -1L;
  // views
  public final androidx.appcompat.widget.AppCompatImageView mboundView3;
  public final androidx.appcompat.widget.AppCompatImageView mboundView4;
  public final com.google.android.material.textview.MaterialTextView mboundView6;
  // listeners
  public final android.view.View.OnClickListener mCallback5;
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback4;

  public UserDownloadItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private UserDownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
    this.container.setTag(null);
    this.cardView.setTag(null);
    this.downloadIcon.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (com.google.android.material.textview.MaterialTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback5 = new ItemClickListener(this, 2);
    mCallback6 = new ItemClickListener(this, 3);
    mCallback4 = new ItemClickListener(this, 1);
    synchronized(this) {
        // Bit 0x8 is the first full bind, so every branch of executeBindings runs once.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setDownload(com.garnero.app.model.UserDownloads Download) {
    this.mDownload = Download;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  @Override
  public void setDownloaded(java.lang.Boolean Downloaded) {
    this.mDownloaded = Downloaded;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  @Override
  public void setDownloadPresenter(app.goals.adapter.DownloadsAdapter.DownloadsViewHolder DownloadPresenter) {
    this.mDownloadPresenter = DownloadPresenter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(53);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garnero.app.model.UserDownloads download = mDownload;
    java.lang.Boolean downloaded = mDownloaded;
    java.lang.String downloadProgramSession = null;
    java.lang.String downloadImagePath = null;
    java.lang.String downloadProgramName = null;

    // Mask 0x9 is a download change or the first bind. Changing only the downloaded flag or the
    // presenter leaves the image and texts alone.
    if ((dirtyFlags & 0x9L) != 0) {
        if (download != null) {
            // read download.programSession
            downloadProgramSession = download.getProgramSession();
            // read download.imagePath
            downloadImagePath = download.getImagePath();
            // read download.programName
            downloadProgramName = download.getProgramName();
        }
    }
    boolean safeUnboxDownloaded = false;

    // Mask 0xa is a downloaded change or the first bind; a null flag counts as false.
    if ((dirtyFlags & 0xaL) != 0) {
        if (downloaded != null) {
            safeUnboxDownloaded = downloaded;
        }
    }

    // The card gets source id 2 and the second image id 3, reattached on each downloaded change.
    if ((dirtyFlags & 0xaL) != 0) {
      this.cardView.setOnClickListener(mCallback5);
      // setClickable runs after setOnClickListener, which itself makes a view clickable, so the
      // final state follows the flag. Example: setDownloaded(false) leaves the card's listener set
      // but the card not clickable.
      this.cardView.setClickable(safeUnboxDownloaded);
      this.mboundView4.setOnClickListener(mCallback6);
      this.mboundView4.setClickable(safeUnboxDownloaded);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Source id 1; set once on the first bind, and its clickable state is not tied to the
      // downloaded flag.
      this.downloadIcon.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      ImageView imageView = this.mboundView3;
      // A path that does not contain this folder name is treated as a bare file name and becomes a
      // file URI under the app's external pictures folder. Example: "a.jpg" resolves there, while
      // a path containing the folder name, or null, goes to Glide unchanged.
      String directory = new File(Environment.DIRECTORY_PICTURES).toString();
      // a bare file name is resolved against the app's external pictures folder
      Object model = downloadImagePath != null && !kotlin.text.StringsKt.contains(downloadImagePath, directory, false)
          ? Uri.fromFile(new File(imageView.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), downloadImagePath))
          : downloadImagePath;
      // The trainer drawable serves as placeholder while the image loads.
      Glide.with(imageView.getContext()).load(model).placeholder(R.drawable.trainer).into(imageView);
      TextViewBindingAdapter.setText(this.mboundView6, downloadProgramName);
      // The title view shows the session and the other text view the program name.
      TextViewBindingAdapter.setText(this.titleView, downloadProgramSession);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // download
    com.garnero.app.model.UserDownloads download = mDownload;
    // presenter
    app.goals.adapter.DownloadsAdapter.DownloadsViewHolder presenter = mDownloadPresenter;

    // The card and the second image both call playDownload, while the download icon calls
    // presenterUpdate instead. Without a presenter, every click is dropped.
    switch(sourceId) {
      case 2: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.playDownload(download);
        }
        break;
      }
      case 1: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.presenterUpdate(download);
        }
        break;
      }
      case 3: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.playDownload(download);
        }
        break;
      }
    }
  }
}
