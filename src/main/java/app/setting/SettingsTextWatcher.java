/*
 * Watches text fields on the settings screen. Mode 0 parses the grunt iterations field. A non-zero
 * value is saved to preferences and the field error cleared, while zero shows a toast and puts the
 * field layout into its error state. Modes 1, 2, 3 and any other mode all ask the fragment to
 * validate its input. The before and during change callbacks do nothing.
 */
package app.setting;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FragmentBinding;

import net.brirenex.data_hub.ui.setting.SettingFragment;
import net.brirenex.data_hub.util.SettingsStore;
import net.brirenex.gps_wrapper.R;

import kotlin.text.StringsKt;

public final class SettingsTextWatcher implements TextWatcher {
    public final int mode;
    public final SettingFragment fragment;

    public SettingsTextWatcher(SettingFragment settingFragment, int i) {
        this.mode = i;
        this.fragment = settingFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                SettingFragment settingFragment = this.fragment;
                // Empty or non-numeric text, or a value outside int range, yields null and falls
                // back to 6, which is then saved. For example, "" stores 6 and "12" stores 12,
                // while "0" is rejected.
                Integer iterations = StringsKt.toIntOrNull(((FragmentBinding) settingFragment.getBinding()).gruntIterations.getText().toString());
                int intValue = iterations != null ? iterations.intValue() : 6;
                // On rejection, setError(" ") shows the layout's error state with blank text, and
                // the toast carries the message. The else branch's empty string clears that state.
                if (intValue == 0) {
                    String message = settingFragment.getString(R.string.number_of_iterations_error);
                    settingFragment.showToast(message);
                    ((FragmentBinding) settingFragment.getBinding()).layoutGruntIterations.setError(" ");
                } else {
                    SettingsStore sessionManager = settingFragment.getSessionManager();
                    // The value is saved on every accepted edit, with no separate save step.
                    android.content.SharedPreferences.Editor edit = sessionManager.prefs.edit();
                    edit.putInt("KEY_GRUNT_ITERATIONS", intValue);
                    edit.apply();
                    ((FragmentBinding) settingFragment.getBinding()).layoutGruntIterations.setError("");
                }
                return;
            case 1:
                // Text modes 1 to 3 and the default all share one reaction, so the fragment
                // validates all its inputs however the text changed.
                this.fragment.validateInput();
                return;
            case 2:
                this.fragment.validateInput();
                return;
            case 3:
                this.fragment.validateInput();
                return;
            default:
                this.fragment.validateInput();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.mode) {
            default:
                return;
        }
    }
}
