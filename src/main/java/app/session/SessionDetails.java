/*
 * Wraps a session id so that instances compare and hash by that id alone, which makes two objects
 * with the same id interchangeable as keys.
 */
package app.session;

import runtime.Intrinsics;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.sessionId, (Object) ((SessionDetails) other).sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // sessionId is dereferenced directly, so an instance built with a null id throws
        // NullPointerException here.
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ')';
    }
}
