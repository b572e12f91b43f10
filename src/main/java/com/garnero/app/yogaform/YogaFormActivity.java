/*
 * Shows the yoga forms of the data the Body tab loaded last, read from the shared list
 * AppUtils.bodyYogaItems, in a two-column grid. The first entry of that list fills the header with
 * its name, description and image, and the forms of every entry are joined into one list for
 * YogaFormsAdapter. Tapping a form calls openForm, which records the entry point and opens
 * DetailsActivity for that id.
 */
package com.garnero.app.yogaform;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.BodyDataClass;
import com.garnero.app.programsection.DetailsActivity;

import app.binding.BindingAdapters;
import app.util.AppUtils;
import app.yoga.YogaFormsAdapter;

import java.util.ArrayList;

/**
 * Yoga forms screen, opened from the Body tab's yoga-form button. It shows the yoga data the Body
 * tab loaded last (AppUtils.bodyYogaItems); a form opens its details as a yoga (type "2").
 */
public final class YogaFormActivity extends AppCompatActivity {

    public RecyclerView yogaFormRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoga_form);
        AppCompatImageView back = findViewById(R.id.back);
        AppCompatImageView yogaImage = findViewById(R.id.yogaImage);
        MaterialTextView yogaName = findViewById(R.id.yogaName);
        MaterialTextView yogaDescription = findViewById(R.id.yogaDescription);
        yogaFormRecyclerView = findViewById(R.id.yogaFormRecyclerView);
        yogaFormRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        back.setOnClickListener(v -> onBackPressed());

        // The first yoga data gives the header; the forms of all of them are listed.
        ArrayList<BodyDataClass.YogaForms> forms = new ArrayList<>();
        // Only the first entry sets the header, so with an empty list the header keeps its layout
        // defaults and the grid is empty. The loop needs bodyYogaItems to be non-null.
        boolean first = true;
        for (BodyDataClass.YogaData yogaData : AppUtils.bodyYogaItems) {
            if (first) {
                first = false;
                yogaName.setText(yogaData.getName());
                yogaDescription.setText(yogaData.getDescription());
                BindingAdapters.loadImage(yogaImage, yogaData.getImage());
            }
            // Entries without forms are skipped, and forms keep the list order. For example, two
            // entries with 3 and 2 forms give 5 cells, with the first entry's 3 first.
            if (yogaData.getYoga_forms() != null) {
                forms.addAll(yogaData.getYoga_forms());
            }
        }
        yogaFormRecyclerView.setAdapter(new YogaFormsAdapter(this, forms, this::openForm));
    }

    public final void openForm(String id) {
        // The entry point lives in shared static state and is written before the start, so it is
        // in place when the details screen is created.
        AppUtils.entryPoint = "YogaForm";
        startActivity(new Intent(this, DetailsActivity.class)
                .putExtra("value", id)
                .putExtra("type", "2"));
    }
}
