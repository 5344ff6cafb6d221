/*
 * Reacts to switch changes on the settings screen. Mode 0 stores the checked state under
 * KEY_NO_TOAST_ON_TELEPORT in the fragment's preferences. Any other mode passes it to the
 * fragment's setProxyEnabled.
 */
package app.setting;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import net.brirenex.data_hub.ui.setting.SettingFragment;
import net.brirenex.data_hub.util.SettingsStore;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingFragment fragment;

    public ToggleListener(SettingFragment settingFragment, int mode) {
        this.mode = mode;
        this.fragment = settingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                SettingFragment settingFragment = this.fragment;
                SettingsStore sessionManager = settingFragment.getSessionManager();
                // This toggle is saved as soon as it changes, without waiting for
                // ActionClickListener's mode 0 save.
                android.content.SharedPreferences.Editor edit = sessionManager.prefs.edit();
                edit.putBoolean("KEY_NO_TOAST_ON_TELEPORT", isChecked);
                edit.apply();
                return;
            default:
                // The proxy switch state is not stored here; in this code KEY_PROXY_ENABLE is
                // written only when ActionClickListener mode 0 runs.
                this.fragment.setProxyEnabled(isChecked);
                return;
        }
    }
}
