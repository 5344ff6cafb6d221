/*
 * Value holder pairing a Disposer named mutex with an optional Subscriber, equal to another only
 * when both fields match.
 */
package app.session;

import runtime.Intrinsics;

import subscribers.Subscriber;

import sync.Disposer;

public final class Dependency {
    public final Disposer mutex;
    /**
     * May be null; it is part of equals and hashCode, so reassigning it changes the hash of an
     * instance already stored in a set or map.
     */
    public Subscriber subscriber;

    public Dependency(Disposer locker) {
        Disposer disposer = locker;
        this.mutex = disposer;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Dependency) {
            Dependency dependency = (Dependency) other;
            if (this.mutex.equals(dependency.mutex) && Intrinsics.areEqual(this.subscriber, dependency.subscriber)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a mutex hash of 2 and a null subscriber give 2 * 31 + 0 = 62.
        int result = this.mutex.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        return result + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ')';
    }
}
