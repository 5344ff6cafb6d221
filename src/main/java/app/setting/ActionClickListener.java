/*
 * Handles clicks on the settings screen in one of two ways, chosen by mode. Mode 0 reads the proxy
 * switch and the host, port, user name and password fields from the fragment's binding. It writes
 * each value to the fragment's SettingsStore preferences, then launches a SettingsCoroutine on the
 * IO dispatcher in the SettingsViewModel's scope. Any other mode reads the same four fields
 * without saving them and passes them to a DataHubSyncTask launched the same way. It then shows
 * the loading view and disables the clicked view.
 */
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
 * A mode of 0 saves the fields and launches a coroutine that calls networkManager.buildApi(). Any
 * other value hands the unsaved field values to a DataHubSyncTask.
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
                String passwordValue = "";
                SettingFragment settingFragment = this.fragment;
                SettingsStore sessionManager = settingFragment.getSessionManager();
                boolean isChecked = ((FragmentBinding) settingFragment.getBinding()).proxyEnable.isChecked();
                // Each preference gets its own editor and apply() call, so the five writes are
                // separate commits, not one batch. apply() updates the in-memory preferences at
                // once and writes to disk in the background.
                android.content.SharedPreferences.Editor enableEditor = sessionManager.prefs.edit();
                enableEditor.putBoolean("KEY_PROXY_ENABLE", isChecked);
                enableEditor.apply();
                SettingsStore hostSettings = settingFragment.getSessionManager();
                Editable hostField = ((FragmentBinding) settingFragment.getBinding()).host.getText();
                String host;
                // A null Editable or a null string falls back to the empty string, so the stored
                // host is never null.
                if (hostField == null || (host = hostField.toString()) == null) {
                    host = "";
                }
                android.content.SharedPreferences.Editor hostEditor = hostSettings.prefs.edit();
                hostEditor.putString("KEY_PROXY_HOST", host);
                hostEditor.apply();
                SettingsStore portSettings = settingFragment.getSessionManager();
                Editable portField = ((FragmentBinding) settingFragment.getBinding()).port.getText();
                String portText;
                Integer port;
                int portValue;
                // toIntOrNull returns null for empty text, non-numeric text or a value outside int
                // range. So "8080" stores 8080, while "" or "99999999999" stores 0.
                if (portField != null && (portText = portField.toString()) != null && (port = StringsKt.toIntOrNull(portText)) != null) {
                    portValue = port;
                } else {
                    portValue = 0;
                }
                android.content.SharedPreferences.Editor portEditor = portSettings.prefs.edit();
                portEditor.putInt("KEY_PROXY_PORT", portValue);
                portEditor.apply();
                SettingsStore userNameSettings = settingFragment.getSessionManager();
                Editable userNameField = ((FragmentBinding) settingFragment.getBinding()).userName.getText();
                String userName;
                if (userNameField == null || (userName = userNameField.toString()) == null) {
                    userName = "";
                }
                android.content.SharedPreferences.Editor userNameEditor = userNameSettings.prefs.edit();
                userNameEditor.putString("KEY_PROXY_USER_NAME", userName);
                userNameEditor.apply();
                SettingsStore passwordSettings = settingFragment.getSessionManager();
                Editable passwordField = ((FragmentBinding) settingFragment.getBinding()).password.getText();
                // passwordValue starts as the empty string, so a null field or a null string
                // leaves "" to be stored.
                if (passwordField != null) {
                    String password = passwordField.toString();
                    if (password != null) {
                        passwordValue = password;
                    }
                }
                android.content.SharedPreferences.Editor passwordEditor = passwordSettings.prefs.edit();
                passwordEditor.putString("KEY_PROXY_PASSWORD", passwordValue);
                passwordEditor.apply();
                // All five writes happen before the launch, so code run by the coroutine sees the
                // new values through the in-memory preferences.
                SettingsViewModel settingsViewModel = (SettingsViewModel) settingFragment.viewModel.getValue();
                CoroutineScope scope = ViewModelKt.getViewModelScope(settingsViewModel);
                // A null continuation makes a template instance. launch calls its create to build
                // the running instance, which copies mode 0 and the view model.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SettingsCoroutine(settingsViewModel, null, 0));
                return;
            default:
                // Values here are read straight from the fields and never saved, so this path
                // leaves the stored settings unchanged.
                SettingFragment testFragment = this.fragment;
                Editable testHostField = ((FragmentBinding) testFragment.getBinding()).host.getText();
                String testHost;
                if (testHostField == null || (testHost = testHostField.toString()) == null) {
                    testHost = "";
                }
                Editable testPortField = ((FragmentBinding) testFragment.getBinding()).port.getText();
                String testPortText;
                Integer testPort;
                int testPortValue;
                // Port parsing follows the same rule as mode 0: unparsable or out-of-range text
                // becomes 0.
                if (testPortField != null && (testPortText = testPortField.toString()) != null && (testPort = StringsKt.toIntOrNull(testPortText)) != null) {
                    testPortValue = testPort;
                } else {
                    testPortValue = 0;
                }
                Editable testUserNameField = ((FragmentBinding) testFragment.getBinding()).userName.getText();
                String testUserName;
                if (testUserNameField == null || (testUserName = testUserNameField.toString()) == null) {
                    testUserName = "";
                }
                Editable testPasswordField = ((FragmentBinding) testFragment.getBinding()).password.getText();
                String testPassword;
                if (testPasswordField == null || (testPassword = testPasswordField.toString()) == null) {
                    testPassword = "";
                }
                SettingsViewModel testViewModel = (SettingsViewModel) testFragment.viewModel.getValue();
                CoroutineScope testScope = ViewModelKt.getViewModelScope(testViewModel);
                // In the argument order, the password comes second, the port third, the host fifth
                // and the user name last. The leading 1 is the task's mode.
                DataHubSyncTask task = new DataHubSyncTask(1, testPassword, testPortValue, testViewModel, testHost, testUserName);
                // The lambda forwards launch's scope and continuation to task.invoke.
                BuildersKt.launch(testScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> task.invoke(s, c));
                // The loading view is shown and the clicked view disabled right after the launch.
                // Nothing in this listener hides the view or re-enables the button.
                View loadingView = ((FragmentBinding) testFragment.getBinding()).loading;
                loadingView.setVisibility(View.VISIBLE);
                view.setEnabled(false);
                return;
        }
    }
}
