/*
 * Single-method contract for passing a DetailsActivity to an implementer.
 */
package app.loginredirect;

import com.garnero.app.programsection.DetailsActivity;

import org.jetbrains.annotations.NotNull;

public interface DetailsCallback {
    void bindActivity(@NotNull DetailsActivity detailsActivity);
}
