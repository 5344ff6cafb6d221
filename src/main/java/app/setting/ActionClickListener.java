package app.setting;

import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import app.binding.FragmentBinding;

import net.brirenex.data_hub.ui.setting.SettingFragment;
import net.brirenex.data_hub.util.SettingsStore;

import app.datahub.sync.DataHubSyncTask;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

/**
 * Mode 0 saves the four proxy fields and the enable switch. Any other mode sends the typed values
 * to a sync task without saving them.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingFragment fragment;

    public ActionClickListener(SettingFragment settingFragment, int i) {
        this.mode = i;
        this.fragment = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                String str = "";
                SettingFragment settingFragment = this.fragment;
                SettingsStore sessionManager = settingFragment.getSessionManager();
                boolean isChecked = ((FragmentBinding) settingFragment.getBinding()).proxyEnable.isChecked();
                android.content.SharedPreferences.Editor edit = sessionManager.prefs.edit();
                // Each key uses its own editor and apply(), so the five values are committed one
                // by one, not as one batch.
                edit.putBoolean("KEY_PROXY_ENABLE", isChecked);
                edit.apply();
                SettingsStore sessionManager2 = settingFragment.getSessionManager();
                Editable text = ((FragmentBinding) settingFragment.getBinding()).host.getText();
                String host;
                // A field with no text is stored as an empty string, never null.
                if (text == null || (host = text.toString()) == null) {
                    host = "";
                }
                android.content.SharedPreferences.Editor edit2 = sessionManager2.prefs.edit();
                edit2.putString("KEY_PROXY_HOST", host);
                edit2.apply();
                SettingsStore sessionManager3 = settingFragment.getSessionManager();
                Editable text2 = ((FragmentBinding) settingFragment.getBinding()).port.getText();
                String portText;
                Integer port;
                int portValue;
                // A missing port, or one the parser returns null for, is stored as 0. For example,
                // "8080" stores 8080.
                if (text2 != null && (portText = text2.toString()) != null && (port = StringsKt.toIntOrNull(portText)) != null) {
                    portValue = port;
                } else {
                    portValue = 0;
                }
                android.content.SharedPreferences.Editor edit3 = sessionManager3.prefs.edit();
                edit3.putInt("KEY_PROXY_PORT", portValue);
                edit3.apply();
                SettingsStore sessionManager4 = settingFragment.getSessionManager();
                Editable text3 = ((FragmentBinding) settingFragment.getBinding()).userName.getText();
                String userName;
                if (text3 == null || (userName = text3.toString()) == null) {
                    userName = "";
                }
                android.content.SharedPreferences.Editor edit4 = sessionManager4.prefs.edit();
                edit4.putString("KEY_PROXY_USER_NAME", userName);
                edit4.apply();
                SettingsStore sessionManager5 = settingFragment.getSessionManager();
                Editable text4 = ((FragmentBinding) settingFragment.getBinding()).password.getText();
                if (text4 != null) {
                    String password = text4.toString();
                    if (password != null) {
                        str = password;
                    }
                }
                android.content.SharedPreferences.Editor edit5 = sessionManager5.prefs.edit();
                edit5.putString("KEY_PROXY_PASSWORD", str);
                edit5.apply();
                // The rebuild is launched only after every pref above is applied. That way
                // buildApi, run by SettingsCoroutine mode 0 on the IO dispatcher, sees the new
                // values.
                SettingsViewModel settingsViewModel = (SettingsViewModel) settingFragment.viewModel.getValue();
                CoroutineScope scope = ViewModelKt.getViewModelScope(settingsViewModel);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsCoroutine(settingsViewModel, null, 0));
                return;
            default:
                SettingFragment settingFragment2 = this.fragment;
                Editable text5 = ((FragmentBinding) settingFragment2.getBinding()).host.getText();
                String host2;
                if (text5 == null || (host2 = text5.toString()) == null) {
                    host2 = "";
                }
                Editable text6 = ((FragmentBinding) settingFragment2.getBinding()).port.getText();
                String portText2;
                Integer port2;
                int intValue;
                // Same rule as the save path: a port the parser returns null for is sent as 0.
                if (text6 != null && (portText2 = text6.toString()) != null && (port2 = StringsKt.toIntOrNull(portText2)) != null) {
                    intValue = port2;
                } else {
                    intValue = 0;
                }
                Editable text7 = ((FragmentBinding) settingFragment2.getBinding()).userName.getText();
                String userName2;
                if (text7 == null || (userName2 = text7.toString()) == null) {
                    userName2 = "";
                }
                Editable text8 = ((FragmentBinding) settingFragment2.getBinding()).password.getText();
                String password2;
                if (text8 == null || (password2 = text8.toString()) == null) {
                    password2 = "";
                }
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) settingFragment2.viewModel.getValue();
                CoroutineScope scope2 = ViewModelKt.getViewModelScope(settingsViewModel2);
                DataHubSyncTask task = new DataHubSyncTask(1, password2, intValue, settingsViewModel2, host2, userName2);
                // The sync uses the form's current text, so unsaved edits take part in this sync.
                BuildersKt.launch(scope2, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> task.invoke(s, c));
                View view2 = ((FragmentBinding) settingFragment2.getBinding()).loading;
                // 0 is View.VISIBLE. The spinner is shown and the tapped button disabled, so a
                // second tap cannot launch another sync while this one is set up. This listener
                // never re-enables the button.
                view2.setVisibility(0);
                view.setEnabled(false);
                return;
        }
    }
}
