/*
 * Overlay service that hands out stop coordinates, mixing grunt stops and leader stops in a rhythm
 * set by preferences. describeState picks the next unexpired stop or steps back through a history
 * list, posts an overlay runnable and returns "l:lat,lng". When the lists run out, it shows a
 * message and starts a reload. onCreate resets the three cursors and launches three HomeLoader
 * jobs that differ only in their last argument.
 */
package net.brirenex.data_hub.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.tasks.OverlayStepRunnable;

import kotlin.jvm.internal.Intrinsics;

import app.service.sync.HomeLoader;
import app.service.sync.OverlayService;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.brirenex.data_hub.database.entities.PokeStop;
import net.brirenex.gps_wrapper.R;

public final class HomeService extends OverlayService {

    /**
     * Leader picks per cycle. While it is 0, as it is at start, the mixed rhythm yields only grunt
     * stops.
     */
    public int leaderIterations;

    /**
     * Read in order through gruntStopIndex; expired entries are skipped, not removed.
     */
    public final ArrayList gruntStops;

    public final ArrayList leaderStops;

    /**
     * History of forward picks, last entry being the stop most recently returned.
     */
    public final ArrayList previousStops;

    /**
     * Counts forward steps and only drives the grunt/leader cycle.
     */
    public int stopIndex;

    public int gruntStopIndex;

    public int leaderStopIndex;

    public static boolean isRunning = false;

    public HomeService() {
        super(true, true);
        gruntStops = new ArrayList();
        leaderStops = new ArrayList();
        previousStops = new ArrayList();
        stopIndex = -1;
        gruntStopIndex = -1;
        leaderStopIndex = -1;
    }

    @Override
    public final boolean isOverlayReady() {
        return settings != null && settings.prefs.getBoolean("KEY_COPY_MODE", false);
    }

    @Override
    public final String describeState(boolean nextStop, boolean showToast, boolean next) {
        PokeStop stop;

        // While a reload runs, every request answers "w" without touching cursors or history.
        if (reloading) {
            return "w";
        }

        if (nextStop) {

            // When next is true the step counter is not advanced, so the same position in the
            // cycle is used again.
            if (!next) {
                stopIndex = this.stopIndex + 1;
            }

            // Grunt picks per cycle; 6 when there are no settings or the preference is unset.
            int iterations = 6; //default value
            if (settings != null) {
                iterations = settings.prefs.getInt("KEY_GRUNT_ITERATIONS", 6);
            }

            // Zero or negative grunt iterations means only leader stops are handed out.
            if (iterations <= 0) { //leader
                stop = this.nextLeaderStop();
            } else if (leaderIterations <= 0) {   //grunt puri
                stop = this.nextGruntStop();
            } else if (this.stopIndex % (leaderIterations + iterations) < iterations) {
                stop = this.nextGruntStop();
            } else {
                stop = this.nextLeaderStop();
            }

        } else if (previousStops.size() >= 2) {
                // The current stop is last in history, so the one before it sits at size-2. With
                // history A,B,C this returns B and leaves A,C; the next back step returns A, and
                // the one after finds nothing.
                stop = (PokeStop)previousStops.remove(previousStops.size() - 2);
        } else {
                stop = null;
        }

        // The expiry check applies only to forward steps; a stop taken from history is returned
        // even if it has expired.
        if (stop == null || nextStop && stop.expired()) {

            if (nextStop) {
                String message = this.getString(R.string.end_of_list);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                this.showMessage(message);
                this.startReload();
                // "r" means a reload was started; a backward step that finds nothing returns ""
                // instead.
                return "r";
            } else {
                String message = this.getString(R.string.previous_not_found);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                this.showMessage(message);
                return "";
            }
        } else {
            if (showToast) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new OverlayStepRunnable(2, this, stop));
            }

            // Only forward picks join history, which keeps the size-2 lookup pointing at the stop
            // before the current one.
            if (nextStop) {
                previousStops.add(stop);
            }

            return "l:" + stop.getLat() + "," + stop.getLng();
        }
    }

    public final PokeStop nextGruntStop() {
        // Skips expired stops. Once the cursor passes the end it stays there and keeps returning
        // null; in this class only onCreate sets it back to -1.
        do {
            ++gruntStopIndex;
            if (gruntStopIndex >= gruntStops.size()) {
                return null;
            }
        } while (((PokeStop)gruntStops.get(gruntStopIndex)).expired());

        return (PokeStop)gruntStops.get(gruntStopIndex);
    }

    public final PokeStop nextLeaderStop() {
        do {
            ++leaderStopIndex;
            if (leaderStopIndex >= leaderStops.size()) {
                return null;
            }
        } while (((PokeStop)leaderStops.get(leaderStopIndex)).expired());

        return (PokeStop)leaderStops.get(leaderStopIndex);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Cursors start at -1 so the first pre-increment reads element 0.
        stopIndex = -1;
        gruntStopIndex = -1;
        leaderStopIndex = -1;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeLoader(this, null, 1));

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeLoader(this, null, 2));

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeLoader(this, null, 3));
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
