/*
 * View model for the settings screen. It holds the ApiClientFactory on which SettingsCoroutine
 * calls buildApi, and a shared flow of Boolean results.
 */
package app.setting;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.datahub.sync.ApiClientFactory;

import app.ui.EventViewModel;

public final class SettingsViewModel extends EventViewModel {

    public final ApiClientFactory networkManager;
    public final MutableSharedFlow<Boolean> proxyTestResult;
    public final SharedFlow<Boolean> proxyTestResultFlow;

    public SettingsViewModel(ApiClientFactory apiClientFactory) {
        this.networkManager = apiClientFactory;
        // Zero replay and zero buffer with SUSPEND means an emit waits until every current
        // subscriber takes the value. A value emitted with no subscribers is lost.
        MutableSharedFlow<Boolean> channel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.proxyTestResult = channel;
        // proxyTestResultFlow wraps the same channel, so collectors of it see what is emitted on
        // proxyTestResult.
        this.proxyTestResultFlow = FlowKt.asSharedFlow(channel);
    }

}
