// Stand-in for the MoEngage SDK's event properties (com.moengage.core.Properties). The MoEngage SDK
// is not served by Maven Central and can't run here; this keeps the attributes in insertion order.
package com.moengage.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    /** Adds one attribute; a blank name is ignored, as the SDK does. A later value for a name replaces the earlier one. */
    public Properties addAttribute(String name, Object value) {
        if (name == null || name.trim().isEmpty()) return this;
        attributes.put(name.trim(), value);
        return this;
    }

    /** The attributes added so far (read-only). */
    public Map<String, Object> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
