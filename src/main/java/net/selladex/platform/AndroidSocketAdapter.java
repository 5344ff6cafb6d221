/*
 * Uses the platform SSLSockets and SSLParameters APIs to query and set ALPN application protocols
 * on TLS sockets, treating Android API level 29 and above as supporting them.
 */
package net.selladex.platform;

import android.net.ssl.SSLSockets;
import android.os.Build;

import androidx.lifecycle.k0_2;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter implements SocketAdapter {
    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String protocol = null;
        try {
            protocol = sslSocket.getApplicationProtocol();
            // An empty string means no protocol was negotiated and is reported as null; a socket
            // that rejects the call also yields null through the catch below.
            if ("".equals(protocol)) {
                protocol = null;
            }
        } catch (UnsupportedOperationException e) {

        }
        return protocol;
    }

    @Override
    public final boolean isAlpnSupported() {
        fa.f_2 platform = fa.f_2.a;
        return Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final void setAlpnProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException {
        try {
            k0_2.v(sslSocket);
            SSLParameters parameters = sslSocket.getSSLParameters();
            fa.f_2 platform = fa.f_2.a;
            List names = f5.f_2.f(protocols);
            parameters.setApplicationProtocols(
                (String[]) names.toArray(new String[0])
            );
            sslSocket.setSSLParameters(parameters);
        } catch (IllegalArgumentException exception) {
            // Rejected protocol settings surface as IOException, the only checked type this method
            // declares.
            throw new IOException("Android internal error", exception);
        }
    }
}
