/*
 * Callback for a chosen top image, given its position string and data.
 */
package app.loginredirect;

import com.garnero.app.model.ProgramDetailsDataClass;

public interface TopImageListener {
    void onTopImageSelected(String position, ProgramDetailsDataClass.TopImageData topImageData);
}
