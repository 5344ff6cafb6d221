/*
 * Mirrors SpawnStateHolder for PowerSpot items, with the same flow layout, scope and error path.
 * Here the constructor launches three SpotScanTask coroutines with kinds 0, 1 and 2, and
 * loadSpawns passes kind 3 to SelectionLoadTask. The message and count flows keep no replay, so a
 * collector that starts late sees no earlier message.
 */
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
 * Exposes the power spots latest closing first, nearest first and unsorted, each flow starting empty.
 */
public final class SpawnViewModel {

    public final AssetsRepository repository;
    public final SettingsStore sessionManager;
    public final CoroutineScope scope;
    public final RequestErrorHandler errorHandler;
    public final MutableStateFlow<List<PowerSpot>> byEndTimeFlow;
    /**
     * Alias of byEndTimeFlow. Each following pair, including the View shared flows, is one object
     * under two names.
     */
    public final MutableStateFlow<List<PowerSpot>> byEndTime;
    public final MutableStateFlow<List<PowerSpot>> byDistanceFlow;
    public final MutableStateFlow<List<PowerSpot>> byDistance;
    public final MutableStateFlow<List<PowerSpot>> allSpawnsFlow;
    public final MutableStateFlow<List<PowerSpot>> allSpawns;
    public final MutableSharedFlow<Integer> messageState;
    public final MutableSharedFlow<Integer> messageStateView;
    public final MutableSharedFlow<Integer> loadedCountState;
    public final MutableSharedFlow<Integer> loadedCountStateView;

    public SpawnViewModel(AssetsRepository assetsRepository, SettingsStore sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.repository = assetsRepository;
        this.sessionManager = sessionManager;
        // Uses the Default dispatcher with a SupervisorJob, so a crashed scan or load does not
        // cancel the scope or the other coroutines in it.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob((Job) null)));
        // A failed load's message id goes out on messageState from this holder's scope.
        this.errorHandler = new RequestErrorHandler(id -> {
            // emit is suspending, so the handler launches it as a separate coroutine in the scope
            // and returns at once.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SpawnViewModel.this.messageState.emit((Integer) id, c));
            return Unit.INSTANCE;
        });
        ArrayList initialByEndTime = new ArrayList();
        this.byEndTimeFlow = StateFlowKt.MutableStateFlow(initialByEndTime);
        this.byEndTime = byEndTimeFlow;
        ArrayList initialByDistance = new ArrayList();
        this.byDistanceFlow = StateFlowKt.MutableStateFlow(initialByDistance);
        this.byDistance = byDistanceFlow;
        ArrayList initialAllSpawns = new ArrayList();
        this.allSpawnsFlow = StateFlowKt.MutableStateFlow(initialAllSpawns);
        this.allSpawns = allSpawnsFlow;
        // With zero replay and zero buffer, each emit waits for all active collectors, and a value
        // is dropped when none are collecting.
        this.messageState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.messageStateView = messageState;
        this.loadedCountState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.loadedCountStateView = loadedCountState;
        // Launched after all fields are assigned, since each SpotScanTask receives this model. The
        // three kinds run concurrently under the supervisor.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpotScanTask(0, this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpotScanTask(1, this));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpotScanTask(2, this));
    }

    /**
     * checkNotNullParameter throws on a null list before anything is launched. The IO dispatcher
     * replaces Default for this coroutine only.
     */
    public final Job loadSpawns(List listLocationSelect, List listBossSelected) {
        Intrinsics.checkNotNullParameter(listLocationSelect, "listLocationSelect");
        Intrinsics.checkNotNullParameter(listBossSelected, "listBossSelected");
        // Runs with errorHandler in the context, so failures reach it; the task kind is 3, while
        // SpawnStateHolder passes 4 with the same arguments.
        return BuildersKt.launch(scope, Dispatchers.getIO().plus(errorHandler), CoroutineStart.DEFAULT, new SelectionLoadTask(listLocationSelect, SpawnViewModel.this, listBossSelected, 3));
    }
}
