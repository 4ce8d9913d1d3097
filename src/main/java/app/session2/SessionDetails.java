/*
 * Wraps a single session id string as a value object whose equality, hash and text all come from
 * that id.
 */
package app.session2;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        // Rejects a null id when the object is built, so later methods can call
        // sessionId.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionDetails)) return false;
        SessionDetails sessionDetails = (SessionDetails) other;
        if (!Intrinsics.areEqual(this.sessionId, sessionDetails.sessionId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares only sessionId, so equal objects always share a hash.
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ")";
    }
}
