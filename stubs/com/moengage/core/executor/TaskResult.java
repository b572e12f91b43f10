// Stand-in for the MoEngage SDK's task outcome (com.moengage.core.executor.TaskResult; named
// app.core.internal.executor.TaskResult in the code). The MoEngage SDK is not served by Maven Central
// and can't run here.
package com.moengage.core.executor;

public final class TaskResult {
    public final boolean isSuccess;
    public final Object payload;

    public TaskResult(boolean isSuccess, Object payload) {
        this.isSuccess = isSuccess;
        this.payload = payload;
    }
}
