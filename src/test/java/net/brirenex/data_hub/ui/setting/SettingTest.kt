/*
 * Drives the Setting screen of MainActivity under Robolectric, opened through the drawer menu. The
 * first test enters values, checks that 0 iterations is refused with a toast, and saves. It then
 * reopens the screen to see every value restored, with Test enabled only while a port is filled
 * in. The second test starts a DataServer that demands Basic proxy credentials and checks that
 * Test succeeds through it and fails against a closed port. open builds a fresh activity on each
 * call, and test waits for Test's toast.
 */
package net.brirenex.data_hub.ui.setting

import android.app.Application
import android.os.Looper
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.generated.SingletonComponentImpl
import dataserver.DataServer
import java.net.ServerSocket
import java.nio.file.Paths
import net.brirenex.data_hub.MainActivity
import net.brirenex.data_hub.MyApplication
import net.brirenex.data_hub.util.SettingsStore
import net.brirenex.gps_wrapper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Setting screen opened from the main activity's drawer. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The same store the screen writes, read directly to check a saved flag.
     */
    private val store = ((app as MyApplication).generatedComponent() as SingletonComponentImpl).settingsStoreProvider.get()
    /**
     * Only the proxy test starts a server, so stop allows null.
     */
    private var server: DataServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    private fun open(): SettingFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Choosing the drawer item navigates; idling lets the navigation commit before the host is
        // read.
        activity.binding.navView.menu.performIdentifierAction(R.id.nav_setting, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        // primaryNavigationFragment is the fragment of the current destination.
        return host.childFragmentManager.primaryNavigationFragment as SettingFragment
    }

    /** Presses Test and waits (up to about five seconds) for the toast with its result. */
    private fun test(setting: SettingFragment): String? {
        // Cleared so an earlier toast is not taken for this result.
        ShadowToast.reset()
        setting.binding.proxyCheck.performClick()
        // Each round runs the main looper, so a toast posted from the background check gets shown,
        // then sleeps 50 ms. After 100 rounds without a toast the result is null.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getLatestToast() != null) return ShadowToast.getTextOfLatestToast()
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun eachSettingIsSavedAndRestoredAndZeroIterationsAreRefused() {
        // the start-up sync meets a closed port instead of the hosts the code names
        store.prefs.edit().putString(SettingsStore.KEY_SERVER_URL, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/").commit()
        with(open().binding) {
            noToastOnTeleport.isChecked = true
            gruntIterations.setText("8")
            // The 0 is refused with the error toast and does not replace the 8, as the restored
            // "8" below shows.
            gruntIterations.setText("0")
            assertEquals(app.getString(R.string.number_of_iterations_error), ShadowToast.getTextOfLatestToast())
            proxyEnable.isChecked = true
            host.setText("127.0.0.1")
            port.setText("3128")
            userName.setText("user")
            password.setText("secret")
            // Saves every field; the second open reads them back from the store.
            actionSave.performClick()
        }
        with(open().binding) {
            assertTrue(noToastOnTeleport.isChecked)
            assertEquals("8", gruntIterations.text.toString())
            assertTrue(proxyEnable.isChecked)
            assertEquals(listOf("127.0.0.1", "3128", "user", "secret"), listOf(host, port, userName, password).map { it.text.toString() })
            // Test is enabled while host and port are filled; clearing the port disables it.
            assertTrue(proxyCheck.isEnabled)
            port.setText("")
            assertFalse(proxyCheck.isEnabled)
        }
        // The flag is checked in the store as well as on the screen.
        assertTrue(store.isNoToastOnTeleport)
    }

    @Test
    fun testThroughTheStandInAsProxySucceedsAndAClosedPortFails() {
        // This server demands "user"/"secret" as Basic proxy credentials and answers 407 to
        // proxied requests that lack them.
        server = DataServer(0, Paths.get("stubs/dataserver/data").toAbsolutePath(), "user", "secret")
        store.prefs.edit().putString(SettingsStore.KEY_SERVER_URL, server!!.url()).commit()
        val setting = open()
        with(setting.binding) {
            proxyEnable.isChecked = true
            host.setText("127.0.0.1")
            // Names the server itself as the proxy. A request sent through a proxy carries an
            // absolute URI, which DataServer answers as a proxy once the credentials match.
            port.setText(server!!.port().toString())
            userName.setText("user")
            password.setText("secret")
        }
        assertEquals(app.getString(R.string.message_test_proxy_success), test(setting))
        // A port freed at once, so nothing listens there and the test through it fails.
        setting.binding.port.setText(ServerSocket(0).use { it.localPort }.toString())
        assertEquals(app.getString(R.string.message_test_proxy_fail), test(setting))
    }
}
