package app.setting;

import androidx.lifecycle.q0_2;

import base.UnitResult;

import net.selladex.platform.FragmentUtils;

import app.ui.bindings.CommonUtils;

import continuation.Continuation;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.DispatcherHolder;

import dispatch.AppDispatchers;
import dispatch.SchedulerDispatcher;

import app.function.Function2;

import net.brirenex.data_hub.util.RequestErrorHandler;

import scope.ViewModelScope;

import suspending.SuspendLambda;

import suspension.CoroutineSingletons;

import app.sync.AssetLoadCoroutine;
import app.sync.AssetReader;
import app.sync.UpdateSyncCoroutine;

import app.ui.EventViewModel;

/**
 * One suspend lambda with two bodies, chosen by mode. Mode 0 must hold a SettingsViewModel; any
 * other mode must hold an AssetReader. create and invokeSuspend cast to these types, so a
 * mismatched pair throws ClassCastException.
 */
public final class SettingsCoroutine extends SuspendLambda implements Function2 {
    public final int mode;
    public final EventViewModel viewModel;

    public SettingsCoroutine(EventViewModel eventViewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = eventViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Continuation continuation = (Continuation) obj2;
        // Both branches make a fresh copy through create and run it once with Unit. Neither body
        // suspends, so Unit is always the result.
        switch (mode) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                SettingsCoroutine settingsCoroutine = (SettingsCoroutine) create(coroutineScope, continuation);
                UnitResult unit = UnitResult.INSTANCE;
                settingsCoroutine.invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                SettingsCoroutine settingsCoroutine2 = (SettingsCoroutine) create(coroutineScope2, continuation);
                UnitResult unit2 = UnitResult.INSTANCE;
                settingsCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new SettingsCoroutine((SettingsViewModel) this.viewModel, continuation, 0);
            default:
                // Any non-zero mode is normalised to 1 in the copy.
                return new SettingsCoroutine((AssetReader) this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        UnitResult unit = UnitResult.INSTANCE;
        EventViewModel eventViewModel = this.viewModel;
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result passed to resume is rethrown here, before any work starts.
                FragmentUtils.throwOnFailure(obj);
                ((SettingsViewModel) eventViewModel).networkManager.buildApi();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                FragmentUtils.throwOnFailure(obj);
                AssetReader assetReader = (AssetReader) eventViewModel;
                // Each launch is an independent job in the reader's scope, so completion order
                // need not follow this launch order. The first six get errorHandler added to the
                // IO context; the last two run on IO without it.
                ViewModelScope scope = q0_2.f(assetReader);
                SchedulerDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                AppDispatchers appDispatchers = AppDispatchers.io;
                RequestErrorHandler requestErrorHandler = assetReader.errorHandler;
                CoroutineLauncher.launch(scope, CommonUtils.plusContext(appDispatchers, requestErrorHandler), new UpdateSyncCoroutine(assetReader, null, 0), 2);
                CoroutineLauncher.launch(q0_2.f(assetReader), CommonUtils.plusContext(appDispatchers, requestErrorHandler), new UpdateSyncCoroutine(assetReader, null, 1), 2);
                CoroutineLauncher.launch(q0_2.f(assetReader), CommonUtils.plusContext(appDispatchers, requestErrorHandler), new UpdateSyncCoroutine(assetReader, null, 4), 2);
                CoroutineLauncher.launch(q0_2.f(assetReader), CommonUtils.plusContext(appDispatchers, requestErrorHandler), new UpdateSyncCoroutine(assetReader, null, 3), 2);
                CoroutineLauncher.launch(q0_2.f(assetReader), CommonUtils.plusContext(appDispatchers, requestErrorHandler), new UpdateSyncCoroutine(assetReader, null, 2), 2);
                CoroutineLauncher.launch(q0_2.f(assetReader), CommonUtils.plusContext(appDispatchers, requestErrorHandler), new AssetLoadCoroutine(assetReader, null, 7), 2);
                CoroutineLauncher.launch(q0_2.f(assetReader), appDispatchers, new AssetLoadCoroutine(assetReader, null, 9), 2);
                CoroutineLauncher.launch(q0_2.f(assetReader), appDispatchers, new AssetLoadCoroutine(assetReader, null, 8), 2);
                return unit;
        }
    }
}
