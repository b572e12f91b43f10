/*
 * Result wrapper with three states that callers tell apart by subclass. Success carries a value,
 * Error carries a message and Loading carries neither.
 */
package app.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Resource<T> {
    public final String message;
    public final T value;

    /**
     * If the low bit of mask is set, the value is dropped. This constructor never stores the
     * message, so Success and Loading always have a null message. For example, Loading passes mask
     * 3, whose low bit clears the value.
     */
    public Resource(Object value, String message, int mask) {
        Object initialValue = (mask & 1) != 0 ? null : value;
        this.value = (T) initialValue;
        this.message = null;
    }

    /**
     * Stores both fields exactly as given. Error reaches the base through this overload.
     */
    public Resource( Object value, String message,  DefaultConstructorMarker $constructor_marker) {
        this.value = (T) value;
        this.message = message;
    }

    public static final class Success<T> extends Resource<T> {
        public Success( T value) {
            super(value, null, 2);
        }
    }

    public static final class Error<T> extends Resource<T> {
        public Error(String message) {
            this(message, null, 2);
        }

        /**
         * The base always receives null as the value, so an Error never carries a value whatever
         * is passed. The message must be non-null.
         */
        public Error( String message, T value, int mask) {
            super(null, message, null);
            Intrinsics.checkNotNullParameter(message, "message");
            if ((mask & 2) != 0) {
                value = null;
            }
        }
    }

    public static final class Loading<T> extends Resource<T> {
        public Loading() {
            super(null, null, 3);
        }
    }
}
