/*
 * Abstract holder for a list section binding. It keeps the list, duration, subtitle and title
 * views passed in by a subclass, plus the section data and its view holder, which subclasses set
 * through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import app.body.adapter.TitleAdapter;
import com.garnero.app.model.BodyDataClass;

public abstract class BodyListBindingBase extends ViewDataBinding {

    public final RecyclerView listRecycler;
    public final MaterialTextView titleDuration;
    public final MaterialTextView subTitle;
    public final MaterialTextView title;

    /**
     * Public, mutable and null until a subclass setter stores a value.
     */
    public BodyDataClass bodyData;

    public TitleAdapter.TitleViewHolder presenter;

    /**
     * keep is passed to ViewDataBinding unchanged, and the four views are stored exactly as given.
     */
    public BodyListBindingBase(Object bindingComponent, View rootView, int keep, RecyclerView listRecycler, MaterialTextView titleDuration, MaterialTextView subTitle, MaterialTextView title) {
        super(bindingComponent, rootView, keep);
        this.listRecycler = listRecycler;
        this.titleDuration = titleDuration;
        this.subTitle = subTitle;
        this.title = title;
    }

    public abstract void setBodyData(BodyDataClass model);

    public abstract void setPresenter(TitleAdapter.TitleViewHolder presenter);

}
