/*
 * Abstract data-binding base for a home section row with a title, a RecyclerView and a see-all
 * label. It also holds the section data and the row handler. The constructor only stores the three
 * views; HomeItemBinding implements both setters and decides from mHomeData what each view shows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.adapter.HomeAdapter;

import com.garnero.app.model.HomeDataClass;

public abstract class HomeBinding2 extends ViewDataBinding {


    // views
    public final com.google.android.material.textview.MaterialTextView mTitle;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final com.google.android.material.textview.MaterialTextView mSeeAll;

    // variables
    public HomeDataClass mHomeData;
    /**
     * HomeItemBinding.onItemClick reads this at click time; it is not used during binding.
     */
    public HomeAdapter.HomeViewHolder mHandler;

    public HomeBinding2(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView title, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.textview.MaterialTextView seeAll) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = title;
        this.mRecyclerView = recyclerView;
        this.mSeeAll = seeAll;
    }
    public abstract void setHomeData(@Nullable HomeDataClass HomeDataClass);
    public abstract void setHandler(@Nullable HomeAdapter.HomeViewHolder HomeViewHolder);
}
