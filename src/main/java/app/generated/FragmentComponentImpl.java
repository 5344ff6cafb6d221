/*
 * Ties a fragment's scope to the activity component and the singletons it was created under, and
 * adds no bindings of its own. Code holding this component reads shared objects straight from
 * singletonComponent, as HiltFragmentBase does for the settings store, and the fragment's
 * view-model factories come from the activity component.
 */
package app.generated;

import app.select.HomeFragment_GeneratedInjector;
import app.setting.SettingFragmentInjector;
import app.ui.listeners.GPXFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment (Hilt's FragmentC). The fragment bases inject from its
 * singletonComponent; its view-model factory builds the app's view models.
 */
public final class FragmentComponentImpl implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        HomeFragment_GeneratedInjector, SettingFragmentInjector, GPXFragment_GeneratedInjector,
        valrolin.SelectBossDialog_GeneratedInjector {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The fragment reuses the activity's factory source instead of building its own.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
