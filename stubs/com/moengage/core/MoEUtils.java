// Stand-in for the MoEngage SDK's utilities (com.moengage.core.MoEUtils); the code names them under
// several classes (StringUtils in com.pushsdk/com.sdk/core/app.core/sdk.mobile/sdk.modules,
// core.internal.utils.MoEUtils, app.common.CommonUtils), all pointed here. The MoEngage SDK is not
// served by Maven Central and can't run here.
package com.moengage.core;

public final class MoEUtils {
    private MoEUtils() {
    }

    /** True for null, empty or blank text. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
