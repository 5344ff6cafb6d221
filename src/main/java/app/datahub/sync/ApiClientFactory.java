/*
 * Builds the network side of asset syncing. Proxy settings read from SettingsStore's prefs feed
 * createHttpClient, and the OkHttp client it returns backs either a Retrofit AssetsApi or a single
 * blocking GET. serverUrl rewrites each target so that its scheme, host and port come from the
 * stored server, when one is set. getApi builds the AssetsApi on its first call and caches it in
 * api. fetchRemoteString builds a fresh client on every call, so proxy changes reach it at once,
 * and it turns any exception into null.
 */
package app.datahub.sync;

import android.content.SharedPreferences;


import auth.ProxyAuthenticator;

import com.google.gson.Gson;


import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;


import net.brirenex.data_hub.util.SettingsStore;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import service.AssetsApi;


public final class ApiClientFactory {

    public AssetsApi api;
    public final SettingsStore sessionManager;

    public ApiClientFactory(SettingsStore sessionManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
    }

    /**
     * Every timeout is 30 seconds. A proxy is set only when enabled is true, proxyHost is
     * non-empty and proxyPort is positive; for example, enabled with port 0 gives a direct
     * connection. Credentials are attached only when both username and password are non-empty, so
     * a user name without a password gives an unauthenticated proxy. Callers pass empty strings
     * instead of null because length() is called on these values.
     */
    public static OkHttpClient createHttpClient(String proxyHost, int proxyPort, String username, String password, boolean enabled) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        if (enabled && proxyHost.length() > 0 && proxyPort > 0) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
            builder.proxy(proxy);
            if (username.length() > 0 && password.length() > 0) {
                builder.proxyAuthenticator(new ProxyAuthenticator(username, password));
            }
        }
        return builder.build();
    }

    public final void buildApi() {
        SettingsStore sessionManager = this.sessionManager;
        SharedPreferences sharedPref = sessionManager.prefs;
        SharedPreferences settings = sessionManager.prefs;
        // A stored null becomes an empty string so createHttpClient's length() checks cannot
        // throw; the user name and password get the same treatment.
        String storedHost = sharedPref.getString("KEY_PROXY_HOST", "");
        if (storedHost == null) {
            storedHost = "";
        }
        String proxyHost = storedHost;
        int proxyPort = settings.getInt("KEY_PROXY_PORT", 0);
        String storedUserName = settings.getString("KEY_PROXY_USER_NAME", "");
        if (storedUserName == null) {
            storedUserName = "";
        }
        String userName = storedUserName;
        String storedPassword = settings.getString("KEY_PROXY_PASSWORD", "");
        if (storedPassword == null) {
            storedPassword = "";
        }
        String password = storedPassword;
        boolean enable = settings.getBoolean("KEY_PROXY_ENABLE", false);
        OkHttpClient okHttpClient = createHttpClient(proxyHost, proxyPort, userName, password, enable);
        // The default base goes through serverUrl, so a stored server replaces its scheme, host
        // and port while the path "/" stays.
        HttpUrl baseUrl = HttpUrl.get(serverUrl("https://assets.sample.example/"));
        List<String> pathSegments = baseUrl.pathSegments();
        // Retrofit needs a base that ends in a slash, and such a URL's last path segment is empty;
        // for example, a root URL has the single segment "".
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String s = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(s);
        }
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).build();
        Class service = AssetsApi.class;
        // The loop throws on its first pass, so it acts as a check that AssetsApi is an interface.
        while (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks breadth-first over AssetsApi and every interface it extends, rejecting any that
        // declares type parameters.
        ArrayDeque queue = new ArrayDeque(1);
        queue.add(service);
        while (!queue.isEmpty()) {
            Class clazz = (Class) queue.removeFirst();
            if (clazz.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(clazz.getName());
                if (clazz != AssetsApi.class) {
                    message.append(" which is an interface of ");
                    message.append(AssetsApi.class.getName());
                }
                String s = message.toString();
                throw new IllegalArgumentException(s);
            }
            Collections.addAll(queue, clazz.getInterfaces());
        }
        // Assigned only after every check passes, so a throw above leaves api as it was.
        api = retrofit.create(AssetsApi.class);
    }

    /**
     * Returns the body text only for a successful (2xx) status with a body. Any failure in
     * building the request, connecting, reading or closing yields null.
     */
    public final String fetchRemoteString(String url) {
        ResponseBody responseBody;
        Response response;
        String body;
        SettingsStore sessionManager = this.sessionManager;
        try {
            SharedPreferences sharedPref = sessionManager.prefs;
            SharedPreferences settings = sessionManager.prefs;
            String storedHost = sharedPref.getString("KEY_PROXY_HOST", "");
            if (storedHost == null) {
                storedHost = "";
            }
            String proxyHost = storedHost;
            int proxyPort = settings.getInt("KEY_PROXY_PORT", 0);
            String storedUserName = settings.getString("KEY_PROXY_USER_NAME", "");
            if (storedUserName == null) {
                storedUserName = "";
            }
            String userName = storedUserName;
            String storedPassword = settings.getString("KEY_PROXY_PASSWORD", "");
            if (storedPassword == null) {
                storedPassword = "";
            }
            String password = storedPassword;
            boolean enable = settings.getBoolean("KEY_PROXY_ENABLE", false);
            OkHttpClient client = createHttpClient(proxyHost, proxyPort, userName, password, enable);
            Request.Builder builder = new Request.Builder();
            builder.url(serverUrl(url));
            response = client.newCall(builder.build()).execute();
        } catch (Exception ignored) {
            return null;
        }
        // read the body; on failure the response is closed before giving up
        body = null;
        try {
            // A non-2xx status or a missing body leaves body null, and the response is still
            // closed below.
            if (response.isSuccessful() && (responseBody = response.body()) != null) {
                body = responseBody.string();
            }
        } catch (Throwable error) {
            // When reading fails, closeFinally closes the response with the read error attached,
            // and the rethrow is caught at once so the caller gets null.
            try {
                throw error;
            } catch (Throwable rethrown) {
                try {
                    kotlin.io.CloseableKt.closeFinally(response, error);
                    throw rethrown;
                } catch (Exception ignored) {
                    return null;
                }
            }
        }
        // The response is closed on the success path too; a failure while closing discards the
        // body and returns null.
        try {
            response.close();
            return body;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * The url on the server that SettingsStore names, keeping its path and query; the url itself
     * when none is set.
     */
    public final String serverUrl(String url) {
        // A stored server must be a full http or https URL, or HttpUrl.get throws. Example: with a
        // server on port 8080 and a url with path /list and query a=1, the result has the server's
        // scheme and host, port 8080, path /list and query a=1.
        String server = sessionManager.getServerUrl();
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /**
     * Builds only while api is null; afterwards the cached instance is returned, so proxy or
     * server changes reach it only after api is set back to null.
     */
    public final AssetsApi getApi() {
        AssetsApi current = this.api;
        if (current == null) {
            buildApi();
        }
        return api;
    }
}
