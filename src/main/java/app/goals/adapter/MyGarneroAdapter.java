/*
 * RecyclerView adapter for a list of MyGarneroDataClass entries, with each row bound through data
 * binding. Each bind gives the layout the entry and, as its listener, the view holder. It then
 * compares the entry's id with the shared AppUtils.liveDate to set the entry's selected flag and
 * the row background. Because the selection lives in AppUtils, the highlight moves only after
 * liveDate changes and the rows are bound again. The caller's listener function is stored in the
 * listener field.
 */
package app.goals.adapter;

import common.helpers.ResponseUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.MyGarneroDataClass;

import app.databinding.MyGarneroBaseBinding;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the My Garnero list; only the row whose id equals AppUtils.liveDate is
 * highlighted.
 */
public final class MyGarneroAdapter extends RecyclerView.Adapter<MyGarneroAdapter.MyGarneroViewHolder> {
    public Context context;
    /**
     * Kept by reference; getItemCount and every bind read it directly, so changes to the list must
     * be followed by a notify call.
     */
    public final ArrayList<MyGarneroDataClass> items;
    public Function1<? super String, Unit> listener;

    public final class MyGarneroViewHolder extends RecyclerView.ViewHolder {
        public final MyGarneroBaseBinding binding;

        public MyGarneroViewHolder(MyGarneroBaseBinding myGarneroBaseBinding) {
            super(myGarneroBaseBinding.getRoot());
            Intrinsics.checkNotNullParameter(MyGarneroAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(myGarneroBaseBinding, "myGarneroAdapterBinding");
            this.binding = myGarneroBaseBinding;
        }

        /**
         * Lets code that holds only the row reach the owning adapter and its listener field.
         */
        public MyGarneroAdapter getAdapter() {
            return MyGarneroAdapter.this;
        }
    }

    public MyGarneroAdapter(Context context, ArrayList<MyGarneroDataClass> list, Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.items = list;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(MyGarneroViewHolder myGarneroViewHolder, int position) {
        Intrinsics.checkNotNullParameter(myGarneroViewHolder, "holder");
        MyGarneroDataClass myGarneroDataClass = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(myGarneroDataClass, "list[position]");
        Intrinsics.checkNotNullParameter(myGarneroDataClass, "myGarneroDataClass");
        myGarneroViewHolder.binding.setMyGarnero(myGarneroDataClass);
        myGarneroViewHolder.binding.setListener(myGarneroViewHolder);
        myGarneroViewHolder.binding.executePendingBindings();
        ViewGroup itemLayout;
        int background;
        // Highlight the currently selected entry
        if (Intrinsics.areEqual(AppUtils.liveDate, myGarneroDataClass.getId())) {
            myGarneroDataClass.setSelected(Boolean.TRUE);
            itemLayout = myGarneroViewHolder.binding.container;
            background = R.drawable.time_selected_bg;
        } else {
            myGarneroDataClass.setSelected(Boolean.FALSE);
            itemLayout = myGarneroViewHolder.binding.container;
            background = R.drawable.filter_unselect_bg;
        }
        itemLayout.setBackgroundResource(background);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MyGarneroViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        MyGarneroBaseBinding binding = (MyGarneroBaseBinding) ResponseUtils.inflate(this.context, R.layout.my_garnero_adapter, viewGroup, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.my_garnero_adapter,\n            parent,\n            false\n        )");
        return new MyGarneroViewHolder(binding);
    }
}
