// Stand-in for the MoEngage SDK's unit of background work (com.moengage.core.internal.executor.Executable;
// the code also names it com.pushsdk.core.internal.executor.EventTask). The MoEngage SDK is not served
// by Maven Central and can't run here.
package com.moengage.core.internal.executor;

public interface Executable {
    void execute();
}
