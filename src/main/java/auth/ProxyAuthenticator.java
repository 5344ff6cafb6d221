package auth;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers the proxy's 407 with Basic credentials, once: a request that already carried them gets
 * no second try.
 */
public final class ProxyAuthenticator implements Authenticator {
    public final String username;
    public final String password;

    public ProxyAuthenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // Returning null makes OkHttp stop and hand the 407 to the caller, so wrong credentials
        // cannot loop.
        if (response.request().header("Proxy-Authorization") != null) {
            return null;
        }
        // header replaces any existing value instead of adding a second one.
        return response.request().newBuilder()
                .header("Proxy-Authorization", Credentials.basic(username, password))
                .build();
    }
}
