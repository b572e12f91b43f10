// Stand-in for the MoEngage SDK's API call outcome (com.moengage.core.internal.network.ApiStatus; named
// core.internal.network.ApiStatus in the code). The MoEngage SDK is not served by Maven Central and
// can't run here.
package com.moengage.core.internal.network;

public enum ApiStatus {
    SUCCESS,
    SOMETHING_WENT_WRONG
}
