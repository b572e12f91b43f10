// Stand-in for the MoEngage SDK's com.moengage.core.model.AppStatus (install or update, passed to
// MoEHelper.setAppStatus). The MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.core.model;

public enum AppStatus {
    INSTALL,
    UPDATE
}
