/*
 * Resolves each view-model class to a provider lambda that assembles it from the singleton
 * component's shared objects. The builder collects the SavedStateHandle and ignores the lifecycle,
 * and build() passes the singletons and the handle into a new component. getHiltViewModelMap
 * builds a fresh map on each call, keyed by view-model class. Only the settings store, database
 * and API client factory are shared; the LocalStore, AssetsRepository, FilterRepository and
 * PokemonRepository objects wrapped around them are created anew each time a lambda runs.
 */
package app.generated;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.dataimport.LocalStore;
import app.datahub.sync.ApiClientFactory;
import app.datahub.sync.FilterRepository;
import app.setting.SettingsViewModel;
import app.sync.DownloadViewModel;
import app.sync.CityViewModel;
import app.sync.MaxBattleViewModel;
import app.sync.PokemonViewModel;
import app.datahub.sync.SpawnStateHolder;
import app.datahub.sync.SpawnViewModel;
import app.pokemon.PokemonRepository;

import dataimport.AssetsRepository;

import net.brirenex.data_hub.base.di.AppDatabase;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The component of one view model (Hilt's ViewModelC): its map says how each of the app's view
 * models is built from the singletons.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    public final SingletonComponentImpl singletonComponent;
    public final SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map per call: nothing is cached here, and each lambda does its work only when
        // invoked.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        map.put(SettingsViewModel.class, () -> new SettingsViewModel(singletonComponent.apiClientFactoryProvider.get()));
        map.put(DownloadViewModel.class, () -> {
            // Factory and database are fetched once per lambda so both LocalStores share them; the
            // two stores differ only in the DAO they wrap.
            ApiClientFactory factory = singletonComponent.apiClientFactoryProvider.get();
            AppDatabase database = singletonComponent.appDatabaseProvider.get();
            // The cache directory and assets come from the application context, not an activity.
            return new DownloadViewModel(new LocalStore(factory, database.raidBossDao()), new LocalStore(factory, database.maxBattleDao()),
                    singletonComponent.settingsStoreProvider.get(), factory,
                    singletonComponent.context.getCacheDir(), singletonComponent.context.getAssets());
        });
        map.put(CityViewModel.class, () -> {
            ApiClientFactory factory = singletonComponent.apiClientFactoryProvider.get();
            AppDatabase database = singletonComponent.appDatabaseProvider.get();
            // The settings store is passed twice, into FilterRepository and to the view model, and
            // both get() calls return the same instance.
            return new CityViewModel(new FilterRepository(new AssetsRepository(factory, database.cityDao()), singletonComponent.settingsStoreProvider.get()),
                    singletonComponent.settingsStoreProvider.get(), new LocalStore(factory, database.raidBossDao()));
        });
        map.put(PokemonViewModel.class, () -> {
            ApiClientFactory factory = singletonComponent.apiClientFactoryProvider.get();
            AppDatabase database = singletonComponent.appDatabaseProvider.get();
            // Two separate LocalStore objects over raidBossDao are made here, one for the view
            // model and one inside PokemonRepository; they share the DAO and factory but are not
            // the same object.
            return new PokemonViewModel(new LocalStore(factory, database.raidBossDao()), new SpawnStateHolder(new AssetsRepository(factory, database.pokemonDao()),
                    singletonComponent.settingsStoreProvider.get()), new PokemonRepository(new LocalStore(factory, database.raidBossDao()), factory, singletonComponent.context.getAssets()));
        });
        map.put(MaxBattleViewModel.class, () -> {
            ApiClientFactory factory = singletonComponent.apiClientFactoryProvider.get();
            AppDatabase database = singletonComponent.appDatabaseProvider.get();
            // Unlike PokemonViewModel, the spawn source here is a SpawnViewModel over
            // maxBattleDao, while its PokemonRepository still reads raidBossDao.
            return new MaxBattleViewModel(new LocalStore(factory, database.maxBattleDao()), new SpawnViewModel(new AssetsRepository(factory, database.maxBattleDao()),
                    singletonComponent.settingsStoreProvider.get()), new PokemonRepository(new LocalStore(factory, database.raidBossDao()), factory, singletonComponent.context.getAssets()));
        });
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // With this map empty, no view model is built through assisted factories.
        return Collections.emptyMap();
    }

    public static final class Builder implements ViewModelComponentBuilder {
        private final SingletonComponentImpl singletonComponent;
        /**
         * Stays null until savedStateHandle() is called; build() passes whatever is set.
         */
        private SavedStateHandle savedStateHandle;

        Builder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // The lifecycle is dropped; the component keeps no reference to it.
            return this;
        }

        @Override
        public ViewModelComponentImpl build() {
            // A new component per build, sharing only the singleton component.
            return new ViewModelComponentImpl(singletonComponent, savedStateHandle);
        }
    }
}
