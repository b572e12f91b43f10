/*
 * Binds one bookmark to its row. Each setter stores a value, sets a dirty bit and requests a
 * rebind, and executeBindings later writes the bookmark's image, name and combined level/session
 * text into the views. Dirty bits live in mDirtyFlags and are guarded by synchronizing on this;
 * executeBindings reads and clears them in one step. Clicks on the root layout or on the bookmark
 * button reach onItemClick through two ItemClickListener callbacks, and onItemClick forwards the
 * current bookmark to the presenter's openBookmark.
 */
package app.databinding;

import common.helpers.ResponseUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garnero.app.R;

import app.goals.adapter.BookmarkAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BookmarkItemBindingImpl extends BookmarkItemBinding implements app.ui.click.ItemClickListener.OnItemClickListener {

    /**
     * Maps the ids of views that have no binding expression to their slots in the array that
     * mapBindings fills: card goes to 5, the audio icon to 6 and the premium icon to 7. Tagged
     * views take slots 0 to 4, so an array of 8 covers every index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.ic_audio, 6);
        sViewsWithIds.put(R.id.ic_premium, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView mboundView4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, but the constructor replaces this with only the initial-bind bit
     * before the first rebind.
     */
    public long mDirtyFlags = -1L;

    public BookmarkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private BookmarkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the super constructor's parameter order: card is slot 5, audioIcon
        // 6, bookmarkButton 2, premiumIcon 7 and titleText 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.bookmarkButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the library find the
        // binding again from the view.
        root.setTag(R.id.dataBinding, this);
        // The source ids 1 and 2 must match the cases in onItemClick.
        mCallback1 = new app.ui.click.ItemClickListener(this, 1);
        mCallback2 = new app.ui.click.ItemClickListener(this, 2);
        // Only the initial bind is pending, so the first executeBindings attaches the click
        // listeners and fills the views even if no setter has run.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setter or the constructor until the
     * next executeBindings.
     */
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
    public void setBookmark(@Nullable com.garnero.app.model.BookmarkDataClass Bookmark) {
        this.mBookmark = Bookmark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable app.goals.adapter.BookmarkAdapter.BookmarkViewHolder Presenter) {
        // Only bit 0x2 is set, and no view block tests it (0x2 & 0x5 is 0). A new presenter
        // therefore changes no view; onItemClick reads mPresenter when the click happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // adds its bit to the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnero.app.model.BookmarkDataClass androidBookmark = mBookmark;
        java.lang.String androidBookmarkLevel = null;
        java.lang.String androidBookmarkLevelSession = null;
        java.lang.String androidBookmarkImage = null;
        java.lang.String androidBookmarkName = null;
        java.lang.String androidBookmarkSession = null;

        // Mask 0x5 is the bookmark bit (0x1) or the initial bind (0x4). For example, flags of 0x4
        // on the first pass, or 0x1 after setBookmark, both enter this block, while 0x2 alone does
        // not.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bookmark skips the getters. Level, session, image and name then stay
                // null, and combine is still called with two nulls.
                if (androidBookmark != null) {
                    // read androidBookmark.level
                    androidBookmarkLevel = androidBookmark.getLevel();
                    // read androidBookmark.image
                    androidBookmarkImage = androidBookmark.getImage();
                    // read androidBookmark.name
                    androidBookmarkName = androidBookmark.getName();
                    // read androidBookmark.session
                    androidBookmarkSession = androidBookmark.getSession();
                }


                // read ResponseUtils.combine(androidBookmark.level, androidBookmark.session)
                androidBookmarkLevelSession = ResponseUtils.combine(androidBookmarkLevel, androidBookmarkSession);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            app.binding.BindingAdapters.loadImage(this.mboundView1, androidBookmarkImage);
            TextViewBindingAdapter.setText(this.mboundView4, androidBookmarkName);
            TextViewBindingAdapter.setText(this.titleText, androidBookmarkLevelSession);
        }
        // Listeners are attached only on the initial-bind pass. They read mBookmark and mPresenter
        // when clicked, so they never need rebinding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bookmarkButton.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    /**
     * Both source 1 (the root layout) and source 2 (the bookmark button) call openBookmark with
     * the bookmark held at click time. Nothing happens while no presenter is set, and any other
     * source id is ignored.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean presenterJavaLangObjectNull = false;
        BookmarkAdapter.BookmarkViewHolder bookmarkViewHolder = mPresenter;
        com.garnero.app.model.BookmarkDataClass bookmark = mBookmark;



        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (bookmarkViewHolder) != (null);
                if (presenterJavaLangObjectNull) {




                    bookmarkViewHolder.openBookmark(bookmark);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (bookmarkViewHolder) != (null);
                if (presenterJavaLangObjectNull) {




                    bookmarkViewHolder.openBookmark(bookmark);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): bookmark
        flag 1 (0x2L): presenter
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
