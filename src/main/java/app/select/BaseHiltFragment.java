/*
 * Gives data-binding fragments Hilt injection. It lazily builds the fragment component, wraps the
 * attach context so inflated views and getContext see the Hilt context wrapper, and injects fields
 * once on attach. Both onAttach overloads run initComponentManager before injectIfNeeded.
 * getContext returns the wrapper built in initComponentManager, and returns null while detached
 * unless disableGetContextFix is set.
 */
package app.select;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;
import app.ui.BaseFragment;

import app.generated.FragmentComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import net.brirenex.data_hub.ui.home.HomeFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<T extends ViewDataBinding>
        extends BaseFragment<T>
        implements GeneratedComponentManager {

    /**
     * Context wrapper created once from the first attach context; later attaches reuse it, and the
     * Activity overload of onAttach checks that the activity is still the same one.
     */
    public ContextWrapper componentManager;
    public boolean disableGetContextFix = false;
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    /**
     * Set before the injection runs, so injection happens at most once per instance, even across
     * reattaches.
     */
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in the wrapper context gives every view inflated by this fragment
        // the Hilt context.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponent();
    }

    public final Object fragmentComponent() {
        // componentCache is volatile and checked again under the lock, so only one manager is ever
        // created.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once along with the wrapper; getContext uses it to decide whether to return
            // null while detached.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injectionDone) {
            injectionDone = true;
            // The component is cast to the HomeFragment injector and the instance to HomeFragment,
            // so only a HomeFragment can finish this step. sessionManager is taken from the
            // singleton component's settings store provider.
            HomeFragment_GeneratedInjector component = (HomeFragment_GeneratedInjector) fragmentComponent();
            ((HomeFragment) this).sessionManager =
                    ((FragmentComponentImpl) component).singletonComponent.settingsStoreProvider.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // A second attach with a different activity fails here, because the cached wrapper would
        // still point at the old activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext() is null and null is returned; when
        // disableGetContextFix is true, the call instead goes on to return the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }
}
