/*
 * Handles the reply to a bookmark toggle request made from the details screen. On an HTTP success
 * whose body carries status code "200", it toasts the server's result text and swaps the bookmark
 * button icon. When a program id was given, it also pushes the new bookmarked state into the
 * activity's program view model. Other status codes only toast the result. Cancelled calls are
 * ignored, and other failures open the no-internet screen.
 */
package app.loginredirect;

import androidx.appcompat.widget.AppCompatImageButton;

import com.garnero.app.R;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.programsection.DetailsActivity;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookmarkCallback implements Callback<UserDetailsData> {

    @NotNull
    public final DetailsActivity activity;

    /**
     * Id of the program whose bookmark changed; a null or empty id skips the view model update.
     */
    @Nullable
    public final String programId;

    public BookmarkCallback(@NotNull DetailsActivity detailsActivity, @Nullable String str) {
        this.activity = detailsActivity;
        this.programId = str;
    }

    @Override // retrofit2.Callback
    public void onFailure(@NotNull Call<UserDetailsData> retrofitCall, @NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // A cancelled call also lands in onFailure, so the no-internet screen is shown only when
        // the call was not cancelled.
        if (!retrofitCall.isCanceled()) {
            AppUtils.INSTANCE.openNoInternet(this.activity);
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(@NotNull Call<UserDetailsData> retrofitCall, @NotNull Response<UserDetailsData> retrofitResponse) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(retrofitResponse, "response");
        // Non-2xx replies, and calls cancelled after the reply arrived, are dropped with no toast
        // or icon change.
        if (retrofitResponse.isSuccessful() && !retrofitCall.isCanceled()) {
            UserDetailsData statusBody = retrofitResponse.body();
            // The status code is compared as a string. A null body gives null, which fails the
            // match and falls through to the toast in the else branch.
            if (Intrinsics.areEqual(statusBody == null ? null : statusBody.getStatus_code(), "200")) {
                UserDetailsData body = retrofitResponse.body();
                // mask 4: the third parameter takes its default value
                AppUtils.INSTANCE.showToast(this.activity, String.valueOf(body == null ? null : body.getResult()));
                UserDetailsData body2 = retrofitResponse.body();
                // The match ignores case: "Bookmark Added" gives true and the filled icon, while
                // any other result text, including null, gives false and the outline icon.
                boolean equals = StringsKt.equals(body2 == null ? null : body2.getResult(), "bookmark added", true);
                if (equals) {
                    ((AppCompatImageButton) this.activity.findViewById(R.id.bookmark)).setImageResource(R.drawable.ic_bookmarked);
                } else {
                    ((AppCompatImageButton) this.activity.findViewById(R.id.bookmark)).setImageResource(R.drawable.ic_bookmark);
                }
                String str = this.programId;
                // The same boolean drives both the icon and the view model, so the two stay in
                // step; for example, id "42" with "bookmark added" calls
                // updateProgramBookmark("42", true).
                if (!(str == null || str.length() == 0)) {
                    ProgramDetailViewModel programDetailViewModel = this.activity.programDetailViewModel;
                    if (programDetailViewModel != null) {
                        programDetailViewModel.updateProgramBookmark(this.programId, equals);
                    } else {
                        // Reached when the activity's view model was never assigned. By then the
                        // toast and icon have already been updated, and the throw ends the
                        // callback.
                        Intrinsics.throwUninitializedPropertyAccessException("mProgramDetailViewModelView");
                        throw null;
                    }
                }
            } else {
                DetailsActivity detailsActivity = this.activity;
                UserDetailsData body3 = retrofitResponse.body();
                AppUtils.INSTANCE.showToast(detailsActivity, String.valueOf(body3 == null ? null : body3.getResult()));
            }
        }
    }
}
