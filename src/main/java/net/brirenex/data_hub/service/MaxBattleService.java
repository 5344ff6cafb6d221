/*
 * Overlay service that walks through power spots one at a time. describeState removes the first
 * valid spot from either the location-filtered list or the full list, or steps back through the
 * visited list, then posts an overlay runnable. It returns "" on success and "w" or "r" in the
 * other cases. startReload guards against missing network and a reload already running, and
 * onCreate starts two loader jobs in the base scope.
 */
package net.brirenex.data_hub.service;

import network.NetworkUtils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.tasks.OverlayStepRunnable;

import kotlin.jvm.internal.Intrinsics;

import app.service.sync.MaxBattleLoader;
import app.service.sync.OverlayService;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import net.brirenex.data_hub.database.entities.PowerSpot;
import net.brirenex.gps_wrapper.R;


public final class MaxBattleService extends OverlayService {

    public final ArrayList allSpots;

    /**
     * Queue used instead of allSpots whenever a location preference is set.
     */
    public final ArrayList locationSpots;

    /**
     * History of shown spots, current one last.
     */
    public final ArrayList visitedSpots;

    public static boolean isRunning = false;

    public MaxBattleService() {
        super(false, false);
        allSpots = new ArrayList();
        locationSpots = new ArrayList();
        visitedSpots = new ArrayList();
    }

    @Override
    public final boolean isOverlayReady() {
        // Each service reads its own copy-mode key, so each overlay is switched on separately.
        return settings != null && settings.prefs.getBoolean("KEY_MAX_BATTLE_COPY_MODE", false);
    }

    @Override
    public final String describeState(boolean nextSpot, boolean showToast, boolean next) {

        // While a reload runs, requests answer "w" and leave the queues unchanged.
        if (reloading) {
            return "w";
        }

        PowerSpot powerSpot = null;

        if (nextSpot) {
            String targetLocation = "";
            if (settings != null) {
                // A null stored value is treated like an empty one.
                String val = settings.prefs.getString("KEY_MAX_BATTLE_LOCATION", "");
                if (val == null) {
                    val = "";
                }
                targetLocation = val;
            }

            // A non-empty location preference picks locationSpots; an empty or missing one picks
            // allSpots.
            ArrayList queue = targetLocation != null && targetLocation.length() != 0 ? locationSpots : allSpots;

            // prendo il primo valido
            Iterator it = queue.iterator();
            // Stops at the first valid spot and removes only it; invalid spots ahead of it stay in
            // the queue and are checked again on the next call.
            while (it.hasNext()) {
                PowerSpot spot = (PowerSpot) it.next();
                if (spot.valid()) {
                    it.remove();
                    powerSpot = spot;
                    break;
                }
            }
        } else {
            if (visitedSpots.size() >= 2) {
                // The spot before the current one sits at size-2. Removing it lets repeated back
                // steps walk further back until fewer than two remain.
                powerSpot = (PowerSpot) visitedSpots.remove(visitedSpots.size() - 2);
            }
        }

        if (powerSpot == null) {
            // A forward step with nothing valid left shows the end-of-list message, starts a
            // reload and returns "r".
            if (nextSpot) {
                String message = getString(R.string.end_of_list);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                showMessage(message);
                startReload();
                return "r";
            } else {
                String message = getString(R.string.previous_not_found);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                showMessage(message);
                return "";
            }
        } else {
            PowerSpot spot = powerSpot;
            if (showToast) {
                // A spot joins the history only when showToast is set, so forward picks made
                // without it leave the queue and cannot be reached by a back step.
                if (nextSpot) {
                    visitedSpots.add(spot);
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new OverlayStepRunnable(3, this, spot));
            }
            // Success returns "" with no coordinates; the spot reaches the overlay only through
            // the posted runnable.
            return "";
        }
    }

    @Override
    public final void startReload() {

        // Without network only a message is shown and reloading stays false, so describeState
        // keeps serving whatever remains.
        if (!NetworkUtils.isInternetAvailable(getApplicationContext())) {
            String message = getString(R.string.internet_not_available);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showMessage(message);
        }
        else if (reloading) {

            // During a reload the start message is shown again only if no message is already
            // queued, so repeated requests do not pile up copies.
            if (messageQueue.isEmpty()) {

                String message = getString(R.string.start_reload);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                showMessage(message);
            }
        } else {
            // The flag is set before the job launches, so requests arriving meanwhile answer "w".
            reloading = true;

            String message = getString(R.string.start_reload);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showMessage(message);

            // Runs in a fresh IO scope, not the service's scope, and takes argument 2, unlike the
            // two jobs started in onCreate.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaxBattleLoader(this, null, 2));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The two startup jobs use arguments 0 and 1 and run in the service's own scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaxBattleLoader(this, null, 0));

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MaxBattleLoader(this, null, 1));
    }

    @Override
    public final void onDestroy() {
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        isRunning = true;
        return super.onStartCommand(intent, flags, startId);
    }
}
