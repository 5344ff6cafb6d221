package app.datahub.sync;

import app.callbacks.CallbackDispatcher;
import dataimport.AssetsRepository;
import dispatch.SelectionLoadTask;

import java.util.ArrayList;
import java.util.List;

import coroutines.a0_2;
import coroutines.d0_2;
import coroutines.n0_2;
import coroutines.u1_2;

import net.brirenex.data_hub.util.RequestErrorHandler;
import net.brirenex.data_hub.util.SettingsStore;

import flowstate.b0_2;
import flowstate.f0_2;

/**
 * Exposes location, boss and selection lists as flows, each starting with an empty list.
 */
public final class SpawnViewModel {

    public final AssetsRepository repository;
    public final SettingsStore sessionManager;
    public final    a0_2 scope;
    public final RequestErrorHandler stateSource;
    public final f0_2 locationsFlow;
    public final f0_2 locations;
    public final f0_2 bossesFlow;
    public final f0_2 bosses;
    public final f0_2 selectedFlow;
    public final f0_2 selected;
    public final p8.a0_2 locationState;
    public final p8.a0_2 locationStateView;
    public final p8.a0_2 bossState;
    public final p8.a0_2 bossStateView;

    public SpawnViewModel(AssetsRepository assetsRepository, SettingsStore sessionManager) {
        d8.j_2.e(sessionManager, "sessionManager");
        this.repository = assetsRepository;
        this.sessionManager = sessionManager;
        this.scope = d0_2.b(i9.b_2.v(n0_2.a, d0_2.c()));
        // Load errors are routed through a CallbackDispatcher of kind 1 that wraps this instance.
        this.stateSource = new RequestErrorHandler(new CallbackDispatcher(1, this));
        ArrayList list = new ArrayList();
        this.locationsFlow = new f0_2(list);
        // The public name is the same object as the backing flow, not a copy.
        this.locations = locationsFlow;
        ArrayList list2 = new ArrayList();
        this.bossesFlow = new f0_2(list2);
        this.bosses = bossesFlow;
        ArrayList list3 = new ArrayList();
        this.selectedFlow = new f0_2(list3);
        this.selected = selectedFlow;
        this.locationState = b0_2.a(0, 6);
        this.locationStateView = locationState;
        this.bossState = b0_2.a(0, 6);
        this.bossStateView = bossState;
        // Starts three SpotScanTask jobs on scope at construction, with kinds 0, 1 and 2.
        d0_2.q(scope, null, new SpotScanTask(this, null, 0), 3);
        d0_2.q(scope, null, new SpotScanTask(this, null, 1), 3);
        d0_2.q(scope, null, new SpotScanTask(this, null, 2), 3);
    }

    public final u1_2 loadSpawns(List listLocationSelect, List listBossSelected) {
        d8.j_2.e(listLocationSelect, "listLocationSelect");
        d8.j_2.e(listBossSelected, "listBossSelected");
        // Runs with stateSource in the context, so failures reach it; the task kind is 3, while
        // SpawnStateHolder passes 4 with the same arguments.
        return d0_2.q(scope, i9.b_2.v(t8.d_2.k, stateSource), new SelectionLoadTask(listLocationSelect, SpawnViewModel.this, listBossSelected, null, 3), 2);
    }
}
