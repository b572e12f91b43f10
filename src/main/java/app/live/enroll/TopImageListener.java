/*
 * Callback for top-image selections; YourYogiRightAdapter casts its context to this type.
 */
package app.live.enroll;

import com.garnero.app.model.LiveEnrollClassData;

public interface TopImageListener {
    void onTopImageSelected(String sections, LiveEnrollClassData.TopImageData topImageData);
}
