/*
 * Persists the checked state of a copy-mode toggle into shared preferences. The mode picks which
 * fragment supplies the settings store and which boolean key is written. Any mode other than 0 to
 * 3 instead treats target as a Chip and forwards the event to that chip's stored listener. Each
 * instance is bound to one mode and one target at construction. The runtime class of target must
 * match the mode, or the cast in onCheckedChanged fails with ClassCastException.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

import net.brirenex.data_hub.ui.gpx.GPXFragment;
import net.brirenex.data_hub.ui.home.HomeFragment;
import net.brirenex.data_hub.ui.maxbattle.MaxBattleFragment;
import net.brirenex.data_hub.ui.pokemon.PokemonFragment;
import net.brirenex.data_hub.util.SettingsStore;

public final class CopyModeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    /**
     * Typed as Object so one listener class can serve four fragment types and a Chip; the switch
     * in onCheckedChanged casts it to the type its mode expects.
     */
    public final Object target;

    public CopyModeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                GPXFragment fragment = (GPXFragment) this.target;
                SettingsStore settingsStore = fragment.sessionManager;
                if (settingsStore == null) {
                    // An unset sessionManager raises Kotlin's uninitialized-property exception
                    // here rather than a NullPointerException; the throw null after it is never
                    // reached and only tells the compiler the branch ends.
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                SharedPreferences.Editor editor = settingsStore.preferences.edit();
                editor.putBoolean("KEY_GPX_COPY_MODE", isChecked);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the UI thread is not blocked; modes 1 to 3 do the same through
                // getSessionManager.
                editor.apply();
                return;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) this.target;
                SharedPreferences.Editor editor = fragment.getSessionManager().preferences.edit();
                editor.putBoolean("KEY_COPY_MODE", isChecked);
                editor.apply();
                return;
            }
            case 2: {
                MaxBattleFragment fragment = (MaxBattleFragment) this.target;
                SharedPreferences.Editor editor = fragment.getSessionManager().preferences.edit();
                editor.putBoolean("KEY_MAX_BATTLE_COPY_MODE", isChecked);
                editor.apply();
                return;
            }
            case 3: {
                PokemonFragment fragment = (PokemonFragment) this.target;
                SharedPreferences.Editor editor = fragment.getSessionManager().preferences.edit();
                editor.putBoolean("KEY_POKEMON_COPY_MODE", isChecked);
                editor.apply();
                return;
            }
            default: {
                // Forward the change to the chip's own listener, if any
                CompoundButton.OnCheckedChangeListener listener = ((Chip) this.target).q;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            }
        }
    }
}
