/*
 * Base fragment that wires Hilt injection into a data-binding fragment. On attach it wraps the
 * host context in a FragmentContextWrapper. It then injects once, taking a SettingsStore from the
 * generated component and storing it in SettingFragment.sessionManager. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the view model factory goes through Hilt's
 * default factories. The injection step casts this to SettingFragment, so any subclass must be
 * that type.
 */
package app.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import net.brirenex.data_hub.ui.setting.SettingFragment;
import net.brirenex.data_hub.util.SettingsStore;

import dagger.hilt.internal.Preconditions;

import app.generated.FragmentComponentImpl;
import app.ui.BaseFragment;

public abstract class HiltFragment<T extends ViewDataBinding>
        extends BaseFragment<T> implements GeneratedComponentManager {

    /**
     * Created lazily under componentLock. volatile makes the fully built manager visible to other
     * threads reading it outside the lock.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean contextCreated = false;
    public boolean injected = false;
    public FragmentContextWrapper componentManager;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context means views inflated by this fragment see
        // the Hilt context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The double check lets most calls skip the lock once the manager exists, while two racing
        // first calls still create only one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null)
                    generatedComponent = new FragmentComponentManager(this);
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentManager == null) {
            // The wrapper is built once, from the raw host context; later calls reuse it.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag later lets getContext keep returning the wrapper when the host context is
            // gone.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The injected flag stops a repeated onAttach from injecting again and replacing
        // sessionManager.
        if (!injected) {
            injected = true;
            SettingFragmentInjector injector = (SettingFragmentInjector) generatedComponent();
            SettingFragment fragment = (SettingFragment) this;
            fragment.sessionManager = (SettingsStore) ((FragmentComponentImpl) injector).singletonComponent.settingsStoreProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited factory, so Hilt-enabled view models are
        // built by Hilt and others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final android.content.Context getContext() {
        // Returns null before attach, and after detach unless the context-fix flag is set.
        // Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper manager = componentManager;
        // A second attach to a different activity fails here with IllegalStateException, naming
        // the retained-fragment cause.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }
}
