/*
 * Declares the binding base for a program session row. It keeps final references to its card,
 * image, button, progress-bar and text views, and three bindable variables: the session, its
 * position and a session view holder. A concrete subclass supplies every resolved view through the
 * constructor and implements the three setters, which are expected to store the value and schedule
 * a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.ProgramDetailsDataClass;

import app.loginredirect.SessionAdapter;

public abstract class ProgramSessionBinding extends ViewDataBinding {
  public final MaterialCardView card;

  public final MaterialTextView titleText;

  public final AppCompatImageView thumbnailImage;

  public final AppCompatImageView lockIcon;

  public final MaterialTextView subtitleText;

  public final AppCompatImageButton playButton;

  public final AppCompatImageButton downloadButton;

  public final MaterialTextView durationText;

  public final ProgressBar progressBar;

  public final ProgressBar completionBar;

  public final AppCompatImageView badgeImage;

  public final MaterialTextView dateText;

  public final MaterialTextView timeText;

  public final MaterialTextView statusText;

  @Bindable
  public ProgramDetailsDataClass.Sessions sessions;

  /**
   * This is a primitive int, so it reads 0 until setPosition is called; there is no null state to
   * test for.
   */
  @Bindable
  public int position;

  @Bindable
  public SessionAdapter.SessionViewHolder handler;

  /**
   * All parameters are positional, and several share a type (five text views, two image buttons,
   * two progress bars). The caller must keep this exact order, because a swapped pair still
   * compiles and would bind the wrong view.
   */
  public ProgramSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, MaterialTextView titleText, AppCompatImageView thumbnailImage,
      AppCompatImageView lockIcon, MaterialTextView subtitleText, ConstraintLayout layout,
      AppCompatImageButton playButton, AppCompatImageButton downloadButton,
      MaterialTextView durationText, ProgressBar progressBar, ProgressBar completionBar,
      AppCompatImageView badgeImage, MaterialTextView dateText, MaterialTextView timeText,
      MaterialTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.lockIcon = lockIcon;
    this.subtitleText = subtitleText;
    this.playButton = playButton;
    this.downloadButton = downloadButton;
    this.durationText = durationText;
    this.progressBar = progressBar;
    this.completionBar = completionBar;
    this.badgeImage = badgeImage;
    this.dateText = dateText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  /**
   * The nullable setters accept a missing session or handler. setPosition takes a plain int with
   * no range check here.
   */
  public abstract void setSessions(@Nullable ProgramDetailsDataClass.Sessions data);

  public abstract void setPosition(int position);

  public abstract void setHandler(@Nullable SessionAdapter.SessionViewHolder handler);
}
