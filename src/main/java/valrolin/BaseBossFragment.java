/*
 * Gives a bottom sheet Hilt fragment wiring: getContext and inflation go through a context wrapper
 * built once from the base context, a FragmentComponentManager is created lazily under
 * componentLock, and view model factories come from Hilt's fragment factory. Either onAttach
 * overload first builds the wrapper and then does the one-time injection step, guarded by
 * injected.
 */
package valrolin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import app.ui.BaseBottomSheet;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import net.brirenex.data_hub.ui.pokemon.valrolin.SelectBossDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseBossFragment<T extends ViewDataBinding> extends BaseBottomSheet<T>
    implements GeneratedComponentManager {

    /**
     * Volatile so a manager built inside the lock is fully visible to threads that read it without
     * locking.
     */
    public volatile FragmentComponentManager generatedComponent;
    public ContextWrapper componentManager;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built.
     */
    public boolean disableGetContextFix = false;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads so the injection step runs once per instance.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only while there is no base context and disableGetContextFix is still false.
        // Otherwise it returns the component manager.
        if (super.getContext() == null && !disableGetContextFix) return null;

        initComponentManager();

        return componentManager;
    }

    /**
     * Runs once; later calls keep the wrapper around the first base context, which is why a
     * reattach to another activity is rejected.
     */
    public final void initComponentManager() {
        if (componentManager != null) {
            return;
        }

        Context context = super.getContext();
        componentManager = FragmentComponentManager.createContextWrapper(context, this);
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    @Override
    public Object generatedComponent() {
        return fragmentComponent();
    }

    public Object fragmentComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                // The second check under the lock keeps two racing threads from each building a
                // manager.
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }

        return generatedComponent.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper manager = componentManager;
        // Passes when no wrapper exists yet; otherwise the wrapper's activity must be this
        // activity or checkState throws IllegalStateException.
        boolean parentActivity = manager == null || FragmentComponentManager.findActivity(manager) == activity;
        Preconditions.checkState(
                parentActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initComponentManager();
        if (!injected) {
            injected = true;

            // Nothing is injected; the casts still check the component and fragment types
            SelectBossDialog_GeneratedInjector injector = (SelectBossDialog_GeneratedInjector) fragmentComponent();
            SelectBossDialog dialog = (SelectBossDialog) this;
        }
    }

    @Override
    public void onAttach(Context context) {
        // Same setup as the Activity overload, without the reattach check.
        super.onAttach(context);

        initComponentManager();
        if (!injected) {
            injected = true;
            SelectBossDialog_GeneratedInjector injector = (SelectBossDialog_GeneratedInjector) fragmentComponent();
            SelectBossDialog dialog = (SelectBossDialog) this;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from the cloned inflater get the wrapped context instead of the plain
        // one.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
