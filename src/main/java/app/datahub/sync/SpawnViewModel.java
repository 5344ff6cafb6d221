package app.datahub.sync;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import dataimport.AssetsRepository;
import dispatch.SelectionLoadTask;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;

import net.brirenex.data_hub.database.entities.PowerSpot;
import net.brirenex.data_hub.util.RequestErrorHandler;
import net.brirenex.data_hub.util.SettingsStore;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Exposes location, boss and selection lists as flows, each starting with an empty list.
 */
public final class SpawnViewModel {

    public final AssetsRepository repository;
    public final SettingsStore sessionManager;
    public final CoroutineScope scope;
    public final RequestErrorHandler stateSource;
    public final MutableStateFlow<List<PowerSpot>> locationsFlow;
    public final MutableStateFlow<List<PowerSpot>> locations;
    public final MutableStateFlow<List<PowerSpot>> bossesFlow;
    public final MutableStateFlow<List<PowerSpot>> bosses;
    public final MutableStateFlow<List<PowerSpot>> selectedFlow;
    public final MutableStateFlow<List<PowerSpot>> selected;
    public final MutableSharedFlow<Integer> locationState;
    public final MutableSharedFlow<Integer> locationStateView;
    public final MutableSharedFlow<Integer> bossState;
    public final MutableSharedFlow<Integer> bossStateView;

    public SpawnViewModel(AssetsRepository assetsRepository, SettingsStore sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.repository = assetsRepository;
        this.sessionManager = sessionManager;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob((Job) null)));
        // A failed load's message id goes out on locationState from this holder's scope.
        this.stateSource = new RequestErrorHandler(id -> {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SpawnViewModel.this.locationState.emit((Integer) id, c));
            return Unit.INSTANCE;
        });
        ArrayList list = new ArrayList();
        this.locationsFlow = StateFlowKt.MutableStateFlow(list);
        // The public name is the same object as the backing flow, not a copy.
        this.locations = locationsFlow;
        ArrayList list2 = new ArrayList();
        this.bossesFlow = StateFlowKt.MutableStateFlow(list2);
        this.bosses = bossesFlow;
        ArrayList list3 = new ArrayList();
        this.selectedFlow = StateFlowKt.MutableStateFlow(list3);
        this.selected = selectedFlow;
        this.locationState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.locationStateView = locationState;
        this.bossState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.bossStateView = bossState;
        // Starts three SpotScanTask jobs on scope at construction, with kinds 0, 1 and 2.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpotScanTask(0, this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpotScanTask(1, this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpotScanTask(2, this));
    }

    public final Job loadSpawns(List listLocationSelect, List listBossSelected) {
        Intrinsics.checkNotNullParameter(listLocationSelect, "listLocationSelect");
        Intrinsics.checkNotNullParameter(listBossSelected, "listBossSelected");
        // Runs with stateSource in the context, so failures reach it; the task kind is 3, while
        // SpawnStateHolder passes 4 with the same arguments.
        return BuildersKt.launch(scope, Dispatchers.getIO().plus(stateSource), CoroutineStart.DEFAULT, new SelectionLoadTask(listLocationSelect, SpawnViewModel.this, listBossSelected, 3));
    }
}
