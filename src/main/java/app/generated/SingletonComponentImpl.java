/*
 * Builds the app-wide objects lazily and at most once each: the constructor only wraps factories
 * in DoubleCheck providers, so nothing is created until the first get(). The API client factory
 * depends on the settings store, so its provider pulls that singleton first. Retained components
 * are made from this instance by the builder that retainedComponentBuilder returns, and view-model
 * components take this same instance to reach its providers.
 */
package app.generated;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import app.datahub.sync.ApiClientFactory;

import di.ServiceEntryPoint;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import net.brirenex.data_hub.MyApplication_GeneratedInjector;
import net.brirenex.data_hub.base.di.AppDatabase;
import net.brirenex.data_hub.util.SettingsStore;

/**
 * The application-wide component (Hilt's SingletonC), written by hand: it builds the app's
 * singletons once each and hands out the builder of the activity-retained component.
 */
public final class SingletonComponentImpl implements SingletonComponent, GeneratedComponent,
        MyApplication_GeneratedInjector, ServiceEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    public final Context context;
    public final Provider<SettingsStore> settingsStoreProvider;
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<ApiClientFactory> apiClientFactoryProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        // Every provider below captures this application context, not an activity.
        context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        // One preferences file holds every setting of the app.
        settingsStoreProvider = DoubleCheck.provider(() -> new SettingsStore(
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)));
        // DoubleCheck builds each object on the first get(), even when several threads race, and
        // returns that same instance afterwards.
        appDatabaseProvider = DoubleCheck.provider(() -> AppDatabase.build(context));
        // Calling settingsStoreProvider.get() inside the lambda defers it to first use, so the
        // factory and the screens share one settings store.
        apiClientFactoryProvider = DoubleCheck.provider(() -> new ApiClientFactory(settingsStoreProvider.get()));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored; the retained component is built from the singletons
                // alone.
                return this;
            }

            @Override
            public ActivityRetainedComponentImpl build() {
                // Each build() makes a new retained component; only the singletons above are
                // shared between them.
                return new ActivityRetainedComponentImpl(SingletonComponentImpl.this);
            }
        };
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Contributing no value leaves the fix's flag at the library default.
        return Collections.emptySet();
    }
}
