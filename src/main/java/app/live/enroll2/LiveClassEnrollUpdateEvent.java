/*
 * Immutable value carrying a live class id and whether that class is now enrolled, with equality
 * over both fields. The constructor rejects a null classId, which lets hashCode skip null checks.
 * toString renders both fields as LiveClassEnrollUpdateEvent(classId=..., isEnrolled=...).
 */
package app.live.enroll2;

import kotlin.jvm.internal.Intrinsics;

public final class LiveClassEnrollUpdateEvent {
    public final String classId;
    public final boolean isEnrolled;


    public LiveClassEnrollUpdateEvent(final String classId, final boolean isEnrolled) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        this.classId = classId;
        this.isEnrolled = isEnrolled;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof LiveClassEnrollUpdateEvent)) return false;
        final LiveClassEnrollUpdateEvent that = (LiveClassEnrollUpdateEvent) other;

        if (!Intrinsics.areEqual(classId, that.classId)) return false;
        return isEnrolled == that.isEnrolled;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the classId hash plus 1 when enrolled. The two events for one class
        // differ by exactly 1, and equal events hash alike.
        int result = classId.hashCode();
        result = 31 * result + (isEnrolled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LiveClassEnrollUpdateEvent(classId=");
        builder.append(classId);
        builder.append(", isEnrolled=");
        builder.append(isEnrolled);
        builder.append(')');
        return builder.toString();
    }
}
