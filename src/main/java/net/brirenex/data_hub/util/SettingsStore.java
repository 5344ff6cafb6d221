/*
 * Thin wrapper over one SharedPreferences instance that reads and writes app settings under fixed
 * string keys. Writes go through apply, so each setter returns before the change reaches disk.
 */
package net.brirenex.data_hub.util;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore {
    public static final String KEY_SERVER_URL = "KEY_SERVER_URL";
    public final SharedPreferences prefs;
    public SettingsStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public final boolean getIsNoToastOnTeleport() {
        // Defaults to false, so teleport toasts stay on until the key is stored.
        return this.prefs.getBoolean("KEY_NO_TOAST_ON_TELEPORT", false);
    }

    public final void setJoystickConfig(String joystickConfig) {
        // A null config is rejected before any editor is opened.
        Intrinsics.checkNotNullParameter(joystickConfig, "value");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("GPS_JOYSTICK_CONFIG", joystickConfig);
        edit.apply();
    }

    public final void setVersionNameLastCheck(String versionName) {
        // Unlike the joystick setter, this accepts null, and SharedPreferences treats putting a
        // null string as removing the key.
        prefs.edit().putString("KEY_VERSION_NAME_LAST_CHECK", versionName).apply();
    }

    public final void setVersionCodeLastCheck(int versionCode) {
        prefs.edit().putInt("KEY_VERSION_CODE_LAST_CHECK", versionCode).apply();
    }

    /** The server every request goes to instead of the hosts named in the code; "" keeps those. */
    public final String getServerUrl() {
        return prefs.getString(KEY_SERVER_URL, "");
    }
}
