/*
 * Lists individual program and session hits inside one search section and opens the chosen one.
 * bind shapes each row from its program type, compared case-insensitively. Programs show a
 * level-and-session subtitle, sessions show one of two lock-state buttons, and both show audio and
 * premium markers when the flags are set. The holder is the binding's presenter. Its openResult
 * sends programs to DetailsActivity and sessions to the media player, or shows a sign-in or
 * subscribe toast when a session is locked. It also writes the static AppUtils.entryPoint and
 * playSourceScreen values.
 */
package app.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.app.R;
import com.garnero.app.model.MediaPlayerDataClass;
import com.garnero.app.model.SearchMultipleClass;
import com.garnero.app.programsection.DetailsActivity;

import app.databinding.SearchItemBinding2;

import app.util.AppUtils;
import app.util.MediaPlayerLauncher;
import app.util.SharedPrefUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class SearchProgramAdapter extends RecyclerView.Adapter<SearchProgramAdapter.ProgramViewHolder> {

    /**
     * This context inflates rows, reads string resources and starts activities. No new-task flag
     * is added to the intent, so callers pass an Activity context.
     */
    @NotNull
    public Context context;
    @NotNull
    public final ArrayList<SearchMultipleClass.ProgramResult> programResults;

    public SearchProgramAdapter(
            @NotNull Context context,
            @NotNull ArrayList<SearchMultipleClass.ProgramResult> list
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        programResults = list;
    }

    @NonNull
    @NotNull
    @Override
    public SearchProgramAdapter.ProgramViewHolder onCreateViewHolder(@NonNull @NotNull final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each row comes from search_multiple_type_adapter and is left unattached, because
        // RecyclerView inserts it into the parent itself.
        SearchItemBinding2 searchMultipleTypeAdapterBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.search_multiple_type_adapter,
                parent,
                false
        );
        return new SearchProgramAdapter.ProgramViewHolder(searchMultipleTypeAdapterBinding);
    }

    @Override
    public int getItemCount() {
        return programResults.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull final ProgramViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SearchMultipleClass.ProgramResult searchMultipleClass = programResults.get(position);
        Intrinsics.checkNotNullExpressionValue(searchMultipleClass, "list[position]");
        holder.bind(searchMultipleClass);
    }
    public final class ProgramViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final SearchItemBinding2 binding;

        public ProgramViewHolder(@NotNull SearchItemBinding2 searchMultipleTypeAdapterBinding) {
            super(searchMultipleTypeAdapterBinding.getRoot());
            Intrinsics.checkNotNullParameter(searchMultipleTypeAdapterBinding, "searchMultipleTypeAdapterBinding");
            binding = searchMultipleTypeAdapterBinding;
        }

        /**
         * The result and this holder are pushed into the binding and flushed first. Visibility and
         * text are then adjusted by type, on top of what the layout bound.
         */
        public void bind(@NotNull SearchMultipleClass.ProgramResult searchMultipleClass) {
            Intrinsics.checkNotNullParameter(searchMultipleClass, "searchMultipleClass");
            binding.setProgramResult(searchMultipleClass);
            binding.setPresenter(this);
            binding.executePendingBindings();
            if (StringsKt.equals(searchMultipleClass.getProgramType(), "program", true)) {
                // isAudio, isPremium and isLocked return Boolean objects. checkNotNull throws on a
                // null value, so a row needs every flag that its type reads.
                Boolean audio = searchMultipleClass.isAudio();
                Intrinsics.checkNotNull(audio);
                if (audio) {
                    binding.imageView.setVisibility(View.VISIBLE);
                }
                Boolean premium = searchMultipleClass.isPremium();
                Intrinsics.checkNotNull(premium);
                if (premium) {
                    binding.playIcon.setVisibility(View.VISIBLE);
                }
                // The subtitle is the level, a space, the small_filled_bullet string, a space,
                // then the session. For example, level Beginner and session 12 produce Beginner,
                // the bullet, then 12.
                StringBuilder sb = new StringBuilder();
                sb.append(searchMultipleClass.getLevel());
                sb.append(' ');
                sb.append(context.getResources().getString(R.string.small_filled_bullet));
                sb.append(' ');
                sb.append(searchMultipleClass.getSession());
                binding.subtitleView.setText(sb.toString());
                binding.titleView.setText(searchMultipleClass.getName());
                binding.subtitleView.setVisibility(View.VISIBLE);
            } else if (StringsKt.equals(searchMultipleClass.getProgramType(), "session", true)) {
                Boolean locked = searchMultipleClass.isLocked();
                Intrinsics.checkNotNull(locked);
                // Locked sessions reveal previousButton and unlocked ones reveal nextButton, so
                // exactly one of the two is made visible per bind.
                View view = locked ? binding.previousButton : binding.nextButton;
                view.setVisibility(View.VISIBLE);
                Boolean premium = searchMultipleClass.isPremium();
                Intrinsics.checkNotNull(premium);
                if (premium) {
                    binding.playIcon.setVisibility(View.VISIBLE);
                }
                Boolean audio = searchMultipleClass.isAudio();
                Intrinsics.checkNotNull(audio);
                if (audio) {
                    binding.imageView.setVisibility(View.VISIBLE);
                }
                binding.titleView.setText(searchMultipleClass.getName());
            }
        }

         /**
          * Routes a tapped result with the same case-insensitive type test that bind uses. Any
          * other type does nothing beyond setting entryPoint to "Search".
          */
         public final void openResult(@NotNull SearchMultipleClass.ProgramResult searchMultipleClass) {
             Intrinsics.checkNotNullParameter(searchMultipleClass, "searchMultipleClass");
             AppUtils.entryPoint = "Search";
             if (StringsKt.equals(searchMultipleClass.getProgramType(), "program", true)) {
                 // A program opens DetailsActivity with its id as text under "value" and type "0".
                 // For example, id 42 is sent as "42".
                 context.startActivity(
                         new Intent(context, DetailsActivity.class)
                                 .putExtra("value", String.valueOf(searchMultipleClass.getId()))
                                 .putExtra("type", "0")
                 );
             } else if (StringsKt.equals(searchMultipleClass.getProgramType(), "session", true)) {
                 // The screen tag is set before the lock test, so a locked tap also records
                 // "searchScreen".
                 Intrinsics.checkNotNullParameter("searchScreen", "<set-?>");
                 AppUtils.playSourceScreen = "searchScreen";
                 Boolean isLocked = searchMultipleClass.isLocked();
                 Intrinsics.checkNotNull(isLocked);
                 // A locked session never starts playback. It only shows a toast, and the message
                 // depends on whether a user is signed in.
                 if (isLocked) {
                     String message;
                     AppUtils appUtils = AppUtils.INSTANCE;
                     Context context2 = context;
                     // An empty user id means nobody is signed in
                     if (String.valueOf(SharedPrefUtils.loadSharedPrefData(context).getUserId()).length() == 0) {
                         String string = context.getResources().getString(R.string.kindly_signup_or_login);
                         Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.kindly_signup_or_login)");
                         message = string;
                     } else {
                         String string2 = context.getResources().getString(R.string.kindly_subscribe);
                         Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getString(R.string.kindly_subscribe)");
                         message = string2;
                     }
                     AppUtils.INSTANCE.showToast(context2, message);
                 } else {
                     // Player data is built from the result's fields. The bookmark and premium
                     // flags are passed as text, so true becomes "true" and a null flag becomes
                     // "null".
                     MediaPlayerDataClass mpdc = new MediaPlayerDataClass(
                             searchMultipleClass.getVideo_url(),
                             searchMultipleClass.getId(),
                             String.valueOf(searchMultipleClass.isBookmarked()),
                             "",
                             searchMultipleClass.getGif_url(),
                             "1",
                             searchMultipleClass.getName(),
                             searchMultipleClass.getShare_link(),
                             String.valueOf(searchMultipleClass.isPremium()),
                             searchMultipleClass.getImage(),
                             searchMultipleClass.getDescription(),
                             "",
                             null,
                             false,
                             null,
                             null
                     );
                     // Playback starts through MediaPlayerLauncher with the adapter's context and
                     // the data assembled above.
                     MediaPlayerLauncher.startMediaPlayer(context, mpdc);
                 }
             }
         }
    }
}
