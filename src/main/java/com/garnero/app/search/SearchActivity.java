/*
 * Runs the search screen's requests and leaves the drawing to callbacks in app.search.adapter,
 * each of which is given this activity. onCreate sets up the three lists and the input listeners,
 * then starts the popular-programs request. search() builds one body of user id, text and screen
 * and sends it to the live or the program endpoint, and on the body tab also to the yoga endpoint.
 * The three Call fields hold the requests still in flight, so a newer search can cancel the older
 * one and onDestroy can cancel them all.
 */
package com.garnero.app.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.SearchDataClass;
import com.garnero.app.model.SearchLiveData;
import com.garnero.app.model.SearchMultipleClass;
import com.garnero.app.model.SearchYogaData;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.search.adapter.SearchDataCallback;
import app.search.adapter.SearchEnterKeyListener;
import app.search.adapter.SearchLiveCallback;
import app.search.adapter.SearchLiveTitleAdapter;
import app.search.adapter.SearchMultipleAdapter;
import app.search.adapter.SearchMultipleCallback;
import app.search.adapter.SearchYogaCallback;
import app.util.AppUtils;
import app.util.SharedPrefUtils;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Search screen, opened from the home, body, mind and live tabs with the extra "screen". It lists
 * the popular programs first; a search (as the user types, on Enter or on the search button) asks
 * for live classes when opened from the live tab and for programs otherwise (from the body tab also
 * for yoga forms).
 */
public final class SearchActivity extends AppCompatActivity {

    public static int searchCode;

    public SearchLiveTitleAdapter searchLiveAdapter;
    public SearchMultipleAdapter searchMultipleAdapter;

    public String screen = "";
    public AppCompatEditText searchText;
    /**
     * The latest live or program search. It is null until the first search runs, which is how
     * search() decides whether to show the loader.
     */
    public Call<?> searchCall;
    public Call<?> popularCall;
    public Call<?> yogaCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        String extra = getIntent().getStringExtra("screen");
        screen = extra != null ? extra : "";
        searchText = findViewById(R.id.searchText);
        AppCompatImageView back = findViewById(R.id.back);
        AppCompatImageButton search = findViewById(R.id.search);
        // All three lists get vertical layout managers up front, before any callback can fill
        // them.
        for (int id : new int[]{R.id.searchRecyclerView, R.id.searchMultipleRecyclerView, R.id.searchLiveRecyclerView}) {
            ((RecyclerView) findViewById(id)).setLayoutManager(new LinearLayoutManager(this));
        }
        back.setOnClickListener(v -> onBackPressed());
        search.setOnClickListener(v -> search(true));
        searchText.setOnKeyListener(new SearchEnterKeyListener(this));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-blank text starts a search; clearing the field neither cancels the last
                // search nor clears its results.
                if (s.toString().trim().length() != 0) {
                    search(false);
                }
            }
        });

        AppUtils.INSTANCE.showLoading(this, true);
        JsonObject body = new JsonObject();
        body.addProperty("userid", userId());
        // Kept so that onDestroy can cancel it if the screen closes first.
        Call<ArrayList<SearchDataClass>> call = ApiClient.createApi().getPopularSearch(body);
        popularCall = call;
        call.enqueue(new SearchDataCallback(this));
    }

    private String userId() {
        // String.valueOf turns a null id into the text "null", which the check below treats like
        // an empty id.
        String userId = String.valueOf(SharedPrefUtils.loadSharedPrefData(this).getUserId());
        // A guest searches under the device id, as the tabs do.
        return userId.length() == 0 || "null".equals(userId) ? AppUtils.deviceId : userId;
    }

    // An empty text only warns when the user asked for the search (button or Enter).
    public final void search(boolean asked) {
        String text = String.valueOf(searchText.getText()).trim();
        // Example: "   " trims to empty, so typing spaces does nothing, while pressing the button
        // shows a toast.
        if (text.length() == 0) {
            if (asked) {
                AppUtils.INSTANCE.showToast(this, getString(R.string.enter_text_to_search));
            }
            return;
        }
        // Only the newest search may answer: the callbacks skip cancelled calls.
        if (searchCall != null) {
            searchCall.cancel();
        } else {
            AppUtils.INSTANCE.showLoading(this, true);
        }
        // The no-results view is hidden before each new request, so it does not stay up from the
        // last one.
        findViewById(R.id.noData).setVisibility(View.GONE);
        JsonObject body = new JsonObject();
        body.addProperty("userid", userId());
        body.addProperty("search", text);
        body.addProperty("screen", screen);
        // Only "live" uses the live endpoint; home, mind, body and an empty screen all use the
        // program endpoint.
        if ("live".equals(screen)) {
            Call<ArrayList<SearchLiveData>> call = ApiClient.createApi().searchLive(body);
            searchCall = call;
            call.enqueue(new SearchLiveCallback(this));
        } else {
            Call<ArrayList<SearchMultipleClass>> call = ApiClient.createApi().searchMultiple(body);
            searchCall = call;
            call.enqueue(new SearchMultipleCallback(this));
        }
        // The body tab also offers its yoga forms: they fill the first list, which the program
        // results cover when there are any.
        if ("body".equals(screen)) {
            // The yoga request follows the same rule: an older one still running is cancelled
            // first.
            if (yogaCall != null) {
                yogaCall.cancel();
            }
            Call<ArrayList<SearchYogaData>> call = ApiClient.createApi().searchYoga(body);
            yogaCall = call;
            call.enqueue(new SearchYogaCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three pending calls are cancelled, so none is left running for a closed screen.
        if (popularCall != null) {
            popularCall.cancel();
        }
        if (searchCall != null) {
            searchCall.cancel();
        }
        if (yogaCall != null) {
            yogaCall.cancel();
        }
    }
}
