/*
 * Checks a server certificate chain for a hostname through X509TrustManagerExtensions. It returns
 * the chain the platform verified and turns a rejection into SSLPeerUnverifiedException. Two
 * wrappers compare equal and hash alike exactly when they hold the same trust manager instance.
 */
package net.selladex.platform;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustManagerWrapper extends com.bumptech.glide.c_2 {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustManagerExtensions;

    public TrustManagerWrapper(X509TrustManager x509TrustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
        this.trustManager = x509TrustManager;
        this.trustManagerExtensions = x509TrustManagerExtensions;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TrustManagerWrapper && ((TrustManagerWrapper) obj).trustManager == this.trustManager;
    }

    @Override
    public final List f(String hostname, List chain) {
        X509Certificate[] certificates = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
        try {
            // The auth type passed is always RSA and the hostname is forwarded to the platform
            // check; callers receive the list the platform returns, not the chain they passed in.
            List<X509Certificate> cleanedCerts = this.trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname);
            return cleanedCerts;
        } catch (CertificateException e) {
            SSLPeerUnverifiedException peerUnverified = new SSLPeerUnverifiedException(e.getMessage());
            peerUnverified.initCause(e);
            throw sneakyThrow(peerUnverified);
        }
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so a checked exception escapes without a throws
        // clause; the RuntimeException return type only lets callers write throw sneakyThrow(...)
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
