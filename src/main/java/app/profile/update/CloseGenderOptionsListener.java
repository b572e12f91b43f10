/*
 * Click handler that hides the profile screen's gender options panel by setting it to GONE, so the
 * panel takes no layout space until something makes it visible again. It holds only the activity
 * it was built with and changes nothing else.
 */
package app.profile.update;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnero.app.R;
import com.garnero.app.settings.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseGenderOptionsListener implements View.OnClickListener{

    public final ProfileActivity activity;

    public CloseGenderOptionsListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity profileActivity = this.activity;
        int defaultIndex = ProfileActivity.DEFAULT_INDEX;
        // Throws before any view lookup if the activity reference is null.
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        ((ConstraintLayout) profileActivity.findViewById(R.id.gender_opt)).setVisibility(View.GONE);
    }
}
