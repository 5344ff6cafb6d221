/*
 * Carries a ConnectionWrapper as one element of a coroutine context. It is stored under the static
 * KEY, so code running in that context can look the wrapper up by that key. fold applies the
 * operation once to this element, and get, minusKey and plus delegate to helpers in i9.b_2.
 */
package app.download;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionContext implements CoroutineContext.Element {
    public static final f5.f_2 KEY = new f5.f_2();
    public final ConnectionWrapper wrapper;

    public ConnectionContext(ConnectionWrapper wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, "connectionWrapper");
        this.wrapper = wrapper;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return i9.b_2.g(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return i9.b_2.q(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return i9.b_2.v(this, context);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }
}
