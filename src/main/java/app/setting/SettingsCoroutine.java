/*
 * Coroutine body started with a view model and a mode. Mode 0, which ActionClickListener launches,
 * calls buildApi on the settings view model's ApiClientFactory. Other modes fan out a fixed set of
 * StartupSyncTask and StartupLoadStep jobs in the download view model's scope. invoke builds a
 * fresh instance through create and runs its invokeSuspend with Unit. Neither body suspends, so
 * both finish within that call.
 */
package app.setting;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;




import kotlin.jvm.functions.Function2;

import net.brirenex.data_hub.util.RequestErrorHandler;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.sync.StartupLoadStep;
import app.sync.DownloadViewModel;
import app.sync.StartupSyncTask;

import app.ui.EventViewModel;

/**
 * One suspend lambda with two bodies, chosen by mode. Mode 0 must hold a SettingsViewModel; any
 * other mode must hold an DownloadViewModel. create and invokeSuspend cast to these types, so a
 * mismatched pair throws ClassCastException.
 */
public final class SettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both fields are copied into each instance create makes, so the chosen body stays the same
     * after re-creation.
     */
    public final int mode;
    public final EventViewModel viewModel;

    public SettingsCoroutine(EventViewModel eventViewModel, Continuation continuation, int mode) {
        // Arity 2 matches Function2's scope and continuation parameters.
        super(2, continuation);
        this.mode = mode;
        this.viewModel = eventViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                // create returns a new instance bound to the caller's continuation, and
                // invokeSuspend runs on that instance rather than on this one.
                SettingsCoroutine settingsCoroutine = (SettingsCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend's result is discarded. Neither body returns COROUTINE_SUSPENDED,
                // so Unit is what the caller gets unless an exception is thrown.
                settingsCoroutine.invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope syncScope = (CoroutineScope) obj;
                // Same steps as mode 0; create picks the download body because this.mode is
                // non-zero.
                SettingsCoroutine syncCoroutine = (SettingsCoroutine) create(syncScope, continuation);
                Unit syncInput = Unit.INSTANCE;
                syncCoroutine.invokeSuspend(syncInput);
                return syncInput;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new SettingsCoroutine((SettingsViewModel) this.viewModel, continuation, 0);
            default:
                // Any non-zero mode is normalised to 1 in the copy, which still selects the
                // default branch.
                return new SettingsCoroutine((DownloadViewModel) this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        EventViewModel eventViewModel = this.viewModel;
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the value passed in is a Result failure; with Unit it
                // returns normally.
                ResultKt.throwOnFailure(obj);
                ((SettingsViewModel) eventViewModel).networkManager.buildApi();
                return unit;
            default:
                CoroutineSingletons syncSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The same failure check runs before any job is launched, so a failed resume
                // starts none of them.
                ResultKt.throwOnFailure(obj);
                DownloadViewModel downloadViewModel = (DownloadViewModel) eventViewModel;
                // Each launch is an independent job in the reader's scope, so completion order
                // need not follow this launch order. The first eight get errorHandler added to the
                // IO context; the last two run on IO without it.
                CoroutineScope scope = ViewModelKt.getViewModelScope(downloadViewModel);
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                RequestErrorHandler requestErrorHandler = downloadViewModel.errorHandler;
                new StartupSyncTask(downloadViewModel, 0).launchIn(scope, ioDispatcher.plus(requestErrorHandler));
                // Each call fetches viewModelScope again, which returns the same scope stored on
                // the view model as scope above.
                new StartupSyncTask(downloadViewModel, 1).launchIn(ViewModelKt.getViewModelScope(downloadViewModel), ioDispatcher.plus(requestErrorHandler));
                new StartupSyncTask(downloadViewModel, 4).launchIn(ViewModelKt.getViewModelScope(downloadViewModel), ioDispatcher.plus(requestErrorHandler));
                new StartupSyncTask(downloadViewModel, 3).launchIn(ViewModelKt.getViewModelScope(downloadViewModel), ioDispatcher.plus(requestErrorHandler));
                new StartupSyncTask(downloadViewModel, 5).launchIn(ViewModelKt.getViewModelScope(downloadViewModel), ioDispatcher.plus(requestErrorHandler));
                new StartupSyncTask(downloadViewModel, 6).launchIn(ViewModelKt.getViewModelScope(downloadViewModel), ioDispatcher.plus(requestErrorHandler));
                new StartupSyncTask(downloadViewModel, 2).launchIn(ViewModelKt.getViewModelScope(downloadViewModel), ioDispatcher.plus(requestErrorHandler));
                new StartupLoadStep(downloadViewModel, 7).launchIn(ViewModelKt.getViewModelScope(downloadViewModel), ioDispatcher.plus(requestErrorHandler));
                new StartupLoadStep(downloadViewModel, 9).launchIn(ViewModelKt.getViewModelScope(downloadViewModel), ioDispatcher);
                new StartupLoadStep(downloadViewModel, 8).launchIn(ViewModelKt.getViewModelScope(downloadViewModel), ioDispatcher);
                return unit;
        }
    }
}
