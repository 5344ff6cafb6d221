/*
 * Supplies the raids and Max Battle fragments with their component wiring. The fragment component
 * is created lazily in generatedComponent(), and onAttach uses it on the first attach to wrap the
 * context and hand the shared settings store to the concrete fragment. getContext and the layout
 * inflater both return wrapped contexts so lookups resolve through this fragment's component. The
 * default view-model factory goes through the library so view models come from the component's
 * map.
 */
package app.pokemon.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.generated.FragmentComponentImpl;
import app.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import net.brirenex.data_hub.ui.maxbattle.MaxBattleFragment;
import net.brirenex.data_hub.ui.pokemon.PokemonFragment;
import net.brirenex.data_hub.util.SettingsStore;

/** The Raids and Max Battle screens' Hilt base: its fragment component, wrapped context and the settings store injected once. */
public abstract class HiltFragmentBase<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    public FragmentComponentManager component;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach sets these, so a reattached fragment keeps its wrapper and store.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            SettingsStore store = ((FragmentComponentImpl) generatedComponent()).singletonComponent.settingsStoreProvider.get();
            // Subclasses other than MaxBattleFragment must be PokemonFragment, or this cast
            // throws.
            if (this instanceof MaxBattleFragment) ((MaxBattleFragment) this).sessionManager = store;
            else ((PokemonFragment) this).sessionManager = store;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment, so their lookups reach the
        // fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Object generatedComponent() {
        // Created on first use, then reused for every later call.
        if (component == null) {
            component = new FragmentComponentManager(this);
        }
        return component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Null while detached, otherwise the wrapper made in onAttach, never the raw host context.
        return super.getContext() == null ? null : componentContext;
    }
}
