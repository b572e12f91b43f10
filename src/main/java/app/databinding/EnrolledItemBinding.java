/*
 * Abstract data-binding base for an enrolled item row. It holds a button, an image and two text
 * views found in the inflated layout, plus public slots for the row's data and its view holder.
 * Concrete subclasses supply the two setters, which take the model and the adapter's view holder.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import app.home.adapter.LiveEnrollAdapter;
import com.garnero.app.model.HomeDataClass;

public abstract class EnrolledItemBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final AppCompatImageView imageView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public HomeDataClass.EnrolledData enrolledData;
    public LiveEnrollAdapter.EnrollViewHolder handler;

    /**
     * The first three arguments pass straight to ViewDataBinding, and the four views are kept in
     * final fields for the binding's lifetime.
     */
    public EnrolledItemBinding(Object dataBindingComponent, View base, int index,
                                  MaterialButton button, AppCompatImageView imageView, MaterialTextView titleView,
                                  MaterialTextView subtitleView) {
        super(dataBindingComponent, base, index);
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setEnrolledData(HomeDataClass.EnrolledData model);
    public abstract void setPresenter(LiveEnrollAdapter.EnrollViewHolder presenter);
}
