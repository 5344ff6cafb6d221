/*
 * Launcher (not part of the app): does the device's part under Robolectric. It starts the data
 * server stand-in (stubs/dataserver) and points the app's server setting at it, starts the
 * manifest's launcher activity in the real app (MyApplication and all), lets the main looper and
 * the app's background work settle, prints the visible texts of the screen (the activity and any
 * dialog on top of it) and saves a PNG of the screen to target/launcher/screen.png.
 *
 * Start: mvn -B -q -o test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 * (a JUnit class so that Robolectric's runner sets up the Android device; surefire's default
 * includes do not match its name, so the tests do not run it).
 */
package launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.generated.SingletonComponentImpl;

import dataserver.DataServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import net.brirenex.data_hub.MyApplication;
import net.brirenex.data_hub.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        DataServer server = new DataServer(0, Paths.get("stubs/dataserver/data").toAbsolutePath(), null, null);
        try {
            Application app = RuntimeEnvironment.getApplication();
            SettingsStore settings = ((SingletonComponentImpl) ((MyApplication) app).generatedComponent())
                    .settingsStoreProvider.get();
            settings.prefs.edit().putString(SettingsStore.KEY_SERVER_URL, server.url()).commit();
            System.out.println("data server stand-in: " + server.url());

            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            // Let the start-up work on the background threads finish and its results reach the
            // main thread.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            ShadowLooper.idleMainLooper();

            View screen = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getName());
            printTexts(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) {
                    continue;
                }
                View window = dialog.getWindow().getDecorView();
                System.out.println("== dialog");
                printTexts(window);
                // A dialog is drawn centred over a dimmed screen, as a device shows it.
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                canvas.save();
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
            File png = new File("target/launcher/screen.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen saved to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
