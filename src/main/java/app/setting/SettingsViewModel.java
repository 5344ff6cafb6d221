package app.setting;

import flow.EventFlows;
import flow.MutableEventFlow;
import flowstate.SharedFlowAdapter;

import app.datahub.sync.ApiClientFactory;

import app.ui.EventViewModel;

/**
 * Holds the factory used to rebuild the API and an event stream for the settings screen.
 */
public final class SettingsViewModel extends EventViewModel {

    public final ApiClientFactory networkManager;
    public final MutableEventFlow eventChannel;
    public final SharedFlowAdapter eventFlow2;

    public SettingsViewModel(ApiClientFactory apiClientFactory) {
        this.networkManager = apiClientFactory;
        MutableEventFlow channel = EventFlows.create(0, 6);
        this.eventChannel = channel;
        // eventFlow2 wraps the same channel, so collectors of it see what is emitted on
        // eventChannel.
        this.eventFlow2 = new SharedFlowAdapter(channel);
    }

}
