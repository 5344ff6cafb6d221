package app.ui;

import app.download.SessionLifecycleCoroutine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.q0_2;

import app.function.Function1;

import binding.BindingContract;
import binding.BindingUtil;

import concurrency.BackgroundJob;
import coroutines.CoroutineLauncher;
import concurrency.JobKey;

import flowstate.Emitter;

import fragments.PageFragment;

import java.util.Iterator;

import net.brirenex.data_hub.service.GPXService;
import net.brirenex.data_hub.service.HomeService;
import net.brirenex.data_hub.service.MaxBattleService;
import net.brirenex.data_hub.service.PokemonService;

import routing.Route;
import routing.Router;

import runtime.Intrinsics;

/**
 * Page base that inflates getLayoutId into a binding and then runs the four init hooks.
 */
public abstract class BaseFragment<T extends BindingContract> extends PageFragment {
    public BindingContract binding;

    public abstract int getLayoutId();
    public abstract void initToolbar();
    public abstract void initViews();
    public abstract void initListeners();
    public abstract void initObservers();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int layoutId = getLayoutId();
        BindingContract innerBinding = BindingUtil.mapper.bind(inflater.inflate(layoutId, container, false), layoutId);
        Intrinsics.checkNotNullExpressionValue(innerBinding, "inflate(...)");
        this.binding = innerBinding;

        return getBinding().root;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The hooks run in this fixed order on every view creation, so a later hook can rely on
        // what an earlier one set up.
        initToolbar();
        initViews();
        initListeners();
        initObservers();
    }

    public final BindingContract getBinding() {
        BindingContract binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // Throws when called before onCreateView has set the binding; the throw below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDestroy() {
        // Marks the lifecycle callback as handled.
        called = true;
        // Only the children of the lifecycle scope's job are cancelled below. The job itself is
        // left alone, and a missing job means nothing is cancelled.
        BackgroundJob backgroundJob = (BackgroundJob) q0_2.d(this).j.get(JobKey.KEY);

        // Cancel every child job of the lifecycle scope.
        if (backgroundJob != null) {
            for (Iterator iterator = backgroundJob.children().iterator(); iterator.hasNext();) {
                ((BackgroundJob) iterator.next()).cancel(null);
            }
        }
    }

    /**
     * Opens requestOptions.id with its args through the router. Illegal-state and illegal-argument
     * failures are swallowed, so a failed open does nothing.
     */
    public final void loadImage(Route requestOptions) {
        try {
            Router router = com.bumptech.glide.f_2.v(this);
            // A null router throws NullPointerException here, which the catch does not cover.
            router.getClass();
            router.open(requestOptions.id, requestOptions.args, null);
            return;
        } catch (IllegalStateException | IllegalArgumentException unused) {
            return;
        }
    }

    public final void showToast(String message) {
        Context it = getContext();
        if (it != null) {
            // 0 is the short duration. Without a context, no toast is shown.
            Toast.makeText(it, message, 0).show();
        }
    }

    /**
     * Each service is stopped only when its static isRunning flag is set; the flags are checked
     * independently.
     */
    public final void stopServices() {
        Intent intent;
        if (HomeService.isRunning) {
            intent = new Intent(requireContext(), HomeService.class);
            requireContext().stopService(intent);
        }
        if (GPXService.isRunning) {
            intent = new Intent(requireContext(), GPXService.class);
            requireContext().stopService(intent);
        }
        if (PokemonService.isRunning) {
            intent = new Intent(requireContext(), PokemonService.class);
            requireContext().stopService(intent);
        }
        if (MaxBattleService.isRunning) {
            intent = new Intent(requireContext(), MaxBattleService.class);
            requireContext().stopService(intent);
        }
    }

    public final void collectState(final Emitter stateFlow, final Function1 receiver) {
        Intrinsics.checkNotNullParameter(stateFlow, "stateFlow");

        CoroutineLauncher.launch(
            q0_2.d(this), null, new SessionLifecycleCoroutine(this, stateFlow, receiver, null, 12), 3
        );
    }

    /**
     * True if any of the four running flags is set, the same set that stopServices checks.
     */
    public static boolean isAnyServiceRunning() {
        return GPXService.isRunning ||
               HomeService.isRunning ||
               PokemonService.isRunning ||
               MaxBattleService.isRunning;
    }
}
