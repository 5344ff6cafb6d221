/*
 * Overlay service that steps through "lat,lng" strings handed in by the starting intent.
 * onStartCommand replaces the list. describeState moves the index forward or back, parses the
 * point and returns it as an "l:lat,lng" reply, optionally posting a main-thread runnable with the
 * same numbers. The static flag records whether an instance is between start and destroy.
 */
package net.brirenex.data_hub.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import app.service.sync.OverlayService;
import app.service.sync.TeleportRunnable;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class GPXService extends OverlayService {

    public ArrayList coordinates;

    /**
     * Starts at -1 so the first forward step lands on 0.
     */
    public int coordinateIndex;

    /**
     * Static, so it is shared by every instance: set in onStartCommand and cleared in onDestroy.
     */
    public static boolean isRunning = false;

    public GPXService() {
        super(true, true);
        coordinates = new ArrayList();
        coordinateIndex = -1;
    }

    @Override
    public final boolean isOverlayReady() {
        // Ready only when settings exist and the GPX copy-mode preference is on; it defaults to
        // off.
        return settings != null && settings.prefs.getBoolean("KEY_GPX_COPY_MODE", false);
    }

    @Override
    public final String describeState(boolean nextCoordinate, boolean showToast, boolean delayAfter) {

        // An empty list answers "w" and leaves the index unchanged.
        if (coordinates.isEmpty()) {
            return "w";
        }

        if (nextCoordinate) {
            coordinateIndex  = coordinateIndex + 1;
        } else {
            coordinateIndex  = coordinateIndex - 1;
        }

        // Any index below 1 or past the end becomes 0. With three points, forward from 2 gives 3
        // and wraps to 0, but backward from 0 gives -1 and stays at 0 instead of wrapping to the
        // last point.
        if (coordinateIndex < 1 || coordinateIndex >= coordinates.size()) {
            coordinateIndex = 0;
        }

        // Each entry needs a comma, because parts 0 and 1 are read below.
        List coordinateParts = StringsKt.split((CharSequence) coordinates.get(coordinateIndex), new String[]{","}, false, 0);

        String latString = StringsKt.trim((CharSequence) coordinateParts.get(0)).toString();
        Intrinsics.checkNotNullParameter(latString, "<this>");
        Float latFloat = null;
        try {
            if (StringsKt.toFloatOrNull(latString) != null) {
                latFloat = Float.parseFloat(latString);
            }
        } catch (NumberFormatException e) {
        }

        // A part that is not a number becomes 0.0, so "abc, 12.5" yields l:0.0,12.5.
        float lat = latFloat == null ? 0.0f : latFloat.floatValue();

        String lonString = StringsKt.trim((CharSequence) coordinateParts.get(1)).toString();
        Intrinsics.checkNotNullParameter(lonString, "<this>");
        Float lonFloat = null;
        try {
            if (StringsKt.toFloatOrNull(lonString) != null) {
                lonFloat = Float.parseFloat(lonString);
            }
        } catch (NumberFormatException e) {
        }
        float lng = lonFloat == null ? 0.0f : lonFloat.floatValue();

        // Posted to the main looper so the runnable runs on the main thread.
        if (showToast) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new TeleportRunnable(this, lat, lng));
        }

        // Uses Java float formatting: 45.5 and 9.25 give "l:45.5,9.25".
        return "l:" + lat + "," + lng;
    }

    @Override
    public final void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        ArrayList extra;
        // A missing intent or extra leaves an empty list, so describeState answers "w" until a new
        // list arrives.
        if (intent != null && (extra = intent.getStringArrayListExtra("KEY_COORDINATES")) != null) {
            this.coordinates = extra;
        } else {
            this.coordinates = new ArrayList();
        }

        isRunning = true;
        return super.onStartCommand(intent, flags, startId);
    }
}
