/*
 * Loads the trainer categories for the stored user as soon as the screen opens, and
 * ChooseTrainerCallback handles that reply. Which categories are ticked is kept in the shared
 * AppUtils.trainerCategories list, so that list must be filled before Proceed can send anything
 * useful. Proceed gathers the ticked ids and posts them to the trainer-list request, and
 * RecommendationCallback takes over from there.
 */
package com.garnero.app.trainersection;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garnero.app.R;
import com.garnero.app.model.ChooseTrainerDataClass;

import app.api.ApiClient;
import app.trainer.adapter.ChooseTrainerCallback;
import app.trainer.adapter.RecommendationCallback;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;

/**
 * Lists the trainer categories (classList.php) in sections; the user ticks categories and
 * proceeds to the recommended trainers (allTrainerList.php, then RecommendationActivity).
 */
public final class ChooseTrainerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_trainer);

        ((AppCompatImageButton) findViewById(R.id.back)).setOnClickListener(v -> onBackPressed());
        ((MaterialButton) findViewById(R.id.proceed)).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                loadRecommendations();
            }
        });

        // The loader shown here is not hidden anywhere in this class; it stays up until the
        // class-list callback dismisses it.
        AppUtils.INSTANCE.showLoading(this, true);
        JsonObject body = new JsonObject();
        // The user id is sent as text, read from shared preferences each time rather than cached
        // in a field.
        body.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
        ApiClient.createApi().getClassList(body).enqueue(new ChooseTrainerCallback(this));
    }

    /** Sends the ticked category ids; RecommendationCallback hides the loader and opens the list. */
    public final void loadRecommendations() {
        JsonArray categories = new JsonArray();
        for (ChooseTrainerDataClass.CategoryData category : AppUtils.trainerCategories) {
            // Boolean.TRUE.equals treats a null selection flag as unticked, where unboxing the
            // flag would throw.
            if (Boolean.TRUE.equals(category.isSelected())) {
                // Ids keep list order: ticking the first and third of three categories sends those
                // two ids in that order.
                categories.add(category.getId());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("userid", String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
        // With nothing ticked the request still goes out, carrying an empty category_id array.
        body.add("category_id", categories);
        // A second loader is shown for this request, to be hidden by RecommendationCallback.
        AppUtils.INSTANCE.showLoading(this, true);
        ApiClient.createApi().getAllTrainers(body).enqueue(new RecommendationCallback(this));
    }
}
