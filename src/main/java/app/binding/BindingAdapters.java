/*
 * Holds one static helper that loads an image URL into an ImageView with Glide, scoped to the
 * view's context.
 */
package app.binding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The app's image binding adapter: the data-bound layouts load their image URLs through it.
 */
public final class BindingAdapters {
    /**
     * The private constructor allows only static use.
     */
    private BindingAdapters() {
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}
