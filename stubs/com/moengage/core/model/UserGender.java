// Stand-in for the MoEngage SDK's user gender values (com.moengage.core.model.UserGender). The
// MoEngage SDK is not served by Maven Central and can't run here.
package com.moengage.core.model;

public enum UserGender {
    MALE,
    FEMALE,
    OTHER
}
