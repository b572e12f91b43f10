/*
 * Handles the answer to a bookmarks request for MyGarneroFragment. On success it replaces the
 * shared AppUtils.bookmarks with the body and sets a new BookmarkAdapter over that list. It then
 * hides the no-network view and shows the main view. On failure it sets AppUtils.offlineFlag to
 * "yes" and calls the fragment's onStart to show the offline state. Both paths return at once if
 * the fragment is no longer added.
 */
package app.goals.adapter;

import android.view.View;

import com.garnero.app.bottomnavigation.ui.mysarva.MyGarneroFragment;
import com.garnero.app.model.BookmarkDataClass;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class BookmarkCallback implements Callback<ArrayList<BookmarkDataClass>> {
    /**
     * The screen whose views each answer updates; the callback holds it until the request
     * completes.
     */
    public final MyGarneroFragment fragment;

    @Override
    public void onResponse(
        @NotNull final Call<ArrayList<BookmarkDataClass>> call,
        @NotNull final Response<ArrayList<BookmarkDataClass>> response
    ) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // A screen left before the answer has nothing to show it on.
        if (!fragment.isAdded()) {
            return;
        }

        // An unsuccessful HTTP answer changes nothing, so the old list and views stay as they
        // were.
        if (response.isSuccessful()) {
            //Success
            AppUtils.bookmarks.clear();
            // Clearing before adding leaves the shared list equal to this body alone, with nothing
            // left from an earlier answer. A null body throws here, after the list has already
            // been emptied.
            Intrinsics.checkNotNull(response.body());
            AppUtils.bookmarks.addAll(response.body());
            // The new adapter gets the shared list itself rather than a copy of it.
            fragment.getBookmarkRecyclerView().setAdapter(new BookmarkAdapter(fragment.requireContext(), AppUtils.bookmarks));

            // Remove no network layout
            fragment.getNoNet().setVisibility(View.GONE);
            fragment.getMyGarneroView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(@NotNull final Call<ArrayList<BookmarkDataClass>> call, @NotNull final Throwable b) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(b, "");
        // A screen left before the answer has nothing to show it on.
        if (!fragment.isAdded()) {
            return;
        }
        // Display no network layout
        AppUtils.offlineFlag = "yes";
        // onStart is called directly so the fragment runs its start logic again with the offline
        // flag set.
        fragment.onStart();
    }

    public BookmarkCallback(final MyGarneroFragment fragment) {
        super();
        this.fragment = fragment;
    }

}
