/*
 * Robolectric tests of MainActivity built on the app's real Hilt singleton component. Each test
 * first commits a loopback server URL into the injected settings and only then builds the
 * activity, so the start-up sync reads that URL and not the default. The first test checks the
 * start destination, the fragment shown, the instance shared with it, the toolbar title and the
 * drawer menu. The second runs the main looper until the sync's failure toast appears.
 */
package net.brirenex.data_hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.generated.SingletonComponentImpl;

import net.brirenex.data_hub.ui.home.HomeFragment;
import net.brirenex.data_hub.util.SettingsStore;
import net.brirenex.gps_wrapper.R;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeWithTheDrawerListingTheScreens() {
        // Guards the cast on the next statement, so a different application class fails here with
        // a clear assertion instead of a ClassCastException.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The start-up sync goes to a closed local port instead of the hosts the code names.
        ((SingletonComponentImpl) ((MyApplication) RuntimeEnvironment.getApplication()).generatedComponent())
                .settingsStoreProvider.get().prefs.edit().putString(SettingsStore.KEY_SERVER_URL, "http://127.0.0.1:9/").commit();
        // setup() takes the activity through create, start and resume, so onCreate and the later
        // lifecycle steps have all run when it returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted to the main looper during start-up, such as fragment transactions,
        // before anything is checked.
        ShadowLooper.idleMainLooper();

        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
        assertEquals(R.id.nav_home, navController.getCurrentDestination().getId());
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(home instanceof HomeFragment);
        // Hilt injected the one settings store into the activity and the fragment.
        assertNotNull(activity.sessionManager);
        // Compares references, so two separate but equal objects would fail.
        assertTrue(activity.sessionManager == ((HomeFragment) home).sessionManager);
        assertEquals("Home", activity.getSupportActionBar().getTitle().toString());

        Menu menu = activity.binding.navView.getMenu();
        String[] titles = {"Home", "GPX", "Raids", "Max Battle", "Setting"};
        // Both the size and each title by position are checked, so an added, dropped or reordered
        // drawer item fails.
        assertEquals(titles.length, menu.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
        }
        assertTrue(menu.findItem(R.id.nav_home).isChecked());

        // On a top-level screen the toolbar's navigation button opens the drawer.
        assertTrue(activity.onSupportNavigateUp());
    }

    @Test
    public void startUpSyncWithTheServerDownShowsTheFailure() throws Exception {
        int closedPort;
        // Port 0 lets the system choose a free port, and closing the socket straight away leaves
        // nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ((SingletonComponentImpl) ((MyApplication) RuntimeEnvironment.getApplication()).generatedComponent())
                .settingsStoreProvider.get().prefs.edit().putString(SettingsStore.KEY_SERVER_URL, "http://127.0.0.1:" + closedPort + "/").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String failure = activity.getString(R.string.other_exception_of_request);
        // The sync's requests run off the main thread; the looper runs while they fail.
        long end = System.currentTimeMillis() + 20000;
        while (!ShadowToast.showedToast(failure) && System.currentTimeMillis() < end) {
            // Advancing the paused looper by 50 ms runs the callbacks the failed requests posted,
            // and the sleep gives their threads real time to finish.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Checked again after the loop, so a timeout fails here.
        assertTrue(ShadowToast.showedToast(failure));
    }
}
