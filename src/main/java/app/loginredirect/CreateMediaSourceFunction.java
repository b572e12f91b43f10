package app.loginredirect;

import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the download request for mediaId from the fragment's videoUri, with no stream keys and no
 * extras.
 */
public final class CreateMediaSourceFunction extends Lambda<DownloadRequest> implements Function0<DownloadRequest> {
    public final String mediaId;
    public final SessionsFragment fragment;

    public CreateMediaSourceFunction(String str, SessionsFragment sessionsFragment) {
        super(0);
        this.mediaId = str;
        this.fragment = sessionsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public DownloadRequest invoke() {
        String mediaId = this.mediaId;
        // Both the id and the fragment's videoUri must be set before this runs.
        Intrinsics.checkNotNull(mediaId);
        Uri uri = this.fragment.videoUri;
        if (uri == null) {
            // videoUri is a late-init property; reading it before it is assigned throws here.
            Intrinsics.throwUninitializedPropertyAccessException("videoUri");
            throw null;
        }
        return new DownloadRequest.Builder(mediaId, uri).build();
    }
}
