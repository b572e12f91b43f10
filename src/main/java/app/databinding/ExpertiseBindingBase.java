/*
 * Declares the view and data fields of an expertise row: one text view fixed at construction and a
 * mutable expertise value, with abstract setters that a concrete binding implements to store the
 * expertise and a handler and refresh the view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.BookTrainerDataClass;
import app.trainer.adapter.BookTrainerExpertiseAdapter;

public abstract class ExpertiseBindingBase extends ViewDataBinding {

    public final MaterialTextView expertiseView;

    public BookTrainerDataClass.ExpertiseData expertise;
    
    public ExpertiseBindingBase(Object bindingComponent, View view, int localFieldCount,
    	
            MaterialTextView expertiseView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.expertiseView = expertiseView;
    }

    public abstract void setExpertise(BookTrainerDataClass.ExpertiseData expertise);
    public abstract void setHandler(BookTrainerExpertiseAdapter.ExpertiseViewHolder handler);
}
