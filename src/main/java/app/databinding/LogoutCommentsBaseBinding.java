package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.LogoutComments;
import app.profile.update.LogoutCommentsAdapter;

/**
 * Base for a logout reason row: a check box and its comment text, with the comment and the
 * presenter kept for binding.
 */
public abstract class LogoutCommentsBaseBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;
    public final MaterialTextView commentText;

    public LogoutComments logoutComments;

    public LogoutCommentsAdapter.ViewHolder presenter;

    public LogoutCommentsBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     AppCompatCheckBox checkBox, MaterialTextView commentText) {
        // localFieldCount is the number of observable fields the binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.commentText = commentText;
    }

    /**
     * Subclasses decide which views change when the comment or the presenter is set.
     */
    public abstract void setLogoutComments(// Unknown nullity
                                           LogoutComments comments);

    public abstract void setPresenter(// Unknown nullity
                                      LogoutCommentsAdapter.ViewHolder presenter);
}
