/*
 * Pairs the request kind with the API outcome, so one listener can handle both register and
 * unregister results.
 */
package push.verification.model;

import com.moengage.core.internal.network.ApiStatus;

/**
 * Outcome of a register or unregister request, handed to the verification listener.
 */
public final class RegistrationResult {
    public final RequestType requestType;
    public final ApiStatus apiStatus;

    public RegistrationResult(RequestType requestType, ApiStatus apiStatus) {
        this.requestType = requestType;
        this.apiStatus = apiStatus;
    }
}
