/*
 * Holds the objects scoped to one activity: the activity itself and links to its singleton and
 * retained parents. It hands Hilt a view-model factory, built from the retained component's key
 * map and a fresh view-model component builder. It also creates a new fragment component on each
 * build call.
 */
package app.generated;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity instance (Hilt's ActivityC): it builds the fragment components
 * and the activity's view-model factory.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent = this;
    /**
     * The activity given to the retained component's builder; it is null if build ran before
     * activity().
     */
    public final Activity activity;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds the key map anew through viewModelKeys and creates a new builder over
        // the singleton component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                activityRetainedComponent.viewModelKeys(), new ViewModelComponentImpl.Builder(singletonComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponentImpl build() {
                // Each build gives a distinct FragmentComponentImpl, and nothing is cached.
                return new FragmentComponentImpl(singletonComponent, ActivityComponentImpl.this);
            }
        };
    }
}
