package app.sync;

import androidx.lifecycle.q0_2;

import app.bosses.BossEntity;
import app.datahub.sync.SpawnStateHolder;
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

/**
 * Each *View field is the same object as its backing field.
 */
@SuppressWarnings("ALL")
public final class PokemonViewModel extends EventViewModel {
    public final LocalStore dataStore;
    public final SpawnStateHolder pokemonManager;
    public final PokemonRepository pokemonMasterRepository;
    public final f0_2 allPokemon;
    public final f0_2 allPokemonView;
    public final f0_2 selectedPokemon;
    public final f0_2 selectedPokemonView;
    public final f0_2 filteredPokemon;
    public final f0_2 filteredPokemonView;
    public final f0_2 locations;
    public final f0_2 locationsView;
    public final a0_2 selectedState;
    public final a0_2 selectedStateView;
    public final a0_2 pendingState;
    public final a0_2 pendingStateView;
    public final ArrayList pending;

    public PokemonViewModel(LocalStore dataStore, SpawnStateHolder pokemonManager, PokemonRepository pokemonMasterRepository) {
        super();
        this.dataStore = dataStore;
        d8.j_2.e(pokemonManager, "pokemonManager");
        this.pokemonManager = pokemonManager;
        d8.j_2.e(pokemonMasterRepository, "pokemonMasterRepository");
        this.pokemonMasterRepository = pokemonMasterRepository;
        p_2 empty = p_2.i;
        this.allPokemon = new f0_2(empty);
        this.allPokemonView = this.allPokemon;
        this.selectedPokemon = new f0_2(empty);
        this.selectedPokemonView = this.selectedPokemon;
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
     * Launches SessionSuspendLambda mode 15 for the location and removes it from the flow at once.
     * The flow update does not wait for that job.
     */
    public final void removeLocation(Location location) {
        d8.j_2.e(location, "location");
        d0_2.q(
                q0_2.f(this), null, new SessionSuspendLambda(this, location, null, 15), 3
        );
        f0_2 locationFlow = this.locations;
        ArrayList remaining = p7.j_2.x0((Iterable) locationFlow.g(), location);
        locationFlow.getClass();
        locationFlow.i(null, remaining);
    }

    /**
     * Each call launches a new LoadDataJob in mode 8, and earlier ones are not cancelled here.
     */
    public final void refresh() {
        d0_2.q(
                q0_2.f(this), null, new LoadDataJob(this, null, 8), 3
        );
    }

    /**
     * A selected item is appended and the list is de-duplicated by species, form and variant.
     * Otherwise every entry matching that triple is removed.
     */
    public final void removeItem(BossEntity item) {
        List mutated;
        d8.j_2.e(item, "item");
        f0_2 selectedFlow = this.selectedPokemon;
        boolean flag = d8.j_2.a(item.status.selected, Boolean.TRUE);
        if(flag) {
            // add the item, then keep only the first entry per identity triple
            ArrayList distinctBy = p7.j_2.A0((Collection) selectedFlow.g(), item);
            HashSet seen = new HashSet();
            ArrayList result = new ArrayList();
            Iterator<?> iterator = distinctBy.iterator();

            while(iterator.hasNext()) {
                BossEntity element = (BossEntity)iterator.next();
                // The first occurrence of a triple is kept, so an entry already present beats the
                // newly appended item. For example, [A(4,1,0)] plus B(4,1,0) gives [A].
                boolean added = seen.add(new o7.l_2(element.speciesId, element.formId, element.variantId));
                if(added) {
                    result.add(element);
                }
            }

            mutated = result;
        } else {
            Iterable current = (Iterable) selectedFlow.g();
            mutated = new ArrayList();
            Iterator<?> it = current.iterator();

            while(it.hasNext()) {
                BossEntity element = (BossEntity) it.next();
                // Compares the triple field by field, so every entry equal to the item on all
                // three is dropped.
                boolean flag2 = element.speciesId == item.speciesId && element.formId == item.formId && element.variantId == item.variantId;
                boolean matches = flag2;
                if(!matches) {
                    mutated.add(element);
                }
            }
        }

        selectedFlow.getClass();
        // Publishes a new list rather than changing the current one in place.
        selectedFlow.i(null, mutated);
    }
}
