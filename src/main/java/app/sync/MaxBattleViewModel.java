/*
 * Holds the max-battle selection state: all bosses, the chosen battle bosses, every boss, and two
 * location lists as state flows, plus loading and loaded-count events as shared flows.
 * removeLocation passes the per-location work to SpawnViewModelTask mode 13 and updates locations
 * at once. removeItem adds or drops a boss in battlePokemon according to its selected flag,
 * identifying bosses by pokemonID, ratingTypeID and form. Each View field is the same object as
 * its source; locations and allLocations have none.
 */
package app.sync;

import androidx.lifecycle.ViewModelKt;

import net.brirenex.data_hub.database.views.MaxBoss;
import app.datahub.sync.SpawnViewModel;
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
public final class MaxBattleViewModel extends EventViewModel {
    public final LocalStore dataStore;
    public final SpawnViewModel maxBattleManager;
    public final PokemonRepository pokemonMasterRepository;
    public final MutableStateFlow<List<MaxBoss>> allPokemon;
    public final MutableStateFlow<List<MaxBoss>> allPokemonView;
    public final MutableStateFlow<List<MaxBoss>> battlePokemon;
    public final MutableStateFlow<List<MaxBoss>> battlePokemonView;
    public final MutableStateFlow<List<MaxBoss>> allBosses;
    public final MutableStateFlow<List<MaxBoss>> allBossesView;
    public final MutableStateFlow<List<Location>> locations;
    /**
     * A flow separate from locations; removeLocation changes only locations.
     */
    public final MutableStateFlow<List<Location>> allLocations;
    public final MutableSharedFlow<Boolean> loadingState;
    public final MutableSharedFlow<Boolean> loadingStateView;
    public final MutableSharedFlow<Integer> loadedCountState;
    public final MutableSharedFlow<Integer> loadedCountStateView;
    public final ArrayList pending;

    public MaxBattleViewModel(LocalStore dataStore, SpawnViewModel maxBattleManager, PokemonRepository pokemonMasterRepository) {
        super();
        this.dataStore = dataStore;
        Intrinsics.checkNotNullParameter(maxBattleManager, "maxBattleManager");
        this.maxBattleManager = maxBattleManager;
        Intrinsics.checkNotNullParameter(pokemonMasterRepository, "pokemonMasterRepository");
        this.pokemonMasterRepository = pokemonMasterRepository;
        // All five state flows start from one shared empty list.
        List empty = CollectionsKt.emptyList();
        this.allPokemon = StateFlowKt.MutableStateFlow(empty);
        this.allPokemonView = this.allPokemon;
        this.battlePokemon = StateFlowKt.MutableStateFlow(empty);
        this.battlePokemonView = this.battlePokemon;
        this.allBosses = StateFlowKt.MutableStateFlow(empty);
        this.allBossesView = this.allBosses;
        this.locations = StateFlowKt.MutableStateFlow(empty);
        this.allLocations = StateFlowKt.MutableStateFlow(empty);
        // With no replay and no buffer, an emit with no collectors is dropped, and with collectors
        // it waits until each has the value.
        this.loadingState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.loadingStateView = this.loadingState;
        this.loadedCountState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.loadedCountStateView = this.loadedCountState;
        this.pending = new ArrayList();
    }

    /**
     * Launches SpawnViewModelTask mode 13 for the location and drops the location from the flow
     * immediately, without waiting for that job.
     */
    public final void removeLocation(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpawnViewModelTask(this, location, 13)
        );
        MutableStateFlow locationFlow = this.locations;
        // minus removes only the first element equal to location; if none matches, the new list
        // equals the old one and StateFlow does not emit.
        List remaining = CollectionsKt.minus((Iterable) locationFlow.getValue(), location);
        locationFlow.getClass();
        locationFlow.setValue(remaining);
    }

    public final void removeItem(MaxBoss item) {
        List mutated;
        Intrinsics.checkNotNullParameter(item, "item");
        MutableStateFlow battleFlow = this.battlePokemon;
        // A null or false flag takes the removal branch.
        boolean selected = Intrinsics.areEqual(item.selected.get(), Boolean.TRUE);
        if(selected) {
            // add the item, then keep only the first entry per identity triple
            List distinctBy = CollectionsKt.plus((Collection) battleFlow.getValue(), item);
            HashSet seen = new HashSet();
            ArrayList result = new ArrayList();
            Iterator<?> iterator = distinctBy.iterator();

            while(iterator.hasNext()) {
                MaxBoss element = (MaxBoss)iterator.next();
                // The old entries come before item, so an existing entry with the same triple
                // wins; for example, [A(25,1,0)] plus item B(25,1,0) gives [A], and B is never
                // added.
                boolean added = seen.add(new Triple(element.pokemonID, element.ratingTypeID, element.form));
                if(added) {
                    result.add(element);
                }
            }

            mutated = result;
        } else {
            Iterable current = (Iterable) battleFlow.getValue();
            mutated = new ArrayList();
            Iterator<?> it = current.iterator();
            while(it.hasNext()) {
                MaxBoss element = (MaxBoss) it.next();
                // Removes every entry with the same triple, not only the first; two entries at
                // (25,1,0) and an item at (25,1,0) leave neither.
                boolean sameTriple = element.pokemonID == item.pokemonID && element.ratingTypeID == item.ratingTypeID && element.form == item.form;
                boolean matches = sameTriple;
                if(!matches) {
                    mutated.add(element);
                }
            }
        }

        battleFlow.getClass();
        // A list equal to the current one causes no new emission.
        battleFlow.setValue(mutated);
    }
}
