package app.goals.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.bottomnavigation.ui.mysarva.MyGarneroFragment;

import app.util.AppUtils;
import com.garnero.app.model.UserDownloads;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer that mirrors each emitted list into the shared AppUtils.userDownloads and redraws the
 * fragment's list.
 */
public final class ScheduleDataObserver implements Observer<List<UserDownloads>> {
    public final MyGarneroFragment fragment;

    public ScheduleDataObserver(MyGarneroFragment fragmentScheduleFragment) {
        this.fragment = fragmentScheduleFragment;
    }

    @Override
    public final void onChanged(List<UserDownloads> list) {
        ArrayList<UserDownloads> myGarneroList = AppUtils.userDownloads;
        // Clear then addAll replaces the contents in place, so an adapter holding this same list
        // object sees the new items.
        myGarneroList.clear();
        myGarneroList.addAll(list);
        RecyclerView.Adapter adapter = this.fragment.downloadsRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
