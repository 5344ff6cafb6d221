package net.brirenex.data_hub.util;

import app.function.l_2;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import coroutines.x_2;
import coroutines.y_2;

import net.brirenex.gps_wrapper.R;

public final class RequestErrorHandler extends s7.a_2 implements y_2 {
    public final l_2 callback;
    public RequestErrorHandler(l_2 callback) {
        super(x_2.i);
        this.callback = callback;
    }

    @Override // m8.y_2
    public final void U(Throwable throwable) {
        int m = throwable instanceof SocketTimeoutException
                ? R.string.request_timeout
                : throwable instanceof UnknownHostException
                    ? R.string.internet_not_available
                    : R.string.other_exception_of_request;
        this.callback.j(m);
    }
}
