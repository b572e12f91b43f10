/*
 * Declares the abstract binding for a bookmark row. It holds the presenter and bookmark variables
 * and the audio, bookmark, premium and title views. A subclass implements the two setters, which
 * store those variables and refresh the views; the subclass reads both fields at bind time and
 * again at click time.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.BookmarkDataClass;

import app.goals.adapter.BookmarkAdapter;

public abstract class BookmarkItemBinding extends ViewDataBinding {

  public BookmarkAdapter.BookmarkViewHolder mPresenter;

  public BookmarkDataClass mBookmark;

  @NonNull
  public final AppCompatImageView audioIcon;

  @NonNull
  public final AppCompatImageView bookmarkButton;

  @NonNull
  public final AppCompatImageView premiumIcon;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The card argument is accepted but not kept in a field; only the four image and text views are
   * stored.
   */
  public BookmarkItemBinding(@Nullable java.lang.Object _bindingComponent, @NonNull
      android.view.View _root, int _localFieldCount, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView audioIcon, @NonNull AppCompatImageView bookmarkButton,
      @NonNull AppCompatImageView premiumIcon, @NonNull MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioIcon = audioIcon;
    this.bookmarkButton = bookmarkButton;
    this.premiumIcon = premiumIcon;
    this.titleText = titleText;
  }

  public abstract void setPresenter(@Nullable BookmarkAdapter.BookmarkViewHolder presenter);

  public abstract void setBookmark(@Nullable BookmarkDataClass bookmark);
}
