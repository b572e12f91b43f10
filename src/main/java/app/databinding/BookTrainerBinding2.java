/*
 * Binds one trainer-booking row: an overview fills a title, a subtitle with the schedule date and,
 * for schedule-type overviews, a list of time slots, while a presenter receives taps on the book
 * button. Each setter stores its value, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views they cover. Bit 0x1 is the presenter, 0x2 the overview and 0x4 the first bind, which also
 * attaches the button listener. The presenter is read at tap time, so changing it alone updates no
 * view.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.BookTrainerDataClass;
import app.trainer.adapter.BookOneTimingAdapter;
import app.trainer.adapter.BookTrainerTitleAdapter;
import app.ui.click.ItemClickListener;

import java.util.ArrayList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BookTrainerBinding2 extends BookTrainerBinding implements ItemClickListener.OnItemClickListener {
    public final ConstraintLayout rootLayout;

    /**
     * Created with id 1 and attached to the book button only on the first bind; taps end in
     * onItemClick.
     */
    public final View.OnClickListener scheduleClickListener;

    /**
     * Pending-change bits, guarded by synchronized (this) in every method that reads or writes
     * them after construction.
     */
    public long dirtyFlags;

    public BookTrainerBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers five views into an array: slot 0 is the root layout and slots 1 to 4
        // are the views passed to the base constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private BookTrainerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,

                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2],
                (RecyclerView) bindings[3],
                (MaterialButton) bindings[4]);

        // Every bit stays set until the synchronized block below narrows the value to 0x4, the
        // first-bind bit, before the first rebind is requested.
        this.dirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.recycler.setTag(null);
        this.bookButton.setTag(null);
        // Storing the binding under R.id.dataBinding on the root view lets it be found again from
        // that view.
        view.setTag(R.id.dataBinding, this);

        // listeners
        this.scheduleClickListener = new ItemClickListener(this, 1);

        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read when the tap happens, so the latest presenter and overview are
        // used; a null overview is passed on as it is.
        BookTrainerTitleAdapter.TrainerTitleViewHolder presenter = this.mPresenter;
        BookTrainerDataClass.Overview overview = this.mOverview;

        // With no presenter set, the tap is dropped.
        boolean hasFieldSet = (presenter != null);
        if (hasFieldSet) {
            // the holder hands the title on to its adapter's listener
            presenter.bookTrainer(overview);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        String date = null;
        // Copying and clearing under the lock means a setter that runs after this point sets fresh
        // bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BookTrainerDataClass.Overview overview = this.mOverview;

        // 0x6 selects overview changes and the first bind; bits 0x1 from setPresenter alone give 0
        // here and leave every view untouched.
        long flags = dirtyFlags & 0x6L;
        if (flags != 0 && overview != null) {
            date = overview.getScheduleDate();
            title = overview.getTitle();
        }

        if (flags != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, date);
            RecyclerView recycler = this.recycler;
            // These checks throw when the overview is null, so an overview must be set before the
            // first bind executes, even though the two texts above accept null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recycler, "view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(overview, "data");
            // Clearing first keeps a rebind with another overview from showing the earlier slot
            // list.
            recycler.setAdapter(null);
            // only scheduled sessions list their time slots
            if (kotlin.text.StringsKt.equals(overview.getType(), "schedule", true)) {
                // The type match above ignores case, so "Schedule" also matches, and a null type
                // does not; the slots are copied into a new list for the adapter, and a null slot
                // list throws at checkNotNull.
                ArrayList<BookTrainerDataClass.ScheduleTime> list = new ArrayList<>();
                ArrayList<BookTrainerDataClass.ScheduleTime> scheduleTime = overview.getScheduleTime();
                kotlin.jvm.internal.Intrinsics.checkNotNull(scheduleTime);
                list.addAll(scheduleTime);
                // An empty slot list leaves the recycler without an adapter.
                if (!list.isEmpty()) {
                    Context context = recycler.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    recycler.setAdapter(new BookOneTimingAdapter(context, list));
                }
            }
        }

        // The listener is a final field that never changes, so it is attached once, on the first
        // bind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bookButton.setOnClickListener(this.scheduleClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setOverview(BookTrainerDataClass.Overview data) {
        // The overview is stored before the bit is set, so the rebind it triggers reads the new
        // value.
        this.mOverview = data;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setPresenter(BookTrainerTitleAdapter.TrainerTitleViewHolder presenter) {
        // Only bit 0x1 is set, which executeBindings does not test; the new presenter matters only
        // at the next tap.
        this.mPresenter = presenter;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
}
