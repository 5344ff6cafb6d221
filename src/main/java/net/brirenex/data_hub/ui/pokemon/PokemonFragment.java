/*
 * Drives the screen where bosses and locations are picked and background work is started or
 * stopped, over a PokemonViewModel that the ViewModelLazy field builds on first use. initViews
 * wires the buttons, the location text and the copy-mode checkbox. initToolbar builds the two
 * selection adapters and restores saved values from SettingsStore prefs. initListeners feeds five
 * view model flows into PokemonStateObserver instances. initObservers launches six coroutines in
 * the view model's scope. The copy-mode flag is shared with prefs in both directions: the checkbox
 * writes KEY_POKEMON_COPY_MODE and initToolbar reads it back.
 */
package net.brirenex.data_hub.ui.pokemon;

import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.PokemonFragmentBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.download.SpawnViewModelTask;
import app.pokemon.ui.HiltFragmentBase;
import app.pokemon.ui.PokemonClickListener;
import app.pokemon.ui.PokemonStateObserver;
import valrolin.ActivityViewModelSupplier;
import app.pokemon.ui.SelectionListAdapter;
import app.pokemon.ui.RaidsTextWatcher;
import app.sync.PokemonViewModelTask;
import app.sync.PokemonViewModel;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.brirenex.data_hub.model.LoadDataEnum;
import net.brirenex.data_hub.util.SettingsStore;
import net.brirenex.gps_wrapper.R;

public final class PokemonFragment extends HiltFragmentBase<PokemonFragmentBinding> {

    /**
     * Created lazily on the first getViewModel() call. androidx ViewModelLazy takes the store,
     * factory and extras producers in that order, so ActivityViewModelSupplier kinds 0, 2 and 1 fill those
     * slots.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(PokemonViewModel.class),
            new ActivityViewModelSupplier(this, 0),
            new ActivityViewModelSupplier(this, 2),
            new ActivityViewModelSupplier(this, 1)
    );

    /**
     * Filled by injection; read only through getSessionManager, which throws while this field is
     * still null.
     */
    @Inject
    public SettingsStore sessionManager;
    public LoadDataEnum loadMode = LoadDataEnum.NONE;
    /**
     * Null until initToolbar runs; from then on it is the adapter shown in filterBoss.
     */
    public SelectionListAdapter pokemonAdapter;
    public SelectionListAdapter locationAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_pokemon;
    }

    @Override
    public final void initViews() {
        // One listener class serves all six buttons, and the second argument picks the action for
        // each: kinds 3, 4 and 5 for the clear and reset buttons, and 0, 1 and 2 for add boss, add
        // location and play/pause.
        getBinding().actionClearBoss.setOnClickListener(new PokemonClickListener(this, 3));
        getBinding().actionClearLocation.setOnClickListener(new PokemonClickListener(this, 4));
        getBinding().actionResetData.setOnClickListener(new PokemonClickListener(this, 5));
        getBinding().actionAddBoss.setOnClickListener(new PokemonClickListener(this, 0));
        getBinding().actionAddLocation.setOnClickListener(new PokemonClickListener(this, 1));
        getBinding().actionTogglePlayPause.setOnClickListener(new PokemonClickListener(this, 2));
        TextView txtLocation = getBinding().homeLocation;
        // Kind 5 ties this watcher to the location field; the dialogs pass kinds 6 and 7 to the
        // same class for their search boxes.
        txtLocation.addTextChangedListener(new RaidsTextWatcher(5, this));
        // apply() writes asynchronously, so a read of KEY_POKEMON_COPY_MODE made right away may
        // still see the old value on disk, though in memory it is updated.
        getBinding().checkCopy.setOnCheckedChangeListener((button, checked) -> getSessionManager().prefs.edit().putBoolean("KEY_POKEMON_COPY_MODE", checked).apply());
    }

    /**
     * ------------------------------------------------------------------
     * Listener setup / registration
     * ------------------------------------------------------------------
     */
    @Override
    public final void initListeners() {
        // Each flow gets its own observer kind, 2 to 6; kinds 0 and 1 go to the two adapters built
        // in initToolbar.
        collectState(getViewModel().selectedPokemonView, new PokemonStateObserver(this, 2));
        collectState(getViewModel().locationsView, new PokemonStateObserver(this, 3));
        collectState(getViewModel().loadedCountStateView, new PokemonStateObserver(this, 4));
        collectState(getViewModel().loadingStateView, new PokemonStateObserver(this, 5));
        collectState(getViewModel().eventFlow, new PokemonStateObserver(this, 6));
    }

    /**
     * ------------------------------------------------------------------
     * Initial UI state setup
     * ------------------------------------------------------------------
     */
    @Override
    public final void initToolbar() {
        // The boss list keeps the layout manager set elsewhere; only the location list gets one
        // built here.
        this.pokemonAdapter = new SelectionListAdapter(new PokemonStateObserver(this, 0), 6);
        getBinding().filterBoss.setAdapter(this.pokemonAdapter);
        this.locationAdapter = new SelectionListAdapter(new PokemonStateObserver(this, 1));
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // The location list scrolls sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().filterLocation.setLayoutManager(layoutManager);
        getBinding().filterLocation.setAdapter(this.locationAdapter);
        TextView txtLocation = getBinding().homeLocation;
        // Missing key gives "", and the null check also maps a stored null to "", so setText never
        // receives null.
        String location = getSessionManager().prefs.getString("KEY_POKEMON_LOCATION", "");
        txtLocation.setText(location != null ? location : "");
        getBinding().checkCopy.setChecked(getSessionManager().prefs.getBoolean("KEY_POKEMON_COPY_MODE", false));
        // The button's selected flag is what updateStartButton reads, so it is set from the
        // running-service check first and the label follows.
        getBinding().actionTogglePlayPause.setSelected(isAnyServiceRunning());
        updateStartButton();
    }

    // Starts the view model's background jobs
    @Override
    public final void initObservers() {
        // The six jobs run in viewModelScope, so they are tied to the view model's life rather
        // than this fragment's view, and every call to this method launches a fresh set of six.
        PokemonViewModel vm = getViewModel();
        CoroutineDispatcher io = Dispatchers.getIO();
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm),
                io,
                CoroutineStart.DEFAULT,
                new PokemonViewModelTask(vm, 6)
        );
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm),
                io,
                CoroutineStart.DEFAULT,
                new PokemonViewModelTask(vm, 5)
        );

        // This job's context adds vm.errorHandler to the IO dispatcher, so an uncaught exception
        // in it goes to that handler; the other five jobs have no handler of their own here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm),
                io.plus(vm.errorHandler),
                CoroutineStart.DEFAULT,
                new SpawnViewModelTask(vm, 14));

        // An empty context keeps viewModelScope's own dispatcher, which is the main thread, for
        // the last three jobs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new PokemonViewModelTask(vm, 2)
        );

        BuildersKt.launch(ViewModelKt.getViewModelScope(vm),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new PokemonViewModelTask(vm, 3)
        );
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new PokemonViewModelTask(vm, 4)
        );
    }

    /**
     * The label mirrors the selected flag: selected shows the stop string, unselected the start
     * string. Call this after each change to that flag, or the label goes stale.
     */
    public final void updateStartButton() {
        if (getBinding().actionTogglePlayPause.isSelected()) {
            getBinding().actionTogglePlayPause.setText(getString(R.string.stop));
        } else {
            getBinding().actionTogglePlayPause.setText(getString(R.string.start));
        }
    }


    /**
     * Behaves like a Kotlin lateinit getter: it throws UninitializedPropertyAccessException when
     * injection has not happened yet, so the return null is never reached.
     */
    public final SettingsStore getSessionManager() {
        SettingsStore settingsStore = this.sessionManager;
        if (settingsStore != null) {
            return settingsStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        return null;
    }

    /**
     * The first call creates or fetches the view model through the three suppliers; later calls
     * return that same instance.
     */
    public final PokemonViewModel getViewModel() {
        return (PokemonViewModel) this.viewModel.getValue();
    }

}
