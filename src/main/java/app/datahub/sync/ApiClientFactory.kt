package app.datahub.sync

import auth.ProxyAuthenticator
import com.google.gson.Gson
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import net.brirenex.data_hub.util.SettingsStore
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.AssetsApi

/**
 * The app's network manager: the AssetsApi client and plain GETs, each on a client with the proxy
 * settings of SettingsStore, sent to the server that SettingsStore names (the hosts in the code when
 * it names none). This is the build's form of ApiClientFactory.java, which stays out.
 */
class ApiClientFactory(@JvmField val sessionManager: SettingsStore) {
    /** Built by buildApi; settings read then apply until it is built again. */
    @JvmField var api: AssetsApi? = null

    private fun savedClient(): OkHttpClient {
        val prefs = sessionManager.prefs
        return createHttpClient(
            prefs.getString("KEY_PROXY_HOST", "") ?: "", prefs.getInt("KEY_PROXY_PORT", 0),
            prefs.getString("KEY_PROXY_USER_NAME", "") ?: "", prefs.getString("KEY_PROXY_PASSWORD", "") ?: "",
            prefs.getBoolean("KEY_PROXY_ENABLE", false),
        )
    }

    fun buildApi() {
        api = Retrofit.Builder().baseUrl(serverUrl("https://assets.sample.example/")).client(savedClient())
            .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(AssetsApi::class.java)
    }

    /** Builds the client on the first call and returns the same one after that. */
    fun getApi(): AssetsApi {
        if (api == null) {
            buildApi()
        }
        return api!!
    }

    /** The body of a successful GET of url as text; null when the request or the read fails. */
    fun fetchRemoteString(url: String): String? = try {
        savedClient().newCall(Request.Builder().url(serverUrl(url)).build()).execute()
            .use { if (it.isSuccessful) it.body?.string() else null }
    } catch (e: Exception) {
        null
    }

    /** url on the server that SettingsStore names, path and query kept; url itself when none is named. */
    fun serverUrl(url: String): String {
        val server = sessionManager.getServerUrl()
        if (server.isNullOrEmpty()) {
            return url
        }
        val target = server.toHttpUrl()
        return url.toHttpUrl().newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
    }

    companion object {
        /**
         * The proxy is used only when enabled is true, the host is non-empty and the port is positive;
         * credentials are attached only when both the user name and the password are non-empty.
         */
        @JvmStatic
        fun createHttpClient(proxyHost: String, proxyPort: Int, username: String, password: String, enabled: Boolean): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
            if (enabled && proxyHost.isNotEmpty() && proxyPort > 0) {
                builder.proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(proxyHost, proxyPort)))
                if (username.isNotEmpty() && password.isNotEmpty()) {
                    builder.proxyAuthenticator(ProxyAuthenticator(username, password))
                }
            }
            return builder.build()
        }
    }
}
