/*
 * Saves the Max Battle copy switch: each check change stores the new state in the fragment's
 * session preferences.
 */
package listeners;

import android.widget.CompoundButton;

import net.brirenex.data_hub.ui.maxbattle.MaxBattleFragment;

/** The Max Battle screen's copy switch (kind 2): its state is stored under KEY_MAX_BATTLE_COPY_MODE. */
public final class MaxBattleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final MaxBattleFragment fragment;

    public MaxBattleCheckListener(int kind, MaxBattleFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // off the UI thread.
        fragment.getSessionManager().prefs.edit().putBoolean("KEY_MAX_BATTLE_COPY_MODE", isChecked).apply();
    }
}
