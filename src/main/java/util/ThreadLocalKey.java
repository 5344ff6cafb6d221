/*
 * Wraps a ThreadLocal as a key: two keys are equal when j_2.a holds for their wrapped
 * ThreadLocals, and the hash is the ThreadLocal's own.
 */
package util;

import d8.j_2;
import s7.g_2;

public final class ThreadLocalKey implements g_2 {

    public final ThreadLocal<?> threadLocal;

    public ThreadLocalKey(ThreadLocal<?> threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ThreadLocalKey)) return false;

        ThreadLocalKey that = (ThreadLocalKey) obj;

        return j_2.a(threadLocal, that.threadLocal);
    }

    @Override
    public int hashCode() {
        // A null threadLocal makes this throw NullPointerException.
        return threadLocal.hashCode();
    }

    @Override
    public String toString() {
        return "ThreadLocalKey(threadLocal=" + threadLocal + ")";
    }
}
