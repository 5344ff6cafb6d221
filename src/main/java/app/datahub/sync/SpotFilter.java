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
 * treats items as PowerSpot with MaxBossItem filters; any other kind uses Pokemon with BossEntity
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
                ArrayList filtered = new ArrayList();
                for (Object item: items) {
                    PowerSpot spot = (PowerSpot) item;
                    List filters = this.filters;
                    // With an empty filter list, no item is kept.
                    if (filters == null || !filters.isEmpty()) {
                        for (MaxBoss entry: (List<MaxBoss>) filters) {
                            if (entry.pokemonID == spot.getPokemonID() && entry.ratingTypeID == spot.getLevel() && entry.form == spot.getForm()) {
                                if (spot.valid()) {
                                    filtered.add(item);
                                }
                                // Matching stops at the first equal entry, so an item is added at
                                // most once even if later entries also match.
                                break;
                            }
                        }
                    }
                }
                return filtered;
            default:
                ArrayList filtered1 = new ArrayList();
                for (Object item1: items) {
                    Pokemon pokemon = (Pokemon) item1;
                    List filters1 = this.filters;
                    if (filters1 == null || !filters1.isEmpty()) {
                        for (Boss bossEntity: (List<Boss>) filters1) {
                            if (bossEntity.pokemonID == pokemon.getPokemonID() && bossEntity.ratingTypeID == pokemon.getLevel() && bossEntity.form == pokemon.getForm()) {
                                if (pokemon.valid()) {
                                    filtered1.add(item1);
                                }
                                break;
                            }
                        }
                    }
                }
                return filtered1;
        }
    }
}
