/*
 * Holds the boss-selection state: all bosses, the selected bosses, all locations and the chosen
 * locations as state flows, each with a View field that is the same object, plus loading and
 * loaded-count events as shared flows. removeLocation passes the per-location work to
 * SpawnViewModelTask mode 15 and updates locations at once, and saveSelection starts
 * PokemonViewModelTask mode 8. removeItem adds or drops a boss in selectedPokemon according to its
 * selected flag, keyed on pokemonID, ratingTypeID and form.
 */
package app.sync;

import androidx.lifecycle.ViewModelKt;

import net.brirenex.data_hub.database.views.Boss;
import app.datahub.sync.SpawnStateHolder;
import app.dataimport.LocalStore;
import app.download.SpawnViewModelTask;
import app.pokemon.PokemonRepository;
import app.ui.EventViewModel;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;

import net.brirenex.data_hub.model.Location;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("ALL")
public final class PokemonViewModel extends EventViewModel {
    public final LocalStore dataStore;
    public final SpawnStateHolder pokemonManager;
    public final PokemonRepository pokemonMasterRepository;
    public final MutableStateFlow<List<Boss>> allPokemon;
    public final MutableStateFlow<List<Boss>> allPokemonView;
    public final MutableStateFlow<List<Boss>> selectedPokemon;
    public final MutableStateFlow<List<Boss>> selectedPokemonView;
    public final MutableStateFlow<List<Location>> allLocations;
    /**
     * This is the same object as allLocations, which removeLocation never changes.
     */
    public final MutableStateFlow<List<Location>> allLocationsView;
    public final MutableStateFlow<List<Location>> locations;
    public final MutableStateFlow<List<Location>> locationsView;
    public final MutableSharedFlow<Boolean> loadingState;
    public final MutableSharedFlow<Boolean> loadingStateView;
    public final MutableSharedFlow<Integer> loadedCountState;
    public final MutableSharedFlow<Integer> loadedCountStateView;
    public final ArrayList pending;

    public PokemonViewModel(LocalStore dataStore, SpawnStateHolder pokemonManager, PokemonRepository pokemonMasterRepository) {
        super();
        this.dataStore = dataStore;
        Intrinsics.checkNotNullParameter(pokemonManager, "pokemonManager");
        this.pokemonManager = pokemonManager;
        Intrinsics.checkNotNullParameter(pokemonMasterRepository, "pokemonMasterRepository");
        this.pokemonMasterRepository = pokemonMasterRepository;
        // All four state flows start from one shared empty list.
        List empty = CollectionsKt.emptyList();
        this.allPokemon = StateFlowKt.MutableStateFlow(empty);
        this.allPokemonView = this.allPokemon;
        this.selectedPokemon = StateFlowKt.MutableStateFlow(empty);
        this.selectedPokemonView = this.selectedPokemon;
        this.allLocations = StateFlowKt.MutableStateFlow(empty);
        this.allLocationsView = this.allLocations;
        this.locations = StateFlowKt.MutableStateFlow(empty);
        this.locationsView = this.locations;
        // With no replay and no buffer, an emit with no collectors is dropped; otherwise it
        // suspends until every collector has the value.
        this.loadingState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.loadingStateView = this.loadingState;
        this.loadedCountState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.loadedCountStateView = this.loadedCountState;
        this.pending = new ArrayList();
    }

    /**
     * Launches SpawnViewModelTask mode 15 for the location and removes it from the flow at once.
     * The flow update does not wait for that job.
     */
    public final void removeLocation(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpawnViewModelTask(this, location, 15)
        );
        MutableStateFlow locationFlow = this.locations;
        // minus drops only the first element equal to location; if nothing matches, the result
        // equals the old list and StateFlow does not emit.
        List remaining = CollectionsKt.minus((Iterable) locationFlow.getValue(), location);
        locationFlow.getClass();
        locationFlow.setValue(remaining);
    }

    /**
     * Each call launches a new PokemonViewModelTask in mode 8, and earlier ones are not cancelled here.
     */
    public final void saveSelection() {
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PokemonViewModelTask(this, 8)
        );
    }

    public final void removeItem(Boss item) {
        List mutated;
        Intrinsics.checkNotNullParameter(item, "item");
        MutableStateFlow selectedFlow = this.selectedPokemon;
        // A null or false flag leads to the removal branch.
        boolean selected = Intrinsics.areEqual(item.selected.get(), Boolean.TRUE);
        if(selected) {
            // add the item, then keep only the first entry per identity triple
            List distinctBy = CollectionsKt.plus((Collection) selectedFlow.getValue(), item);
            HashSet seen = new HashSet();
            ArrayList result = new ArrayList();
            Iterator<?> iterator = distinctBy.iterator();

            while(iterator.hasNext()) {
                Boss element = (Boss)iterator.next();
                // Existing entries come first, so an entry already present with the same triple is
                // kept in place of item; for example, [A(25,1,0)] plus item B(25,1,0) stays [A].
                boolean added = seen.add(new Triple(element.pokemonID, element.ratingTypeID, element.form));
                if(added) {
                    result.add(element);
                }
            }

            mutated = result;
        } else {
            Iterable current = (Iterable) selectedFlow.getValue();
            mutated = new ArrayList();
            Iterator<?> it = current.iterator();

            while(it.hasNext()) {
                Boss element = (Boss) it.next();
                // Every entry sharing the triple is dropped, not just the first; two entries at
                // (25,1,0) and an item at (25,1,0) leave none.
                boolean sameTriple = element.pokemonID == item.pokemonID && element.ratingTypeID == item.ratingTypeID && element.form == item.form;
                boolean matches = sameTriple;
                if(!matches) {
                    mutated.add(element);
                }
            }
        }

        selectedFlow.getClass();
        // A list equal to the current one triggers no new emission.
        selectedFlow.setValue(mutated);
    }
}
