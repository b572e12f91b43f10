package app.goals.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.bottomnavigation.ui.mysarva.MyGarneroFragment;

import app.util.AppUtils;

import g.p.u;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer that mirrors each emitted list into the shared AppUtils.myGarneroList and redraws the
 * fragment's list.
 */
public final class ScheduleDataObserver implements u {
    public final MyGarneroFragment fragment;

    public ScheduleDataObserver(MyGarneroFragment fragmentScheduleFragment) {
        this.fragment = fragmentScheduleFragment;
    }

    @Override // g.p.u
    public final void a(Object obj) {
        List list = (List) obj;
        ArrayList myGarneroList = AppUtils.myGarneroList;
        // Clear then addAll replaces the contents in place, so an adapter holding this same list
        // object sees the new items.
        myGarneroList.clear();
        myGarneroList.addAll(list);
        RecyclerView.Adapter adapter = this.fragment.getRecyclerView().getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
