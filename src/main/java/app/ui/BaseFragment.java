/*
 * Base fragment for data-bound screens. onCreateView inflates the subclass's layout into binding,
 * and onViewCreated then calls the four init hooks in a fixed order. It also offers navigation
 * that ignores failed actions, short toasts, lifecycle-bound state collection, and helpers that
 * query or stop four background services through their static isRunning flags. When the fragment
 * is destroyed, the children of its lifecycle scope's job are cancelled.
 */
package app.ui;

import android.os.Bundle;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import java.util.Iterator;

import net.brirenex.data_hub.service.GPXService;
import net.brirenex.data_hub.service.HomeService;
import net.brirenex.data_hub.service.MaxBattleService;
import net.brirenex.data_hub.service.PokemonService;

import kotlinx.coroutines.flow.Flow;


public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    /**
     * Null until onCreateView runs; read it through getBinding, which throws while it is unset.
     */
    public T binding;

    public abstract int getLayoutId();
    public abstract void initToolbar();
    public abstract void initViews();
    public abstract void initListeners();
    public abstract void initObservers();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int layoutId = getLayoutId();
        // attachToParent is false because the fragment framework adds the returned root to
        // container.
        T innerBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        Intrinsics.checkNotNullExpressionValue(innerBinding, "inflate(...)");
        this.binding = innerBinding;

        return getBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs after onCreateView, so binding is set. By the time initObservers runs, the toolbar,
        // views and listeners are already in place.
        initToolbar();
        initViews();
        initListeners();
        initObservers();
    }

    public final T getBinding() {
        T binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onDestroy() {
        // Marks the lifecycle callback as handled.
        super.onDestroy();
        // The lifecycle scope's context may lack a Job, hence the null check. Only the job's
        // children are cancelled, not the job itself.
        Job backgroundJob = (Job) LifecycleOwnerKt.getLifecycleScope(this).getCoroutineContext().get(Job.Key);

        // Cancel every child job of the lifecycle scope.
        if (backgroundJob != null) {
            for (Iterator iterator = backgroundJob.getChildren().iterator(); iterator.hasNext();) {
                ((Job) iterator.next()).cancel(null);
            }
        }
    }

    /**
     * Navigates to directions with its args. Illegal-state and illegal-argument
     * failures are swallowed, so a failed open does nothing.
     */
    public final void navigate(NavDirections directions) {
        try {
            // Throws IllegalStateException when no NavController is found for this fragment, and
            // the catch absorbs it.
            NavController navController = NavHostFragment.findNavController(this);
            // A null navController throws NullPointerException here, which the catch does not cover.
            navController.getClass();
            // Navigates by raw action id and arguments with no NavOptions. An action unknown from
            // the current destination throws IllegalArgumentException, which is also absorbed.
            navController.navigate(directions.getActionId(), directions.getArguments(), null);
            return;
        } catch (IllegalStateException | IllegalArgumentException unused) {
            return;
        }
    }

    public final void showToast(String message) {
        Context context = getContext();
        if (context != null) {
            // Without a context, no toast is shown.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void stopServices() {
        Intent intent;
        // Each service is checked separately; with only GPXService running, for example, exactly
        // one stopService call is made. requireContext throws IllegalStateException if the
        // fragment is not attached, but it is reached only when a flag is set.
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

    public final void collectState(final Flow stateFlow, final Function1 receiver) {
        Intrinsics.checkNotNullParameter(stateFlow, "stateFlow");

        // The fragment itself, not its view lifecycle owner, is passed on as the lifecycle owner.
        CallbackCollector.collectState(
            this, stateFlow, receiver
        );
    }

    public static boolean isAnyServiceRunning() {
        // Short-circuits: returns true as soon as any of the four flags is set, and false only
        // when none is.
        return GPXService.isRunning ||
               HomeService.isRunning ||
               PokemonService.isRunning ||
               MaxBattleService.isRunning;
    }
}
