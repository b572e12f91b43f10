package app.goals.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.MyGarneroDataClass;

import app.databinding.MyGarneroBaseBinding;
import app.util.AppUtils;

import java.util.ArrayList;

import m.Unit;
import m.q.a.Function1;
import m.q.b.Intrinsics;

/**
 * Adapter for the My Garnero list; only the row whose id equals AppUtils.selectedMyGarneroId is
 * highlighted.
 */
public final class MyGarneroAdapter extends RecyclerView.Adapter<MyGarneroAdapter.MyGarneroViewHolder> {
    public Context context;
    public final ArrayList<MyGarneroDataClass> items;
    public Function1<? super String, Unit> listener;

    public final class MyGarneroViewHolder extends RecyclerView.ViewHolder {
        public final MyGarneroBaseBinding binding;

        public MyGarneroViewHolder(MyGarneroBaseBinding myGarneroBaseBinding) {
            super(myGarneroBaseBinding.c);
            Intrinsics.e(MyGarneroAdapter.this, "this$0");
            Intrinsics.e(myGarneroBaseBinding, "myGarneroAdapterBinding");
            this.binding = myGarneroBaseBinding;
        }
    }

    public MyGarneroAdapter(Context context, ArrayList<MyGarneroDataClass> list, Function1<? super String, Unit> listener) {
        Intrinsics.e(context, "context");
        Intrinsics.e(list, "list");
        Intrinsics.e(listener, "listener");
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
        Intrinsics.e(myGarneroViewHolder, "holder");
        MyGarneroDataClass myGarneroDataClass = this.items.get(position);
        Intrinsics.d(myGarneroDataClass, "list[position]");
        Intrinsics.e(myGarneroDataClass, "myGarneroDataClass");
        myGarneroViewHolder.binding.setItem(myGarneroDataClass);
        myGarneroViewHolder.binding.setHolder(myGarneroViewHolder);
        myGarneroViewHolder.binding.d();
        ViewGroup itemLayout;
        int background;
        // Highlight the currently selected entry
        if (Intrinsics.a(AppUtils.selectedMyGarneroId, myGarneroDataClass.getId())) {
            myGarneroDataClass.setSelected(Boolean.TRUE);
            itemLayout = myGarneroViewHolder.binding.itemLayout;
            background = R.drawable.time_selected_bg;
        } else {
            myGarneroDataClass.setSelected(Boolean.FALSE);
            itemLayout = myGarneroViewHolder.binding.itemLayout;
            background = R.drawable.filter_unselect_bg;
        }
        itemLayout.setBackgroundResource(background);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MyGarneroViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.e(viewGroup, "parent");
        MyGarneroBaseBinding binding = (MyGarneroBaseBinding) i.a.b.a.a.T(this.context, R.layout.my_garnero_adapter, viewGroup, false, "inflate(\n            LayoutInflater.from(context),\n            R.layout.my_garnero_adapter,\n            parent,\n            false\n        )");
        return new MyGarneroViewHolder(binding);
    }
}
