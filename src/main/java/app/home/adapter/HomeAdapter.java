/*
 * Binds the rows of the home screen, each a HomeDataClass inflated from hometitle_adapter through
 * the generated HomeBinding2, then adjusts the title and "see all" views by the row's type string.
 * Each holder is set as the binding's handler, so the layout can call openSeeAll on it. openSeeAll
 * sends the row's resume or program items to SeeAllActivity. The adapter reads the list it was
 * given by index and size and keeps no copy, so changes to that list appear only after its owner
 * notifies the adapter.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.bottomnavigation.SeeAllActivity;
import com.garnero.app.model.HomeDataClass;

import app.databinding.HomeBinding2;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

public final class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {
    public Context context;
    public ArrayList<HomeDataClass> details;
    public HomeAdapter(Context context, ArrayList<HomeDataClass> details) {
        this.context = context;
        this.details  = details;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // while leaving RecyclerView to add the view itself.
        HomeBinding2 hometitleAdapterBinding = (HomeBinding2) ResponseUtils.inflate(context,
                R.layout.hometitle_adapter,parent,false,
                "inflate(\n            LayoutInflater.from(context),\n            R.layout.hometitle_adapter,\n            parent,\n            false\n        )");
        return new HomeViewHolder(hometitleAdapterBinding);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        HomeDataClass homeDataClass = details.get(position);
        holder.binding.setHomeData(homeDataClass);
        holder.binding.setHandler(holder);
        // executePendingBindings applies the new data at once, so a recycled row is measured and
        // drawn with this row's values rather than the previous ones until the next frame.
        holder.binding.executePendingBindings();

        // a row without a type is left as bound
        if (homeDataClass.getType() == null)
            return;

        switch (homeDataClass.getType())
        {
            // Banner, schedule and subscription-button rows show neither the title nor "see all",
            // while language rows below lose only "see all".
            case "banner":
            case "schedule":
            case "subscriptionButton":
            {
                holder.binding.mTitle.setVisibility(View.GONE);
                holder.binding.mSeeAll.setVisibility(View.GONE);
                break;
            }
            case "language":
            {
                holder.binding.mSeeAll.setVisibility(View.GONE);
                break;
            }
            // The progress row puts the my_goals text into the mSeeAll view and lays out its inner
            // list as a grid of two columns.
            case "progress":
            {
                MaterialTextView mTitle = holder.binding.mSeeAll;
                ResponseUtils.setTextRes(context, R.string.my_goals, mTitle);
                holder.binding.mRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
                break;
            }
            case "resume":
            {
                ArrayList<HomeDataClass.ResumedData> resumedData = homeDataClass.getResumed_data();
                assert resumedData != null;
                // "See all" appears only from five items up: with 4 resumed items it is gone, with
                // 5 it shows. Both branches set the visibility because a recycled holder keeps
                // whatever the previous row left.
                if (resumedData.size() >= 5)
                    holder.binding.mSeeAll.setVisibility(View.VISIBLE);
                else
                    holder.binding.mSeeAll.setVisibility(View.GONE);
                break;
            }
            case "program":
            {
                ArrayList<HomeDataClass.ProgramData> programData = homeDataClass.getProgram_data();
                assert programData != null;
                if (programData.size() >= 5)
                    holder.binding.mSeeAll.setVisibility(View.VISIBLE);
                else
                    holder.binding.mSeeAll.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public final class HomeViewHolder extends RecyclerView.ViewHolder {
        public HomeBinding2 binding;

        public HomeViewHolder(HomeBinding2 hometitleAdapterBinding) {
            super(hometitleAdapterBinding.getRoot());
            this.binding = hometitleAdapterBinding;
        }

        /**
         * "See all" of a resume or program row opens the full list of its items.
         */
        public final void openSeeAll(HomeDataClass homeData) {
            // A null row opens nothing.
            if (homeData == null) {
                return;
            }
            ArrayList<? extends Parcelable> items;
            // The type match here ignores case. A row of any other type, or one whose list is
            // null, opens nothing.
            if ("resume".equalsIgnoreCase(homeData.getType()) && homeData.getResumed_data() != null) {
                items = homeData.getResumed_data();
            } else if ("program".equalsIgnoreCase(homeData.getType()) && homeData.getProgram_data() != null) {
                items = homeData.getProgram_data();
            } else {
                return;
            }
            // Both kinds of list travel under the "program" key as a new ArrayList of Parcelable.
            // "type" tells the receiver which kind they are, "value" carries the row title and
            // "screen" marks the caller as home.
            context.startActivity(new Intent(context, SeeAllActivity.class)
                    .putParcelableArrayListExtra("program", new ArrayList<Parcelable>(items))
                    .putExtra("value", homeData.getTitle())
                    .putExtra("type", homeData.getType())
                    .putExtra("screen", "home"));
        }
    }

}
