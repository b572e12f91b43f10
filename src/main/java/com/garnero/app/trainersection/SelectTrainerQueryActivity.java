/*
 * Shows the trainer's questions and uploads the user's answers. onCreate requests the questions
 * with an empty JSON body and passes the reply to TrainerQueryCallback. The done button walks
 * AppUtils.trainerQueries, collecting the id and answer of each entry with a non-empty answer.
 * Only when every entry is answered does it call saveAnswers, which posts the answers together
 * with AppUtils.selectedSlots and AppUtils.planBookingNo. The system Back press does nothing, so
 * the screen's own back button is the way out.
 */
package com.garnero.app.trainersection;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garnero.app.R;
import com.garnero.app.model.TrainerQueryData;

import app.api.ApiClient;
import app.trainer.adapter.TrainerQueryBackClickListener;
import app.trainer.adapter.TrainerQueryCallback;
import app.trainer.adapter.TrainerQueryResultCallback;
import app.util.AppUtils;
import app.util.DebouncedClickListener;
import app.util.SharedPrefUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

/**
 * Activity where the user answers the trainer's questions.
 */
public final class SelectTrainerQueryActivity extends AppCompatActivity {

    /**
     * Taken from the "trainerName" extra; when the key is missing it is null, and the header shows
     * the text "null".
     */
    public String trainerName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_trainer_query);

        Bundle extras = getIntent().getExtras();
        Intrinsics.checkNotNull(extras);
        trainerName = extras.getString("trainerName");

        ((MaterialTextView) findViewById(R.id.trainerNamee)).setText(
                trainerName + " " + getResources().getString(R.string.wants_to_know));

        // The question request is sent with an empty JSON object as its body.
        JsonObject jsonBuilder = new JsonObject();
        ApiClient.createApi().getTrainerQuestions(jsonBuilder)
                .enqueue(new TrainerQueryCallback(this));

        MaterialButton done = (MaterialButton) findViewById(R.id.done);
        done.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Holds the answers in step with ids, so the same position in both arrays belongs
                // to one question.
                JsonArray index = new JsonArray();
                JsonArray ids = new JsonArray();
                int filled = 0;
                for (TrainerQueryData query : AppUtils.trainerQueries) {
                    String answer = query.getAns();
                    if (!(answer == null || answer.length() == 0)) {
                        ids.add(query.getId());
                        index.add(query.getAns());
                        filled++;
                    }
                }
                // With 3 questions and 2 answered, the toast is shown; with an empty list, 0
                // equals 0 and empty arrays are sent.
                if (filled == AppUtils.trainerQueries.size()) {
                    SelectTrainerQueryActivity.this.saveAnswers(ids, index);
                } else {
                    AppUtils.INSTANCE.showToast(SelectTrainerQueryActivity.this,
                            getResources().getString(R.string.enter_all_coments));
                }
            }
        });

        ((AppCompatImageButton) findViewById(R.id.back)).setOnClickListener(
                new TrainerQueryBackClickListener(this));
    }

    /**
     * Uploads the user's answers to the trainer backend.
     */
    private void saveAnswers(JsonArray ids, JsonArray answers) {
        JsonObject jsonBuilder = new JsonObject();
        try {
            // Nothing here throws JSONException; this keeps the handler below legal.
            if (false) {
                throw (JSONException) null;
            }
            // Reuses the slot array last built by the timing screen's confirm press.
            jsonBuilder.add("id", AppUtils.selectedSlots);
            jsonBuilder.addProperty("userid",
                    String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId()));
            jsonBuilder.add("questionid", ids);
            jsonBuilder.add("answere", answers);
            // Sends the shared AppUtils.planBookingNo so the answers are tied to that plan
            // booking.
            jsonBuilder.addProperty("planBookingNo", AppUtils.planBookingNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // TrainerQueryResultCallback hides the loader, so it is shown here as for every request.
        AppUtils.INSTANCE.showLoading(this, true);
        // TrainerQueryResultCallback gets this activity to handle the reply.
        ApiClient.createApi().addScheduleBookingComment(jsonBuilder)
                .enqueue(new TrainerQueryResultCallback(this));
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
