/*
 * Shows the trainer list already held in AppUtils.recommendations through a
 * RecommendedTitleAdapter. The screen makes no request of its own, so that list must be filled
 * before the screen is launched.
 */
package com.garnero.app.trainersection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;

import app.trainer.adapter.RecommendedTitleAdapter;
import app.util.AppUtils;

/** Shows the trainers recommended for the chosen categories (AppUtils.recommendations). */
public final class RecommendationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation);

        ((AppCompatImageButton) findViewById(R.id.back)).setOnClickListener(v -> onBackPressed());
        ((RecyclerView) findViewById(R.id.recommendationRecyclerView))
                .setAdapter(new RecommendedTitleAdapter(this, AppUtils.recommendations));
    }
}
