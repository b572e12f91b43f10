/*
 * Holds a recommended-trainer row's avatar image and the trainer and handler values it binds to; a
 * concrete binding implements the two setters to store them and update the avatar.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garnero.app.model.RecommendationDataClass;
import app.trainer.adapter.RecommendedAdapter;

public abstract class RecommendationTrainerBindingBase extends ViewDataBinding {

    public final AppCompatImageView avatarView;

    /**
     * Both fields are public and writable; assigning them directly skips the setters and so
     * requests no rebind.
     */
    public RecommendationDataClass.TrainerData trainer;
    public RecommendedAdapter.RecommendedViewHolder handler;
    
    public RecommendationTrainerBindingBase(Object bindingComponent, View view, int localFieldCount,
    	
            AppCompatImageView avatarView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.avatarView = avatarView;
    }

    public abstract void setTrainer(RecommendationDataClass.TrainerData trainer);
    public abstract void setHandler(RecommendedAdapter.RecommendedViewHolder handler);
}
