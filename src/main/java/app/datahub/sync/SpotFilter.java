/*
 * Applied as a Function1 to a list, it walks the items in order. For each item it tries the filter
 * entries in order until one agrees on all three keys, then keeps the item only if the item's
 * valid() returns true. The kept items come back in a new ArrayList in their original order, and
 * the input list is left untouched.
 */
package app.datahub.sync;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import net.brirenex.data_hub.database.views.Boss;
import net.brirenex.data_hub.database.views.MaxBoss;

import net.brirenex.data_hub.database.entities.Pokemon;
import net.brirenex.data_hub.database.entities.PowerSpot;

/**
 * Keeps items whose pokemon ID, level and form match a filter entry and that pass valid(). Kind 0
 * treats items as PowerSpot with MaxBoss filters; any other kind uses Pokemon with Boss
 * filters.
 */
public final class SpotFilter implements Function1 {

    public final int kind;
    public final List filters;

    public SpotFilter(int kind, List filters) {
        this.kind = kind;
        this.filters = filters;
    }

    @Override
    public final Object invoke( Object p1) {
        int kind = this.kind;
        List items = (List) p1;
        switch (kind) {
            case 0:
                ArrayList keptSpots = new ArrayList();
                for (Object item: items) {
                    PowerSpot spot = (PowerSpot) item;
                    List filters = this.filters;
                    // With an empty filter list the inner loop is skipped, so nothing is kept; for
                    // example, three spots against no filters give an empty result.
                    if (filters == null || !filters.isEmpty()) {
                        for (MaxBoss entry: (List<MaxBoss>) filters) {
                            if (entry.pokemonID == spot.getPokemonID() && entry.ratingTypeID == spot.getLevel() && entry.form == spot.getForm()) {
                                if (spot.valid()) {
                                    keptSpots.add(item);
                                }
                                // Stops at the first matching entry, so duplicate entries never
                                // add an item twice. An invalid item is dropped without trying
                                // later entries.
                                break;
                            }
                        }
                    }
                }
                return keptSpots;
            default:
                ArrayList keptRaids = new ArrayList();
                for (Object raidItem: items) {
                    Pokemon pokemon = (Pokemon) raidItem;
                    List bossFilters = this.filters;
                    // Same rules as case 0. Empty bossFilters keep nothing, and each raid is
                    // compared on pokemonID, on ratingTypeID against its level, and on form.
                    if (bossFilters == null || !bossFilters.isEmpty()) {
                        for (Boss boss: (List<Boss>) bossFilters) {
                            if (boss.pokemonID == pokemon.getPokemonID() && boss.ratingTypeID == pokemon.getLevel() && boss.form == pokemon.getForm()) {
                                if (pokemon.valid()) {
                                    keptRaids.add(raidItem);
                                }
                                break;
                            }
                        }
                    }
                }
                return keptRaids;
        }
    }
}
