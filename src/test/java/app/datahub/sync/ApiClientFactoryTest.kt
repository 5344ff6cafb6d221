/*
 * Tests ApiClientFactory against local DataServer instances that serve files from
 * stubs/dataserver/data on free ports. The server URL and proxy settings go into a SettingsStore
 * over shared preferences. The factory is built from that store, and a later password change still
 * affects its requests. A separate test feeds request failures to RequestErrorHandler and checks
 * which string resource each one reports.
 */
package app.datahub.sync

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dataserver.DataServer
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.file.Paths
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import net.brirenex.data_hub.util.RequestErrorHandler
import net.brirenex.data_hub.util.SettingsStore
import net.brirenex.gps_wrapper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientFactoryTest {
    private val servers = ArrayList<DataServer>()
    private val store = SettingsStore(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
    )

    /**
     * Port 0 lets DataServer pick a free port, and user and password make it demand those
     * credentials. Each server is recorded so that stop closes all of them after the test.
     */
    private fun server(user: String? = null, password: String? = null) =
        DataServer(0, Paths.get("stubs/dataserver/data").toAbsolutePath(), user, password).also { servers.add(it) }

    @After
    fun stop() = servers.forEach { it.stop() }

    @Test
    fun apiAndRemoteTextGoToTheServerOfTheSetting() = runBlocking {
        // commit writes synchronously, so the factory built next already sees the URL.
        store.prefs.edit().putString(SettingsStore.KEY_SERVER_URL, server().url()).commit()
        val factory = ApiClientFactory(store)

        assertEquals(24002, factory.getApi().newVersionApp().body()!!.versionCode)
        // Going by the test's name, the full external URL is still answered by the configured
        // server, whose stub data contains the Tier 5 text.
        assertTrue(factory.fetchRemoteString("https://assets-v2.brirenex.net/raid-ratings.json")!!.contains("Tier 5"))
    }

    @Test
    fun proxyCredentialsAreSentOnceWhenAsked() {
        val proxy = server("user", "secret")
        // The same server acts as the proxy and requires the credentials stored here.
        store.prefs.edit().putString(SettingsStore.KEY_SERVER_URL, proxy.url())
            .putBoolean("KEY_PROXY_ENABLE", true).putString("KEY_PROXY_HOST", "127.0.0.1")
            .putInt("KEY_PROXY_PORT", proxy.port()).putString("KEY_PROXY_USER_NAME", "user")
            .putString("KEY_PROXY_PASSWORD", "secret").commit()
        val factory = ApiClientFactory(store)
        assertTrue(factory.fetchRemoteString("https://assets-v2.brirenex.net/raid-ratings.json")!!.contains("Tier 5"))

        // After the password is changed, the same factory's request is rejected. fetchRemoteString
        // then returns null rather than throwing or retrying without end.
        store.prefs.edit().putString("KEY_PROXY_PASSWORD", "wrong").commit()
        assertNull(factory.fetchRemoteString("https://assets-v2.brirenex.net/raid-ratings.json"))
    }

    @Test
    fun requestErrorsGiveTheirMessages() {
        // Binding port 0 and closing the socket at once yields a port that is very likely free, so
        // connections to it are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        store.prefs.edit().putString(SettingsStore.KEY_SERVER_URL, "http://127.0.0.1:$closedPort/").commit()
        val messages = ArrayList<Int>()
        val handler = RequestErrorHandler { id: Any? -> messages.add(id as Int) }

        // The exception from the refused connection is captured and passed to the handler with the
        // timeout and unknown-host cases. The handler reports one message id per exception.
        val serverDown = runCatching { runBlocking { ApiClientFactory(store).getApi().raidBosses() } }.exceptionOrNull()!!
        handler.handleException(EmptyCoroutineContext, serverDown)
        handler.handleException(EmptyCoroutineContext, SocketTimeoutException())
        handler.handleException(EmptyCoroutineContext, UnknownHostException())

        // A refused connection maps to the generic request message, a timeout to request_timeout,
        // and an unknown host to internet_not_available, in call order.
        assertEquals(listOf(R.string.other_exception_of_request, R.string.request_timeout, R.string.internet_not_available), messages)
    }
}
