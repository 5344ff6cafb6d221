/*
 * Holds the objects that live as long as an activity's retained scope: the singleton parent and
 * one lazily made retained lifecycle. It builds activity components through a builder that records
 * the activity. It also lists the view-model classes Hilt may create by reading the keys of a
 * view-model component's map.
 */
package app.generated;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The component that outlives configuration changes of one activity (Hilt's ActivityRetainedC).
 */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent = this;
    /**
     * DoubleCheck creates the RetainedLifecycleImpl on the first get and returns that same
     * instance afterwards, so every getActivityRetainedLifecycle call shares one lifecycle.
     */
    public final Provider<RetainedLifecycleImpl> lifecycleProvider = DoubleCheck.provider(RetainedLifecycleImpl::new);

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /** The view-model classes the view-model component can build, as HiltViewModelFactory reads them. */
    public Map<Class<?>, Boolean> viewModelKeys() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // A throwaway ViewModelComponentImpl, built with null as its second argument, exists only
        // so its map's keys can be read; the map's values are not used.
        for (Class<?> key : new ViewModelComponentImpl(singletonComponent, null).getHiltViewModelMap().keySet()) {
            // Every class present maps to true; a class absent from the map is simply missing.
            keys.put(key, true);
        }
        return keys;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                // If activity() was never called, the activity component gets null; each build
                // returns a new component.
                return new ActivityComponentImpl(singletonComponent, ActivityRetainedComponentImpl.this, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }
}
