package app.goals.adapter;

import android.view.View;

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
        // The downloads load after onStart chose the section's views, so the Edit toggle and the
        // empty message follow the loaded list when the downloads section is shown.
        if ("4".equals(AppUtils.liveDate)) {
            this.fragment.downloadsEdit.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            this.fragment.downloadsErrorMessage.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
