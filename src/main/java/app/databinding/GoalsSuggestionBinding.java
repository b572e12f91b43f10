/*
 * Base binding for a goal suggestion card. It holds the image, button, session and title views and
 * the Data and SuggestionViewHolder that subclasses bind. The constructor stores those four views,
 * and the setters are left to subclasses such as GoalsSuggestionBindingImpl.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import app.goals.SuggestionAdapter;
import com.garnero.app.model.GoalsSuggestionData;

public abstract class GoalsSuggestionBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final MaterialButton button;
    public final MaterialTextView sessionText;
    public final MaterialTextView titleText;

    /**
     * GoalsSuggestionBindingImpl's setters assign these fields, and both its executeBindings and
     * its click handler read them.
     */
    public GoalsSuggestionData.Data data;
    public SuggestionAdapter.SuggestionViewHolder presenter;

    public GoalsSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card,
             AppCompatImageView image,  MaterialButton button,  MaterialTextView sessionText,  MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.image = image;
        this.button = button;
        this.sessionText = sessionText;
        this.titleText = titleText;
    }
    
    public abstract void setData(
            GoalsSuggestionData.Data data);

    public abstract void setPresenter(
            SuggestionAdapter.SuggestionViewHolder presenter);
}
