/*
 * Abstract binding for a ConstraintLayout whose six TextView labels are laid out against
 * guidelines. It declares no data variables, so it only exposes the root layout and the labels as
 * final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintGuidelinesBinding extends ViewDataBinding {


   public final androidx.constraintlayout.widget.ConstraintLayout root;
   public final android.widget.TextView topLabel;
   public final android.widget.TextView subLabel;
   public final android.widget.TextView valueLabel;
   public final android.widget.TextView unitLabel;
   public final android.widget.TextView nameLabel;
   public final android.widget.TextView extraLabel;

    /**
     * The six labels share one type, so callers must pass them in exactly this parameter order; a
     * swapped pair would compile and put text in the wrong label.
     */
    public ConstraintGuidelinesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.constraintlayout.widget.ConstraintLayout top
        , androidx.constraintlayout.widget.Guideline guideline3
        , androidx.constraintlayout.widget.Guideline guideline4
        , androidx.constraintlayout.widget.Guideline guideline5
        , androidx.constraintlayout.widget.Guideline guideline6
        , android.widget.TextView topLabel
        , android.widget.TextView subLabel
        , android.widget.TextView valueLabel
        , android.widget.TextView unitLabel
        , android.widget.TextView nameLabel
        , android.widget.TextView extraLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.topLabel = topLabel;
        this.subLabel = subLabel;
        this.valueLabel = valueLabel;
        this.unitLabel = unitLabel;
        this.nameLabel = nameLabel;
        this.extraLabel = extraLabel;
    }
}
