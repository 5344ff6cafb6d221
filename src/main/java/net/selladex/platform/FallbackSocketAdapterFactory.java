/*
 * Always hands out a new FallbackSocketAdapter from newAdapter, whatever socket is given, while
 * isSupported returns false for every socket.
 */
package net.selladex.platform;

import javax.net.ssl.SSLSocket;

public final class FallbackSocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        boolean supported = FallbackSocketAdapter.supported;
        return false;
    }

    @Override
    public final SocketAdapter newAdapter(SSLSocket sslSocket) {
        return new FallbackSocketAdapter();
    }
}
