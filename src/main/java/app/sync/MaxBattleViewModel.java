package app.sync;

import androidx.lifecycle.q0_2;

import app.bosses.MaxBossItem;
import app.datahub.sync.SpawnViewModel;
import app.dataimport.LocalStore;
import app.download.SessionSuspendLambda;
import app.pokemon.PokemonRepository;
import app.ui.EventViewModel;

import coroutines.d0_2;

import net.brirenex.data_hub.model.Location;

import p7.p_2;

import flowstate.a0_2;
import flowstate.b0_2;
import flowstate.f0_2;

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
    public final f0_2 allPokemon;
    public final f0_2 allPokemonView;
    public final f0_2 battlePokemon;
    public final f0_2 battlePokemonView;
    public final f0_2 filteredPokemon;
    public final f0_2 filteredPokemonView;
    public final f0_2 locations;
    public final f0_2 locationsView;
    public final a0_2 selectedState;
    public final a0_2 selectedStateView;
    public final a0_2 pendingState;
    public final a0_2 pendingStateView;
    public final ArrayList pending;

    public MaxBattleViewModel(LocalStore dataStore, SpawnViewModel maxBattleManager, PokemonRepository pokemonMasterRepository) {
        super();
        this.dataStore = dataStore;
        d8.j_2.e(maxBattleManager, "maxBattleManager");
        this.maxBattleManager = maxBattleManager;
        d8.j_2.e(pokemonMasterRepository, "pokemonMasterRepository");
        this.pokemonMasterRepository = pokemonMasterRepository;
        p_2 empty = p_2.i;
        this.allPokemon = new f0_2(empty);
        this.allPokemonView = this.allPokemon;
        this.battlePokemon = new f0_2(empty);
        this.battlePokemonView = this.battlePokemon;
        this.filteredPokemon = new f0_2(empty);
        this.filteredPokemonView = this.filteredPokemon;
        this.locations = new f0_2(empty);
        this.locationsView = this.locations;
        this.selectedState = b0_2.a(0, 6);
        this.selectedStateView = this.selectedState;
        this.pendingState = b0_2.a(0, 6);
        this.pendingStateView = this.pendingState;
        this.pending = new ArrayList();
    }

    /**
     * Launches SessionSuspendLambda mode 13 for the location and drops the location from the flow
     * immediately, without waiting for that job.
     */
    public final void removeLocation(Location location) {
        d8.j_2.e(location, "location");
        d0_2.q(
                q0_2.f(this), null, new SessionSuspendLambda(this, location, null, 13), 3
        );
        f0_2 locationFlow = this.locations;
        ArrayList remaining = p7.j_2.x0((Iterable) locationFlow.g(), location);
        locationFlow.getClass();
        locationFlow.i(null, remaining);
    }

    /**
     * A selected item is appended and the list is de-duplicated. An unselected item removes every
     * entry that shares its species, form and variant.
     */
    public final void removeItem(MaxBossItem item) {
        List mutated;
        d8.j_2.e(item, "item");
        f0_2 battleFlow = this.battlePokemon;
        boolean flag = d8.j_2.a(item.status.selected, Boolean.TRUE);
        if(flag) {
            // add the item, then keep only the first entry per identity triple
            ArrayList distinctBy = p7.j_2.A0((Collection) battleFlow.g(), item);
            HashSet seen = new HashSet();
            ArrayList result = new ArrayList();
            Iterator<?> iterator = distinctBy.iterator();

            while(iterator.hasNext()) {
                MaxBossItem element = (MaxBossItem)iterator.next();
                // Earlier entries win, so an item already in the list is kept over the new one.
                // For example, [A(1,0,0)] plus B(1,0,0) stays [A].
                boolean added = seen.add(new o7.l_2(element.speciesId, element.formId, element.variantId));
                if(added) {
                    result.add(element);
                }
            }

            mutated = result;
        } else {
            Iterable current = (Iterable) battleFlow.g();
            mutated = new ArrayList();
            Iterator<?> it = current.iterator();
            while(it.hasNext()) {
                MaxBossItem element = (MaxBossItem) it.next();
                // Matching uses the triple, not object identity, so every duplicate of the item is
                // removed.
                boolean flag2 = element.speciesId == item.speciesId && element.formId == item.formId && element.variantId == item.variantId;
                boolean matches = flag2;
                if(!matches) {
                    mutated.add(element);
                }
            }
        }

        battleFlow.getClass();
        // The new list replaces the old value; entries are never edited in place.
        battleFlow.i(null, mutated);
    }
}
