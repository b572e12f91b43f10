/*
 * Declares the shared base for a trainer booking row with a title, a subtitle, a list and a book
 * button. A concrete subclass supplies the views and implements the two setters that fill
 * `mOverview` and `mPresenter`.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.trainer.adapter.BookTrainerTitleAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.model.BookTrainerDataClass;

public abstract class BookTrainerBinding extends ViewDataBinding {

    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final RecyclerView recycler;
    public final MaterialButton bookButton;

    /**
     * The overview this row shows; it is public so a subclass's `executeBindings` can read it.
     */
    public BookTrainerDataClass.Overview mOverview;

    /**
     * Holds the view holder set through `setPresenter`, for subclasses that route events to it.
     */
    public BookTrainerTitleAdapter.TrainerTitleViewHolder mPresenter;

    /**
     * These views are stored as given and never replaced, so a subclass must pass the inflated
     * views in this order.
     */
    public BookTrainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView titleView, MaterialTextView subtitleView, RecyclerView recycler,
        MaterialButton bookButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recycler = recycler;
        this.bookButton = bookButton;
    }

    public abstract void setOverview(BookTrainerDataClass.Overview Overview);

    public abstract void setPresenter(BookTrainerTitleAdapter.TrainerTitleViewHolder Presenter);
}
