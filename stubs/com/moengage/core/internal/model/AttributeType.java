// Stand-in for the MoEngage SDK's attribute kinds (com.moengage.core.internal.model.AttributeType).
// The MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.core.internal.model;

public enum AttributeType {
    DEVICE
}
