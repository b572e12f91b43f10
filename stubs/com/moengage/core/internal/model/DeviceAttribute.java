// Stand-in for the MoEngage SDK's device attribute (com.moengage.core.internal.model.DeviceAttribute).
// The MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.core.internal.model;

public final class DeviceAttribute {
    public final String name;
    public final String value;
    public final AttributeType type;

    public DeviceAttribute(String name, String value, AttributeType type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
