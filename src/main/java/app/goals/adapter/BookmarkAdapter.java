/*
 * Shows bookmarked items as RecyclerView rows and opens one when asked. onCreateViewHolder
 * inflates a data-bound row, and onBindViewHolder fills it from the bookmark at that position. It
 * also hands the row's holder to the layout as its presenter, and that holder is where
 * openBookmark lives. openBookmark chooses by the bookmark's type string: "0" and "2" open
 * DetailsActivity with the id, "1" and "3" to "6" start the media player through playBookmark, and
 * any other type does nothing. The list is kept by reference, so binds read whatever the caller's
 * list holds at that moment.
 */
package app.goals.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import common.helpers.ResponseUtils;

import com.garnero.app.R;
import com.garnero.app.model.BookmarkDataClass;
import com.garnero.app.model.MediaPlayerDataClass;
import com.garnero.app.programsection.DetailsActivity;

import app.databinding.BookmarkItemBinding;

import app.util.AppUtils;
import app.util.MediaPlayerLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class BookmarkAdapter extends RecyclerView.Adapter {
    /**
     * The caller's own list, stored as passed; getItemCount and onBindViewHolder read it directly.
     */
    public final ArrayList<BookmarkDataClass> bookmarks;
    public Context context;

    /**
     * Builds the player's data object from the bookmark and starts the player. t fills the fourth
     * slot, so type "3" passes "3" and the other playable types pass "". String.valueOf turns a
     * null video url, id or premium flag into the text "null" instead of failing. Nothing starts
     * when the adapter's context is null.
     */
    public static final void playBookmark(
        final BookmarkAdapter $this, final BookmarkDataClass bookmark, final String t
    ) {

        if ($this.context != null) {
            MediaPlayerLauncher.startMediaPlayer($this.context, new MediaPlayerDataClass(
                String.valueOf(bookmark.getVideo_url()),
                String.valueOf(bookmark.getId()),
                "true",
                t,
                bookmark.getGif_url(),
                bookmark.getType(),
                bookmark.getName(),
                bookmark.getShare_link(),
                String.valueOf(bookmark.isPremium()),
                bookmark.getImage(),
                "",
                "",
                null,
                false,
                null,
                null
            ));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NotNull final ViewGroup parent, final int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // The last argument is a text label passed to ResponseUtils.inflate with the layout; the
        // cast assumes this layout is bound to BookmarkItemBinding.
        final BookmarkItemBinding mysarvaBookmarkAdapterBinding = (BookmarkItemBinding) ResponseUtils.inflate(context, R.layout.mysarva_bookmark_adapter, parent, false, "" +
                "inflate(\n" +
                "            LayoutInflater.from(context), R.layout.mysarva_bookmark_adapter, parent, false\n" +
                "        )");
        return new BookmarkViewHolder(mysarvaBookmarkAdapterBinding);
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
        final BookmarkDataClass bookmarkDataClass = bookmarks.get(position);
        // These Kotlin runtime checks throw if the list holds null at this position.
        Intrinsics.checkNotNullExpressionValue(bookmarkDataClass, "list[position]");
        Intrinsics.checkNotNullParameter(bookmarkDataClass, "bookmarkDataClass");

        final BookmarkItemBinding binding = bookmarkViewHolder.binding;
        // Data and presenter are set, then executePendingBindings applies the binding's
        // expressions at once, so the direct view changes below are applied after them.
        binding.setBookmark(bookmarkDataClass);

        binding.setPresenter(bookmarkViewHolder);

        binding.executePendingBindings();

        // The title joins level, a bullet string from resources and session with spaces, e.g.
        // level "Beginner" and session "Day 3" give "Beginner", the bullet, then "Day 3"; a null
        // level or session shows as "null".
        binding.titleText.setText(bookmarkDataClass.getLevel() + " " + context.getResources().getString(R.string.small_filled_bullet) + " "
                + bookmarkDataClass.getSession());

        // areEqual against true treats a null isAudio as false, leaving the icon as the layout set
        // it; the premium check below works the same way.
        if (Intrinsics.areEqual(bookmarkDataClass.isAudio(), true)) {
            binding.audioIcon.setVisibility(View.VISIBLE);
        }

        if (Intrinsics.areEqual(bookmarkDataClass.isPremium(), true)) {
            binding.premiumIcon.setVisibility(View.VISIBLE);
        }

        // Types "2" and "0", compared ignoring case, hide the bookmark button; INVISIBLE keeps its
        // space so the row's layout does not shift.
        if (StringsKt.equals(bookmarkDataClass.getType(), "2", true) || StringsKt.equals(bookmarkDataClass.getType(), "0", true)) {
            binding.bookmarkButton.setVisibility(View.INVISIBLE);
        }
    }

    public BookmarkAdapter(final Context context, final ArrayList<BookmarkDataClass> list) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.bookmarks = list;
    }

    /**
     * Keeps the row's binding and acts as the layout's presenter; as an inner class it reaches the
     * adapter's context and playBookmark.
     */
    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final BookmarkItemBinding binding;

        public BookmarkViewHolder(final BookmarkItemBinding mysarvaBookmarkAdapterBinding) {
            super(mysarvaBookmarkAdapterBinding.getRoot());

            Intrinsics.checkNotNullParameter(mysarvaBookmarkAdapterBinding, "mysarvaBookmarkAdapterBinding");
            binding = mysarvaBookmarkAdapterBinding;
        }

        public final void openBookmark(final BookmarkDataClass bookmarkDataClass) {
            Intrinsics.checkNotNullParameter(bookmarkDataClass, "bookmarkDataClass");
            // Types "0" and "2" take the same path: they record "MyGarnero" in the shared
            // AppUtils.entryPoint, then open the details screen with the id as text under "value"
            // and an empty "type" extra.
            if (StringsKt.equals(bookmarkDataClass.getType(), "0", true)) {
                AppUtils.entryPoint = "MyGarnero";
                context.startActivity(new Intent(context, DetailsActivity.class).putExtra("value", String.valueOf(bookmarkDataClass.getId())).putExtra("type", ""));
            } else if (StringsKt.equals(bookmarkDataClass.getType(), "2", true)) {
                AppUtils.entryPoint = "MyGarnero";
                context.startActivity(new Intent(context, DetailsActivity.class).putExtra("value", String.valueOf(bookmarkDataClass.getId())).putExtra("type", ""));
            } else if (StringsKt.equals(bookmarkDataClass.getType(), "1", true)) {
                // For type "1", a null isAudio throws, and an audio bookmark with a null gif_url
                // also throws, before the player starts.
                Boolean audio = bookmarkDataClass.isAudio();
                Intrinsics.checkNotNull(audio);
                if (audio) {
                    Intrinsics.checkNotNull(bookmarkDataClass.getGif_url());
                }
                playBookmark(BookmarkAdapter.this, bookmarkDataClass, "");
            } else if (StringsKt.equals(bookmarkDataClass.getType(), "3", false)) {
                playBookmark(BookmarkAdapter.this, bookmarkDataClass, "3");
            } else if (StringsKt.equals(bookmarkDataClass.getType(), "4", false)) {
                playBookmark(BookmarkAdapter.this, bookmarkDataClass, "");
            } else if (StringsKt.equals(bookmarkDataClass.getType(), "5", false)) {
                playBookmark(BookmarkAdapter.this, bookmarkDataClass, "");
            } else if (StringsKt.equals(bookmarkDataClass.getType(), "6", false)) {
                playBookmark(BookmarkAdapter.this, bookmarkDataClass, "");
            }
        }
    }
}
