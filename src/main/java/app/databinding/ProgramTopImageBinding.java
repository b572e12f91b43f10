/*
 * Abstract binding for a program header with an action button, a title and a subtitle. It declares
 * the topImageData and topImageHandler variables and the abstract setters through which subclasses
 * bind them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgramTopImageBinding extends ViewDataBinding {


   public final com.google.android.material.button.MaterialButton actionButton;
   public final com.google.android.material.textview.MaterialTextView titleView;
   public final com.google.android.material.textview.MaterialTextView subtitleView;

    // variables
  public  com.garnero.app.model.ProgramDetailsDataClass.TopImageData topImageData;

  public  app.loginredirect.YogaAdapter.YogaViewHolder topImageHandler;

    /**
     * The two text views share one type, so callers must pass the title before the subtitle;
     * swapping them would still compile.
     */
    public ProgramTopImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView card
        , com.google.android.material.button.MaterialButton actionButton
        , com.google.android.material.textview.MaterialTextView titleView
        , com.google.android.material.textview.MaterialTextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * Implementations are expected to store the data and schedule a rebind.
     */
    public abstract void setTopImageData(com.garnero.app.model.ProgramDetailsDataClass.TopImageData TopImageData);

    public abstract void setTopImageHandler(app.loginredirect.YogaAdapter.YogaViewHolder TopImageHandler);
}
