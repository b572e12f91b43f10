/*
 * Defines a single operation to be run against a ProfileActivity instance.
 */
package app.profile.update;

import com.garnero.app.settings.ProfileActivity;

public interface ProfileActivityAction {
    void apply(ProfileActivity activity);
}
