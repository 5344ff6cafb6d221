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
 * Has the same shape as SpawnViewModel but uses PokemonLoadTask jobs, dispatcher kind 3 and load
 * kind 4.
 */
public final class SpawnStateHolder {

    public final AssetsRepository repository;
    public final SettingsStore sessionManager;
    public final a0_2 scope;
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

    public SpawnStateHolder(AssetsRepository assetsRepository, SettingsStore sessionManager) {
        d8.j_2.e(sessionManager, "sessionManager");
        this.repository = assetsRepository;
        this.sessionManager = sessionManager;
        this.scope = d0_2.b(i9.b_2.v(n0_2.a, d0_2.c()));
        // Errors go to a CallbackDispatcher of kind 3; SpawnViewModel uses kind 1.
        this.stateSource = new RequestErrorHandler(new CallbackDispatcher(3, this));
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
        // Starts three PokemonLoadTask jobs on scope at construction, with kinds 0, 1 and 2.
        d0_2.q(scope, null, new PokemonLoadTask(this, null, 0), 3);
        d0_2.q(scope, null, new PokemonLoadTask(this, null, 1), 3);
        d0_2.q(scope, null, new PokemonLoadTask(this, null, 2), 3);
    }

    public final u1_2 loadSpawns(List listLocationSelect, List listBossSelected) {
        d8.j_2.e(listLocationSelect, "listLocationSelect");
        d8.j_2.e(listBossSelected, "listBossSelected");
        // Runs with stateSource in the context so failures reach it; kind 4 selects this holder's
        // path in SelectionLoadTask.
        return d0_2.q(scope, i9.b_2.v(t8.d_2.k, stateSource), new SelectionLoadTask(listLocationSelect, SpawnStateHolder.this, listBossSelected, null, 4), 2);
    }
}
