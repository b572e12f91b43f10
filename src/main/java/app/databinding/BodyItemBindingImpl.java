/*
 * Binds one body-section list item. The section's title and description go to two text views, the
 * section type picks which adapter fills the nested RecyclerView, and a click on titleDuration
 * opens SeeAllActivity with the section's program list. Setters store a value, set a dirty bit and
 * request a rebind. executeBindings later applies only the parts whose bits are set. The click
 * path reads the same bodyData and presenter fields the setters assign, so it sees the last values
 * set even before a rebind has run.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.bottomnavigation.SeeAllActivity;
import app.body.adapter.BodyFormsAdapter;
import app.body.adapter.ProgramAdapter;
import app.body.adapter.SubscriptionAdapter;
import app.body.adapter.TitleAdapter;
import com.garnero.app.model.BodyDataClass;
import app.ui.click.ItemClickListener;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BodyItemBindingImpl extends BodyListBindingBase implements ItemClickListener.OnItemClickListener {

    // 0x1: bodyData, 0x2: presenter, 0x4: first bind of the click listener
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    /**
     * This is the single click listener, created with this binding and source id 1. onItemClick
     * ignores the id because only titleDuration gets this listener.
     */
    public final View.OnClickListener mCallback1;

    public BodyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes 5 as the number of view slots, matching bindings[0] through bindings[4] read by
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        BodyDataClass bodyDataClass = this.bodyData;
        TitleAdapter.TitleViewHolder titleViewHolder = this.presenter;
        if ((titleViewHolder != null)) {
            // Acts only once a presenter is set and the section type is "program" in any letter
            // case. Clicks on other section types do nothing.
            if ("program".equalsIgnoreCase(bodyDataClass.getType())) {
                // Copies program_data into a plain ArrayList so it can travel as a parcelable list
                // extra. An empty list starts no activity.
                ArrayList arrayList = new ArrayList();
                ArrayList<BodyDataClass.ProgramData> program_data = bodyDataClass.getProgram_data();
                arrayList.addAll(program_data);
                if (!arrayList.isEmpty()) {
                    // The adapter's context starts the activity. The extras carry the list under
                    // "program", the section title under "value", the type under "type" and the
                    // fixed screen name "body".
                    Context context = titleViewHolder.getAdapter().context;
                    context.startActivity(new Intent(titleViewHolder.getAdapter().context, SeeAllActivity.class)
                            .putParcelableArrayListExtra("program", arrayList)
                            .putExtra("value", bodyDataClass.getTitle())
                            .putExtra("type", bodyDataClass.getType())
                            .putExtra("screen", "body"));
                }
            }
        }
    }

    private BodyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.titleDuration.setTag(null);
        this.listRecycler.setTag(null);
        this.subTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // Replaces the initial -1 so that only the first-bind bit 0x4 is pending. The first
        // executeBindings therefore attaches the click listener.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBodyData(com.garnero.app.model.BodyDataClass BodyData) {
        this.bodyData = BodyData;
        // Setting the bit under the lock means a setter running during executeBindings keeps its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }
    @Override
    public void setPresenter(app.body.adapter.TitleAdapter.TitleViewHolder Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the bits and clears them under the lock. Example: setBodyData right after
        // construction gives 0x4 | 0x1 = 0x5, so text, adapter and listener all bind. A later
        // setPresenter alone gives 0x2, which matches neither mask and changes no view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bodyDataDescription = null;
        com.garnero.app.model.BodyDataClass bodyData = this.bodyData;
        java.lang.String bodyDataTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (bodyData != null) {
                    // read bodyData.description
                    bodyDataDescription = bodyData.getDescription();
                    // read bodyData.title
                    bodyDataTitle = bodyData.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // No setter sets 0x4, so this runs only on the first pass after construction.
            this.titleDuration.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // the list adapter depends on the section type
            RecyclerView recyclerView = this.listRecycler;
            RecyclerView.Adapter adapter;
            // Dispatch on type, ignoring case. "program" shows the copied program list through
            // ProgramAdapter, while "yogaForm" and "subscriptionButton" each get a one-element
            // list holding bodyData itself. For any other type, or an empty program list,
            // setAdapter is not called and the recycler keeps whatever adapter it already had.
            if ("program".equalsIgnoreCase(bodyData.getType())) {
                ArrayList programList = new ArrayList();
                ArrayList<BodyDataClass.ProgramData> program_data = bodyData.getProgram_data();
                programList.addAll(program_data);
                if (!programList.isEmpty()) {
                    Context context = recyclerView.getContext();
                    adapter = new ProgramAdapter(context, programList, true);
                    recyclerView.setAdapter(adapter);
                }
            } else if ("yogaForm".equalsIgnoreCase(bodyData.getType())) {
                ArrayList<BodyDataClass> list = new ArrayList<>();
                list.add(bodyData);
                Context context = recyclerView.getContext();
                adapter = new BodyFormsAdapter(context, list);
                recyclerView.setAdapter(adapter);
            } else if ("subscriptionButton".equalsIgnoreCase(bodyData.getType())) {
                ArrayList<BodyDataClass> list = new ArrayList<>();
                list.add(bodyData);
                if (!list.isEmpty()) {
                    Context context = recyclerView.getContext();
                    adapter = new SubscriptionAdapter(context, list);
                    recyclerView.setAdapter(adapter);
                }
            }
            // Description goes to the subtitle and the title to the title view.
            TextViewBindingAdapter.setText(
                    this.subTitle, bodyDataDescription);
            TextViewBindingAdapter.setText(
                    this.title, bodyDataTitle);
        }
    }
}
