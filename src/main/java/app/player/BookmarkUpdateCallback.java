/*
 * Retrofit callback for a bookmark toggle sent from MediaPlayerActivity. When the body has
 * status_code "200", it toasts the result text and sets the bookmark icon from whether that text
 * reads "bookmark added". It then posts a BookmarkChangedEvent on the default EventBus and asks
 * the activity's ProgramDetailViewModel to record the new state. Last, it updates one of two
 * shared AppUtils caches, chosen by program type. Any other body only toasts its result, and a
 * transport failure opens the no-internet screen.
 */
package app.player;

import androidx.appcompat.widget.AppCompatImageView;

import app.loginredirect.ProgramDetailViewModel;
import app.player.events.BookmarkChangedEvent;
import app.util.AppUtils;
import com.garnero.app.R;
import com.garnero.app.model.ProgramDetailsDataClass;
import com.garnero.app.model.UserDetailsData;
import com.garnero.app.videoplayer.MediaPlayerActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the toggle-bookmark reply: it shows the server message, updates the icon, posts an
 * event, and updates the cached program data.
 */
public final class BookmarkUpdateCallback implements Callback<UserDetailsData> {
    /**
     * Both fields come straight from the constructor and may be null. In the cache loop,
     * StringsKt.equals treats two nulls as equal, so a null sessionId matches only sessions whose
     * id is also null.
     */
    public final String sessionId;
    /**
     * StringsKt.equals(null, "1") is false, so a null programType updates neither cache.
     */
    public final String programType;

    public BookmarkUpdateCallback(MediaPlayerActivity mActivity, String string, String sessionType) {
        this.activity = mActivity;
        // The second constructor argument becomes sessionId and the third becomes programType.
        this.sessionId = string;
        this.programType = sessionType;
    }

    @Override
    public void onResponse(Call<UserDetailsData> call, Response<UserDetailsData> response) {
        // When ResponseUtils.validate returns false, nothing happens: no toast and no icon change.
        if (common.helpers.ResponseUtils.validate(call, "call", response, "response")) {
            // Only a status code of exactly "200" counts as success; a missing body falls through
            // to the else branch, which shows the result text (possibly "null").
            if (Intrinsics.areEqual(response.body() != null ? response.body().getStatus_code() : null, "200")) {
                // The toast shows the body's result field, not the message field that the other
                // callbacks display.
                AppUtils.INSTANCE.showToast(activity, String.valueOf(response.body() != null ? response.body().getResult() : null));
                boolean isBookmarked = false;

                // The bookmarked state comes from the result text, compared to "bookmark added"
                // ignoring case; any other success text counts as removed.
                if(kotlin.text.StringsKt.equals(response.body() != null ? response.body().getResult() : null, "bookmark added", true)){
                    ((AppCompatImageView)this.activity.findViewById(R.id.bookMark)).setImageResource(R.drawable.ic_bookmarked);
                    isBookmarked = true;
                }else{
                    ((AppCompatImageView)this.activity.findViewById(R.id.bookMark)).setImageResource(R.drawable.ic_bookmark);
                }

                // The event is posted only when a session id exists, so listeners never get a null
                // id.
                if(this.sessionId != null) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BookmarkChangedEvent(this.sessionId,isBookmarked));
                }

                String programId = this.activity.programId;
                // The view-model update needs both a non-empty program id and a non-empty session
                // id; without them only the local state changes.
                if((!(programId == null || programId.length() == 0)) && (!(this.sessionId == null || this.sessionId.length() == 0))){
                    ProgramDetailViewModel viewModel = this.activity.mProgramDetailViewModelView;
                    // A null mProgramDetailViewModelView throws
                    // UninitializedPropertyAccessException here, so the caches below are not
                    // updated for that reply.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProgramDetailViewModelView");
                        throw null;
                    }
                    String currentProgramId = this.activity.programId;
                    // programId is read again here, and this check throws only if it became null
                    // after the emptiness test above.
                    Intrinsics.checkNotNull(currentProgramId);
                    // For a result of "Bookmark Added", isBookmarked is true here; any other
                    // success text gives false.
                    viewModel.updateSessionBookmark(currentProgramId, this.sessionId, isBookmarked);
                }

                // Type "1" updates the cached program sessions and type "5" updates the first
                // cached trainer; any other type leaves the cache alone.
                if(kotlin.text.StringsKt.equals(programType,"1", false)){
                    if(!AppUtils.programDetails.isEmpty()) {
                        // Each pass copies the sessions of the first program, not programData, so
                        // with several programs the matching session is flipped once per program.
                        for (ProgramDetailsDataClass programData : AppUtils.programDetails) {
                            // Each pass builds a new list, but ArrayList.addAll copies references,
                            // so setBookmarked below changes the cached Sessions objects
                            // themselves.
                            ArrayList<ProgramDetailsDataClass.Sessions> tempList = new ArrayList<>();

                            tempList.addAll(AppUtils.programDetails.get(0).getSessions());

                            if (!tempList.isEmpty()) {
                                for (ProgramDetailsDataClass.Sessions details : tempList) {
                                    if (kotlin.text.StringsKt.equals(details.getId(), sessionId, false)) {
                                        // Flips the stored flag instead of setting it to
                                        // isBookmarked, so the cache stays right only if it was
                                        // already in step with the server.
                                        details.setBookmarked(!(details.isBookmarked()));
                                    }
                                }
                            }
                        }
                    }
                }else if(kotlin.text.StringsKt.equals(programType,"5", false)){
                    // This assumes bookTrainers is not empty; an empty list throws.
                    AppUtils.bookTrainers.get(0).setVideoBookmarked(!AppUtils.bookTrainers.get(0).isVideoBookmarked());
                }
            } else {
                // A non-200 body leaves the icon, the event bus, the view model and both caches
                // untouched. A null body shows the text "null".
                AppUtils.INSTANCE.showToast(activity, String.valueOf(response.body() != null ? response.body().getResult() : null));
            }
        }
    }

    @Override
    public void onFailure(Call<UserDetailsData> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Any transport failure is treated as no connection.
        AppUtils.INSTANCE.openNoInternet(activity);
    }

    /**
     * The activity supplies the bookmark icon, programId and view model used above.
     */
    public final MediaPlayerActivity activity;
}
