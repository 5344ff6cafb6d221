/*
 * Supplies DiffUtil's item and content checks for several list types; kind chooses which type the
 * two objects are cast to and which fields decide equality. areItemsTheSame decides whether two
 * entries are the same row. areContentsTheSame, which DiffUtil consults only for such pairs,
 * decides whether that row must be rebound. Kind 0 serves CityListAdapter and kind 1 serves
 * GruntListAdapter. Using a kind with the wrong item type throws ClassCastException.
 */
package app.select;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import net.brirenex.data_hub.database.entities.SelectedCity;
import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.model.Location;


import net.brirenex.data_hub.database.views.Boss;
import net.brirenex.data_hub.database.views.MaxBoss;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Must match the item type of the adapter's list: 0 is selected city, 1 and 2 grunt, 3 and 7
     * location, 4 and 5 max boss, and 6 and any other value boss.
     */
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                // Intrinsics.areEqual treats two nulls as equal, so two cities with no name
                // compare the same.
                return Intrinsics.areEqual(((SelectedCity) oldItem).getCityName(), ((SelectedCity) newItem).getCityName());
            case 1:
                // A grunt whose gender selection changes is rebound, even if its name stays the
                // same.
                return Intrinsics.areEqual(((Grunt) oldItem).getName(), ((Grunt) newItem).getName())
                        && ((Grunt) oldItem).getGenderSelect() == ((Grunt) newItem).getGenderSelect();
            case 2:
                return (((Grunt) oldItem).equals(((Grunt) newItem)));
            case 3:
                // Only the selection state is compared, so a location whose name changes while its
                // selection stays the same is not rebound.
                return Intrinsics.areEqual(((Location) oldItem).isSelect().get(), ((Location) newItem).isSelect().get());
            case 4:
                // getKey() on the old item must not return null, or equals throws
                // NullPointerException; if only the new item's key is null, the result is false.
                if (((MaxBoss) oldItem).getKey().equals(((MaxBoss) newItem).getKey()))
                    return true;
                return false;
            case 5:
                if (((MaxBoss) oldItem).getKey().equals(((MaxBoss) newItem).getKey()))
                    return true;
                return false;
            case 6:
                if (((Boss) oldItem).getKey().equals(((Boss) newItem).getKey()))
                    return true;
                return false;
            case 7:
                return Intrinsics.areEqual(((Location) oldItem).getCityName(), ((Location) newItem).getCityName())
                        && Intrinsics.areEqual(((Location) oldItem).isSelect().get(), ((Location) newItem).isSelect().get());
            default:
                if (((Boss) oldItem).getKey().equals(((Boss) newItem).getKey()))
                    return true;
                return false;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                return Intrinsics.areEqual(((SelectedCity) oldItem).getCityID(), ((SelectedCity) newItem).getCityID());
            case 1:
                // Grunts are matched by name only, so DiffUtil treats two grunts with the same
                // name as one row.
                return Intrinsics.areEqual(((Grunt) oldItem).getName(), ((Grunt) newItem).getName());
            case 2:
                return Intrinsics.areEqual(((Grunt) oldItem).getName(), ((Grunt) newItem).getName());
            case 3:
                return Intrinsics.areEqual(((Location) oldItem).getCityID(), ((Location) newItem).getCityID());
            case 4:
                // A max boss is the same row only when pokemonID, ratingTypeID and form all match.
                // For example, the same pokemonID in another form counts as a different row.
                if (((MaxBoss) oldItem).pokemonID != ((MaxBoss) newItem).pokemonID
                        || ((MaxBoss) oldItem).ratingTypeID != ((MaxBoss) newItem).ratingTypeID
                        || ((MaxBoss) oldItem).form != ((MaxBoss) newItem).form)
                    return false;
                return true;
            case 5:
                if (((MaxBoss) oldItem).pokemonID != ((MaxBoss) newItem).pokemonID
                        || ((MaxBoss) oldItem).ratingTypeID != ((MaxBoss) newItem).ratingTypeID
                        || ((MaxBoss) oldItem).form != ((MaxBoss) newItem).form)
                    return false;
                return true;
            case 6:
                if (((Boss) oldItem).pokemonID != ((Boss) newItem).pokemonID
                        || ((Boss) oldItem).ratingTypeID != ((Boss) newItem).ratingTypeID
                        || ((Boss) oldItem).form != ((Boss) newItem).form)
                    return false;
                return true;
            case 7:
                return Intrinsics.areEqual(((Location) oldItem).getCityID(), ((Location) newItem).getCityID());
            default:
                if (((Boss) oldItem).pokemonID != ((Boss) newItem).pokemonID
                        || ((Boss) oldItem).ratingTypeID != ((Boss) newItem).ratingTypeID
                        || ((Boss) oldItem).form != ((Boss) newItem).form)
                    return false;
                return true;
        }
    }
}
