package app.datahub.sync;

import android.content.SharedPreferences;

import androidx.lifecycle.w0_2;

import auth.ProxyAuthenticator;

import com.google.gson.Gson;

import f5.e0_2;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import na.m0_2;
import na.t0_2;

import net.brirenex.data_hub.util.SettingsStore;

import service.AssetsApi;

import v9.c0_2;
import v9.s_2;
import v9.t_2;
import v9.z_2;

/**
 * Builds the AssetsApi proxy on first use from the proxy settings in SettingsStore. Settings are
 * read only at that moment, so a later change takes effect only after api is set back to null.
 */
public final class ApiClientFactory {

    public AssetsApi api;
    public final SettingsStore sessionManager;

    public ApiClientFactory(SettingsStore sessionManager) {
        d8.j_2.e(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
    }

    /**
     * The proxy is used only when enabled is true, the host is non-empty and the port is positive.
     * For example, a host with port 0 connects directly. Credentials are attached only when both
     * the user name and the password are non-empty.
     */
    public static t_2 createHttpClient(String proxyHost, int proxyPort, String username, String password, boolean enabled) {
        s_2 builder = new s_2();
        d8.j_2.e(TimeUnit.SECONDS, "unit");
        builder.t = w9.g_2.b();
        builder.v = w9.g_2.b();
        builder.u = w9.g_2.b();
        if (enabled && proxyHost.length() > 0 && proxyPort > 0) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
            proxy.equals(builder.m);
            builder.m = proxy;
            if (username.length() > 0 && password.length() > 0) {
                builder.n = new ProxyAuthenticator(2, username, password);
            }
        }
        return new t_2(builder);
    }

    public final void buildApi() {
        SettingsStore sessionManager = this.sessionManager;
        SharedPreferences sharedPref = sessionManager.preferences;
        SharedPreferences settings = sessionManager.preferences;
        // A stored null becomes "", so the length checks in createHttpClient never see null.
        String string = sharedPref.getString("KEY_PROXY_HOST", "");
        if (string == null) {
            string = "";
        }
        String proxyHost = string;
        int proxyPort = settings.getInt("KEY_PROXY_PORT", 0);
        String string1 = settings.getString("KEY_PROXY_USER_NAME", "");
        if (string1 == null) {
            string1 = "";
        }
        String userName = string1;
        String string2 = settings.getString("KEY_PROXY_PASSWORD", "");
        if (string2 == null) {
            string2 = "";
        }
        String password = string2;
        boolean enable = settings.getBoolean("KEY_PROXY_ENABLE", false);
        t_2 okHttpClient = createHttpClient(proxyHost, proxyPort, userName, password, enable);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        e0_2 builder = new e0_2(1);
        builder.e(null, "https://assets.sample.example/");
        v9.n_2 baseUrl = builder.b();
        ArrayList arrayList3 = baseUrl.f;
        // Retrofit needs a base URL ending in "/", which leaves the last path segment empty; a
        // base ending in "/v1" has "v1" last and throws.
        if (!"".equals(arrayList3.get(arrayList3.size() - 1))) {
            String s = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(s);
        }
        Gson gson = new Gson();
        arrayList.add(new oa.a_2(gson));
        l0.l_2 executor = m0_2.a;
        na.a_2 platform = m0_2.c;
        ArrayList arrayList4 = new ArrayList(arrayList2);
        List defaultCallAdapters = platform.a(executor);
        arrayList4.addAll(defaultCallAdapters);
        List defaultConverterFactories = platform.b();
        // The built-in converter comes first, then Gson, then the platform defaults. Retrofit
        // tries them in list order, so moving Gson changes which one handles a type.
        ArrayList converters = new ArrayList<>(1 + arrayList.size() + defaultConverterFactories.size());
        converters.add(new na.b_2(0));
        converters.addAll(arrayList);
        converters.addAll(defaultConverterFactories);
        List unmodifiableList = Collections.unmodifiableList(converters);
        List unmodifiableList2 = Collections.unmodifiableList(arrayList4);
        defaultCallAdapters.size();
        w0_2 retrofit = new w0_2(0);
        retrofit.i = new ConcurrentHashMap();
        retrofit.j = okHttpClient;
        retrofit.k = baseUrl;
        retrofit.l = unmodifiableList;
        retrofit.m = unmodifiableList2;
        Class service = AssetsApi.class;
        // A dynamic proxy can only implement interfaces; if this is not one, it throws on the
        // first pass.
        while (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks AssetsApi and every superinterface breadth-first. A generic type parameter
        // anywhere aborts the build and names the offending interface.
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
        // Every call on api goes through a handler that wraps this retrofit configuration.
        api = (AssetsApi) java.lang.reflect.Proxy.newProxyInstance(AssetsApi.class.getClassLoader(), new Class[]{AssetsApi.class}, new t0_2(retrofit));
    }

    /**
     * Returns the response body as text, or null if building the client, the call, the read or the
     * close throws, or if no body is read.
     */
    public final String fetchRemoteString(String url) {
        c0_2 responseBody;
        z_2 response;
        String body;
        SettingsStore sessionManager = this.sessionManager;
        try {
            SharedPreferences sharedPref = sessionManager.preferences;
            SharedPreferences settings = sessionManager.preferences;
            String string = sharedPref.getString("KEY_PROXY_HOST", "");
            if (string == null) {
                string = "";
            }
            String proxyHost = string;
            int proxyPort = settings.getInt("KEY_PROXY_PORT", 0);
            String string1 = settings.getString("KEY_PROXY_USER_NAME", "");
            if (string1 == null) {
                string1 = "";
            }
            String userName = string1;
            String string2 = settings.getString("KEY_PROXY_PASSWORD", "");
            if (string2 == null) {
                string2 = "";
            }
            String password = string2;
            boolean enable = settings.getBoolean("KEY_PROXY_ENABLE", false);
            // A fresh client is built on every call, so the current proxy settings always apply.
            t_2 client = createHttpClient(proxyHost, proxyPort, userName, password, enable);
            w0_2 builder = new w0_2();
            builder.s(url);
            response = new z9.p_2(client, new ia.a_2(builder)).e();
        } catch (Exception ignored) {
            return null;
        }
        // read the body; on failure the response is closed before giving up
        body = null;
        try {
            if (response.x && (responseBody = response.o) != null) {
                body = responseBody.p();
            }
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                try {
                    com.bumptech.glide.f_2.i(response, error);
                    throw rethrown;
                } catch (Exception ignored) {
                    return null;
                }
            }
        }
        // Closing frees the response; if the close throws, the body that was already read is
        // discarded and null is returned.
        try {
            response.close();
            return body;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Builds the proxy on the first call and returns the same instance after that.
     */
    public final AssetsApi getApi() {
        AssetsApi current = this.api;
        if (current == null) {
            buildApi();
        }
        return api;
    }
}
