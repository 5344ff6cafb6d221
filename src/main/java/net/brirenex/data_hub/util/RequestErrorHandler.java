/*
 * Coroutine exception handler that maps a failed request's throwable to a string resource id and
 * passes that id to the supplied callback.
 */
package net.brirenex.data_hub.util;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlinx.coroutines.CoroutineExceptionHandler;

import net.brirenex.gps_wrapper.R;

public final class RequestErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Function1 callback;
    public RequestErrorHandler(Function1 callback) {
        // Registering under the standard handler key is what lets a coroutine context look this
        // element up as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.callback = callback;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Timeouts and unresolvable hosts get specific messages; every other throwable falls back
        // to the generic request message.
        int messageId = throwable instanceof SocketTimeoutException
                ? R.string.request_timeout
                : throwable instanceof UnknownHostException
                    ? R.string.internet_not_available
                    : R.string.other_exception_of_request;
        this.callback.invoke(messageId);
    }
}
