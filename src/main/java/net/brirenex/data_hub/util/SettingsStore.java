package net.brirenex.data_hub.util;

import android.content.SharedPreferences;

import d8.j_2;

public final class SettingsStore {
    public final SharedPreferences prefs;
    public SettingsStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public final boolean getIsNoToastOnTeleport() {
        return this.prefs.getBoolean("KEY_NO_TOAST_ON_TELEPORT", false);
    }

    public final void setJoystickConfig(String joystickConfig) {
        j_2.e(joystickConfig, "value");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("GPS_JOYSTICK_CONFIG", joystickConfig);
        edit.apply();
    }
}
