/*
 * Wires a Hilt fragment component into GPXFragment. On attach it builds a context wrapper around
 * the host context once, then injects the SettingsStore into GPXFragment.sessionManager once.
 * getContext and onGetLayoutInflater hand out that wrapper so views and lookups reach the
 * component. The lazily built FragmentComponentManager is shared by generatedComponent and
 * injection. Attaching must come before getContext can return a wrapper, unless the get-context
 * fix is disabled.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.generated.FragmentComponentImpl;
import app.ui.BaseFragment;

import net.brirenex.data_hub.ui.gpx.GPXFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GPXFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {

    public FragmentContextWrapper componentManager;
    public boolean disableFragmentGetContext = false;

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built
     * manager; componentLock guards its one-time creation.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails here, since the cached wrapper and injected
        // fields belong to the first one.
        Preconditions.checkState(
        this.componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      initializeContext();
      injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized(this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }

        return this.component.generatedComponent();
    }

    public final void initializeContext() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once together with the wrapper; getContext uses it to decide whether a detached
            // fragment still returns the cached wrapper.
            this.disableFragmentGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The flag is set before injection, so when both onAttach overloads run, the settings
        // store is injected only once.
        if (!injected) {
            injected = true;
            GPXFragment_GeneratedInjector fragmentComponent = ((GPXFragment_GeneratedInjector) generatedComponent());
            ((GPXFragment) this).sessionManager = ((FragmentComponentImpl) fragmentComponent).singletonComponent.settingsStoreProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached, null is returned unless the fix is disabled, in which case the wrapper
        // cached by an earlier attach is returned.
        if (super.getContext() == null && !disableFragmentGetContext) {
            return null;
        }
        initializeContext();
        return this.componentManager;
    }
}
