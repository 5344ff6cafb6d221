/*
 * Edits app settings held in SettingsStore prefs: the no-toast-on-teleport flag, the proxy enable
 * flag, grunt iterations, and the proxy host, port, user name and password. initToolbar fills
 * every control from prefs. The toggle, click and text-watcher classes, each picked by a kind
 * number, handle changes and the Save and Test actions. initListeners shows the outcome of a proxy
 * test from SettingsViewModel as a toast. validateInput and setProxyEnabled together keep the Test
 * button enabled only while a host and a positive port are entered.
 */
package net.brirenex.data_hub.ui.setting;

import android.text.Editable;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.binding.FragmentBinding;
import android.view.View;
import app.setting.ActionClickListener;
import app.setting.HiltFragment;
import app.setting.SettingsTextWatcher;
import app.setting.SettingsViewModel;
import app.setting.ToggleListener;

import kotlin.Unit;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import kotlin.text.StringsKt;

import net.brirenex.data_hub.util.SettingsStore;
import net.brirenex.gps_wrapper.R;

public final class SettingFragment extends HiltFragment<FragmentBinding> {
    /**
     * Scoped to this fragment's own store, so it is a separate SettingsViewModel from any other
     * screen's and is discarded with the fragment.
     */
    public final ViewModelLazy viewModel;

    @Inject
    public SettingsStore sessionManager;

    public SettingFragment() {
        // The method references are only called on the first getValue, after the fragment is
        // attached.
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                this::getViewModelStore,
                this::getDefaultViewModelProviderFactory,
                this::getDefaultViewModelCreationExtras
        );
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public final void initViews() {
        // Toggle kinds 0 and 1 and click kinds 0 and 1 pick the action; Save uses click kind 0 and
        // Test uses click kind 1.
        getBinding().noToastOnTeleport.setOnCheckedChangeListener(new ToggleListener(this, 0));
        getBinding().proxyEnable.setOnCheckedChangeListener(new ToggleListener(this, 1));
        getBinding().actionSave.setOnClickListener(new ActionClickListener(this, 0));
        getBinding().proxyCheck.setOnClickListener(new ActionClickListener(this, 1));
        TextView gruntIterations = getBinding().gruntIterations;
        Intrinsics.checkNotNullExpressionValue(gruntIterations, "gruntIterations");
        // Watcher kinds 0 to 4 map one to one onto grunt iterations, host, port, user name and
        // password.
        gruntIterations.addTextChangedListener(new SettingsTextWatcher(this, 0));
        TextView host = getBinding().host;
        Intrinsics.checkNotNullExpressionValue(host, "host");
        host.addTextChangedListener(new SettingsTextWatcher(this, 1));
        TextView port = getBinding().port;
        Intrinsics.checkNotNullExpressionValue(port, "port");
        port.addTextChangedListener(new SettingsTextWatcher(this, 2));
        TextView userName = getBinding().userName;
        Intrinsics.checkNotNullExpressionValue(userName, "userName");
        userName.addTextChangedListener(new SettingsTextWatcher(this, 3));
        TextView password = getBinding().password;
        Intrinsics.checkNotNullExpressionValue(password, "password");
        password.addTextChangedListener(new SettingsTextWatcher(this, 4));
    }

    @Override
    public final void initListeners() {
        // The value arrives untyped and is cast to Boolean, so true shows the success message and
        // anything that is not a Boolean throws ClassCastException.
        collectState(((SettingsViewModel) viewModel.getValue()).proxyTestResultFlow,
                isSuccess -> {
            // The proxy test's result: its message, the loading view hidden, Test revalidated.
            showToast(getString((Boolean) isSuccess ? R.string.message_test_proxy_success : R.string.message_test_proxy_fail));
            getBinding().loading.setVisibility(View.GONE);
            validateInput();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void initToolbar() {
        getBinding().noToastOnTeleport.setChecked(getSessionManager().getIsNoToastOnTeleport());
        // setProxyEnabled is called explicitly as well, because setChecked fires the change
        // listener only when the state changes, and an unchanged false would leave the field
        // states unset.
        getBinding().proxyEnable.setChecked(getSessionManager().prefs.getBoolean("KEY_PROXY_ENABLE", false));
        setProxyEnabled(getSessionManager().prefs.getBoolean("KEY_PROXY_ENABLE", false));
        // A missing key shows 6.
        getBinding().gruntIterations.setText(String.valueOf(getSessionManager().prefs.getInt("KEY_GRUNT_ITERATIONS", 6)));
        TextView host = getBinding().host;
        String hostValue = getSessionManager().prefs.getString("KEY_PROXY_HOST", "");
        host.setText(hostValue == null ? "" : hostValue);
        // A missing port shows "0", which validateInput counts as no port.
        getBinding().port.setText(String.valueOf(getSessionManager().prefs.getInt("KEY_PROXY_PORT", 0)));
        TextView userName = getBinding().userName;

        String userNameValue = getSessionManager().prefs.getString("KEY_PROXY_USER_NAME", "");
        userName.setText(userNameValue == null ? "" : userNameValue);
        TextView password = getBinding().password;
        String passwordValue = getSessionManager().prefs.getString("KEY_PROXY_PASSWORD", "");
        password.setText(passwordValue != null ? passwordValue : "");
        // Runs once all text is in place, so the Test button's state reflects the restored values.
        validateInput();
    }

    /**
     * Nothing to start here; the only flow this screen uses is collected in initListeners.
     */
    @Override
    public final void initObservers() {}

    public final void validateInput() {
        Editable hostInput = getBinding().host.getText();
        String hostText = hostInput == null ? null : hostInput.toString();

        String host = hostText == null ? "" : hostText;

        Editable portInput = getBinding().port.getText();
        String portText = portInput == null ? null : portInput.toString();

        Integer portValue = portText == null ? null : StringsKt.toIntOrNull(portText);
        int port = portValue == null ? 0 : portValue.intValue();

        getBinding().proxyCheck.setEnabled(host.length() > 0 && port > 0);
    }

    /**
     * Turning the proxy on re-checks host and port before enabling Test; turning it off disables
     * Test whatever the fields hold.
     */
    public final void setProxyEnabled(boolean enabled) {
        getBinding().layoutHost.setEnabled(enabled);
        getBinding().layoutPort.setEnabled(enabled);
        getBinding().layoutUserName.setEnabled(enabled);
        getBinding().layoutPassword.setEnabled(enabled);
        if(enabled) {
            validateInput();
        } else {
            getBinding().proxyCheck.setEnabled(false);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until injection fills the field; the return null
     * after it is never reached.
     */
    public final SettingsStore getSessionManager() {
        SettingsStore settingsStore = this.sessionManager;
        if (settingsStore != null) {
            return settingsStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        return null;
    }

}
