package app.loginredirect;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a media item for mediaId from the fragment's contentUri, with empty list and null extras.
 */
public final class CreateMediaSourceFunction extends Lambda implements Function0 {
    public final String mediaId;
    public final SessionsFragment fragment;

    public CreateMediaSourceFunction(String str, SessionsFragment sessionsFragment) {
        super(0);
        this.mediaId = str;
        this.fragment = sessionsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        String mediaId = this.mediaId;
        // Both the id and the fragment's contentUri must be set before this runs.
        Intrinsics.checkNotNull(mediaId);
        Uri uri = this.fragment.contentUri;
        if (uri == null) {
            // contentUri is a late-init property; reading it before it is assigned throws here.
            Intrinsics.throwUninitializedPropertyAccessException("contentUri");
            throw null;
        }
        ImmutableList emptyList = ImmutableList.of();
        return new i.e.a.c.p2.o_2(mediaId, uri, null, emptyList, null, null, null);
    }
}
