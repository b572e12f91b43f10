// Stand-in for the Branch deep-link SDK's io.branch.referral.BranchError. The SDK resolves links
// through Branch's servers, so it can't run here; this stand-in never reports an error itself.
package io.branch.referral;

public class BranchError {
    private final String message;
    private final int errorCode;

    public BranchError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return message;
    }
}
