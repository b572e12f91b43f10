/*
 * Shows every item of one row in a full-width list: the launching intent supplies the items and
 * the title, the back button closes the screen, and exactly one adapter is chosen for the
 * RecyclerView. The "screen" extra decides first, and only when it is neither body nor mind does
 * the "type" extra matter, choosing the resume adapter over the default program adapter.
 */
package com.garnero.app.bottomnavigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.home.adapter.ProgramAdapter;
import app.home.adapter.ResumeAdapter;
import app.mind.ui.MindProgramAdapter;

/**
 * Lists every item of one home, body or mind row ("See all"). Extras: "program" (the row's items),
 * "value" (the row title), "type" (the row type) and "screen" ("home", "body" or "mind"), which
 * picks the full-width adapter of that tab.
 */
public final class SeeAllActivity extends AppCompatActivity {

   @Override
   @SuppressWarnings({"unchecked", "rawtypes"})
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_see_all);
      String title = getIntent().getStringExtra("value");
      // String.valueOf turns a missing extra into the text "null", so the comparisons below never
      // meet a null reference and simply fall through to the default adapter.
      String type = String.valueOf(getIntent().getStringExtra("type"));
      String screen = String.valueOf(getIntent().getStringExtra("screen"));
      ArrayList items = getIntent().getParcelableArrayListExtra("program");
      // The list is raw because the adapters take items of different types; a missing extra
      // becomes an empty list, so every adapter receives a non-null list.
      if (items == null) {
         items = new ArrayList<Parcelable>();
      }
      ((MaterialTextView) findViewById(R.id.seeAllTitle)).setText(title);
      ((AppCompatImageButton) findViewById(R.id.back)).setOnClickListener(view -> finish());

      RecyclerView.Adapter adapter;
      if (screen.equalsIgnoreCase("body")) {
         adapter = new app.body.adapter.ProgramAdapter(this, items);
      } else if (screen.equalsIgnoreCase("mind")) {
         adapter = new MindProgramAdapter(this, items, false);
      } else if (type.equalsIgnoreCase("resume")) {
         adapter = new ResumeAdapter(this, items, false);
      } else {
         adapter = new ProgramAdapter(this, items, false);
      }
      ((RecyclerView) findViewById(R.id.seeAllRecyclerView)).setAdapter(adapter);
   }
}
