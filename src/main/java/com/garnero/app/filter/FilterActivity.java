/*
 * Lets the user tick filter options grouped by category. The left list (FilterAdapter) shows the
 * categories of the shared AppUtils.filterOptions and calls showOptions with the tapped title,
 * which switches the right list to that category's options. FilteredAdapter changes the selection
 * flags on those same objects, so apply only has to close the screen. Clear resets every flag and
 * then rebuilds the category list.
 */
package com.garnero.app.filter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.FilterDataClass;

import app.filter.BackButtonListener;
import app.filter.FilterAdapter;
import app.filter.FilteredAdapter;
import app.util.AppUtils;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Filter screen opened from the home, body, mind and live screens. It edits the selection flags of
 * AppUtils.filterOptions in place; the screen that opened it cleared its loaded flag before
 * starting it, so it queries again with the chosen names and ids when it comes back.
 */
public final class FilterActivity extends AppCompatActivity {

    /**
     * Index of the category shown first. Being static, it is shared by all instances and stays 0
     * unless other code sets it; it must be smaller than the size of AppUtils.filterOptions.
     */
    public static int defaultIndex;

    public RecyclerView filterRecyclerView;
    public RecyclerView filteredRecyclerView;
    public MaterialTextView filterTitle;
    public FilterAdapter filterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        AppCompatImageView back = findViewById(R.id.back);
        MaterialButton apply = findViewById(R.id.apply);
        MaterialButton clear = findViewById(R.id.clear);
        filterTitle = findViewById(R.id.filterTitle);
        filterRecyclerView = findViewById(R.id.filterRecyclerView);
        filteredRecyclerView = findViewById(R.id.filteredRecyclerView);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        filteredRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        back.setOnClickListener(new BackButtonListener(this));
        filterAdapter = new FilterAdapter(this, AppUtils.filterOptions, title -> {
            showOptions(title);
            return Unit.INSTANCE;
        });
        filterRecyclerView.setAdapter(filterAdapter);
        // The first category's options are shown at once.
        if (!AppUtils.filterOptions.isEmpty()) {
            showOptions(String.valueOf(AppUtils.filterOptions.get(defaultIndex).getTitle()));
        }
        apply.setOnClickListener(v -> finish());
        clear.setOnClickListener(v -> clearSelection());
    }

    // Shows the options of the category with this title.
    public final void showOptions(String title) {
        // Categories are matched by their title text, and String.valueOf makes a null title
        // compare as "null". With duplicate titles the first category wins, and an unknown title
        // leaves the right list unchanged.
        for (FilterDataClass.Filter filter : AppUtils.filterOptions) {
            if (title.equals(String.valueOf(filter.getTitle()))) {
                ArrayList<FilterDataClass.FilterData> options = filter.getFilterData();
                filterTitle.setText(filter.getTitle());
                // A category with null options gets an empty list, so the adapter never receives
                // null.
                filteredRecyclerView.setAdapter(new FilteredAdapter(this, options != null ? options : new ArrayList<>()));
                return;
            }
        }
    }

    public final void clearSelection() {
        // Every category is reset, not only the one on screen; categories whose option list is
        // null are skipped.
        for (FilterDataClass.Filter filter : AppUtils.filterOptions) {
            if (filter.getFilterData() != null) {
                for (FilterDataClass.FilterData data : filter.getFilterData()) {
                    data.setSelected(false);
                }
            }
        }
        // The category labels keep the last text of a row when nothing is selected, so the list
        // is rebuilt.
        filterAdapter = new FilterAdapter(this, AppUtils.filterOptions, title -> {
            showOptions(title);
            return Unit.INSTANCE;
        });
        filterRecyclerView.setAdapter(filterAdapter);
        // The right list keeps its adapter over the same option objects, so a redraw is enough to
        // show them unticked.
        RecyclerView.Adapter<?> options = filteredRecyclerView.getAdapter();
        if (options != null) {
            options.notifyDataSetChanged();
        }
    }
}
