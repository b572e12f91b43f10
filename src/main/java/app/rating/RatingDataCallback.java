/*
 * Retrofit callback that fills the rating screen from a RatingDataClass response. It sets the
 * message, title, question and trainer name texts and loads a circle-cropped trainer photo with
 * Glide. This work happens only when ResponseUtils.validate accepts the call and response and the
 * call was not cancelled. Failures change nothing on screen.
 */
package app.rating;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textview.MaterialTextView;
import com.garnero.app.R;
import com.garnero.app.model.RatingDataClass;
import com.garnero.app.rating.RatingActivity;
import common.helpers.ResponseUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RatingDataCallback  implements Callback<RatingDataClass> {
    public final RatingActivity activity;

    public RatingDataCallback(RatingActivity activity) {
        this.activity = activity;
    }

    public void onResponse(Call<RatingDataClass> call, Response<RatingDataClass> response) {
        if(ResponseUtils.validate(call, "call", response, "response")) {
            // A cancelled call leaves the screen untouched.
            if (call.isCanceled()) {
                return;
            }

            // The body is put into a one-element list and always read back from index 0.
            ArrayList list = new ArrayList();
            RatingDataClass body = response.body();
            // Each checkNotNull throws on a null body or field and stops the fill part way. Views
            // already set before the throw keep their new values.
            Intrinsics.checkNotNull(body);
            list.add(body);
            String message = ((RatingDataClass)list.get(0)).getMessage();
            Intrinsics.checkNotNull(message);
            ((MaterialTextView) this.activity
                    .findViewById(R.id.messageText)).setText(message);

            String title = ((RatingDataClass)list.get(0)).getTitle();
            Intrinsics.checkNotNull(title);
            ((MaterialTextView)this.activity
                    .findViewById(R.id.titleText)).setText(title);
            String question = ((RatingDataClass)list.get(0)).getQuestion();
            Intrinsics.checkNotNull(question);
            ((MaterialTextView)this.activity
                    .findViewById(R.id.questionText)).setText(question);
            // Glide.with(activity) ties the load to the activity's lifecycle, so the request is
            // dropped if the activity is destroyed.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this.activity)
                    .asBitmap();

            String image = ((RatingDataClass)list.get(0)).getImage();
            Intrinsics.checkNotNull(image);
            // Spaces in the image URL become %20 before loading, so "a b.png" loads as
            // "a%20b.png". Other characters pass through unchanged.
            requestBuilder.load(StringsKt.replace(image, " ", "%20", false)).apply(RequestOptions.circleCropTransform())
                    .into((AppCompatImageView)this.activity
                    .findViewById(R.id.trainerImage));
            String name = ((RatingDataClass)list.get(0)).getName();
            Intrinsics.checkNotNull(name);
            ((MaterialTextView)this.activity
                    .findViewById(R.id.trainerName)).setText(name);
        }
    }

    /**
     * Only checks its arguments for null. A failed request leaves the texts and image as they
     * were.
     */
    public void onFailure(Call<RatingDataClass> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
