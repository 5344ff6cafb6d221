/*
 * Overlay service that serves Pokémon entries one at a time to an overlay. describeState removes
 * the first valid entry from the location-filtered list or the full list, or walks back through
 * the visited list, then posts an overlay runnable. It answers "w" during a reload, "r" after
 * triggering one, and "" otherwise. startReload checks the network and the reloading flag before
 * launching a loader, and onCreate starts two loader jobs.
 */
package net.brirenex.data_hub.service;

import network.NetworkUtils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.tasks.OverlayStepRunnable;

import kotlin.jvm.internal.Intrinsics;

import app.service.sync.OverlayService;
import app.service.sync.PokemonLoader;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import net.brirenex.data_hub.database.entities.Pokemon;
import net.brirenex.gps_wrapper.R;


public final class PokemonService extends OverlayService {

    public final ArrayList allPokemon;

    /**
     * Used in place of allPokemon whenever a location preference is set.
     */
    public final ArrayList locationPokemon;
    /**
     * Shown entries in order, the current one last.
     */
    public final ArrayList visitedPokemon;

    public static boolean isRunning = false;

    public PokemonService() {
        super(false, false);
        allPokemon = new ArrayList();
        locationPokemon = new ArrayList();
        visitedPokemon  = new ArrayList();
    }

    @Override
    public final boolean isOverlayReady() {
        // Off unless settings exist and the Pokémon copy-mode preference is true.
        return settings != null && settings.prefs.getBoolean("KEY_POKEMON_COPY_MODE", false);
    }

    @Override
    public final String describeState(boolean nextPokemon, boolean showToast, boolean delayAfter) {

        // A running reload blocks every request with "w" and leaves both queues and history as
        // they are.
        if (reloading) {
            return "w";
        }

        Pokemon selected = null;

        if (nextPokemon) {

            String targetLocation = "";
            if (settings != null) {
                // A stored null counts as no location.
                String val = settings.prefs.getString("KEY_POKEMON_LOCATION", "");
                if (val == null) {
                    val = "";
                }
                targetLocation = val;
            }

            // For example, a stored location "X" selects locationPokemon, while "" selects
            // allPokemon.
            ArrayList queue = targetLocation != null && targetLocation.length() != 0 ? locationPokemon : allPokemon;

            // prendo il primo valido
            Iterator it = queue.iterator();
            // Takes and removes only the first valid entry; invalid ones before it stay in place
            // and are checked again next time.
            while (it.hasNext()) {
                Pokemon pokemon = (Pokemon) it.next();
                if (pokemon.valid()) {
                    it.remove();
                    selected = pokemon;
                    break;
                }
            }

        } else if (visitedPokemon.size() >= 2) {
            // Takes the entry before the current one. With visited P,Q,R this returns Q and leaves
            // P,R, so the next back step returns P.
            selected = (Pokemon) visitedPokemon.remove(visitedPokemon.size() - 2);
        }

        if (selected == null) {
            // Running out going forward starts a reload and returns "r"; running out going back
            // only shows a message and returns "".
            if (nextPokemon) {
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
            Pokemon pokemon = selected;
            if (showToast) {
                // History grows only when showToast is set, so entries consumed without it are
                // gone for good and cannot be reached going back.
                if (nextPokemon) {
                    visitedPokemon.add(pokemon);
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new OverlayStepRunnable(5, this, pokemon));
            }
            // The entry is not encoded in the reply; the posted runnable is the only way it
            // reaches the overlay.
            return "";
        }
    }

    @Override
    public final void startReload() {

        // No network means only a message: reloading stays false and describeState keeps serving
        // what is left.
        if (!NetworkUtils.isInternetAvailable(getApplicationContext())) {
            String message = getString(R.string.internet_not_available);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showMessage(message);
        }
        else if (reloading) {

            // A reload is already running; the start message is repeated only when no other
            // message is waiting.
            if (messageQueue.isEmpty()) {

                String message = getString(R.string.start_reload);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                showMessage(message);
            }
        } else {
            // Set before launching, so describeState answers "w" until the flag is cleared again.
            reloading = true;

            String message = getString(R.string.start_reload);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showMessage(message);

            // A new IO scope with argument 2 runs the reload outside the service's own scope.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PokemonLoader(this, null, 2));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Startup loads use arguments 0 and 1 in the service's scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PokemonLoader(this, null, 0));

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PokemonLoader(this, null, 1));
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
