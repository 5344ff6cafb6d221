package app.select;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import net.brirenex.data_hub.database.entities.SelectedCity;
import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.model.Location;


import net.brirenex.data_hub.database.views.Boss;
import net.brirenex.data_hub.database.views.MaxBoss;

/**
 * Item comparison rules for the list adapters. kind must match the adapter's item type, since each
 * branch casts both arguments without a check.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object obj1, Object obj2) {
        switch (kind) {
            case 0:
                return Intrinsics.areEqual(((SelectedCity) obj1).getCityName(), ((SelectedCity) obj2).getCityName());
            case 1:
                // Grunts with the same name but a different gender selection count as different
                // here.
                return Intrinsics.areEqual(((Grunt) obj1).getName(), ((Grunt) obj2).getName())
                        && ((Grunt) obj1).getGenderSelect() == ((Grunt) obj2).getGenderSelect();
            case 2:
                return (((Grunt) obj1).equals(((Grunt) obj2)));
            case 3:
                return Intrinsics.areEqual(((Location) obj1).isSelect().get(), ((Location) obj2).isSelect().get());
            case 4:
                // getKey on the first item must not return null, or equals throws
                // NullPointerException.
                if (((MaxBoss) obj1).getKey().equals(((MaxBoss) obj2).getKey()))
                    return true;
                return false;
            case 5:
                if (((MaxBoss) obj1).getKey().equals(((MaxBoss) obj2).getKey()))
                    return true;
                return false;
            case 6:
                if (((Boss) obj1).getKey().equals(((Boss) obj2).getKey()))
                    return true;
                return false;
            case 7:
                return Intrinsics.areEqual(((Location) obj1).getCityName(), ((Location) obj2).getCityName())
                        && Intrinsics.areEqual(((Location) obj1).isSelect().get(), ((Location) obj2).isSelect().get());
            default:
                if (((Boss) obj1).getKey().equals(((Boss) obj2).getKey()))
                    return true;
                return false;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj1, Object obj2) {
        switch (kind) {
            case 0:
                return Intrinsics.areEqual(((SelectedCity) obj1).getCityID(), ((SelectedCity) obj2).getCityID());
            case 1:
                return Intrinsics.areEqual(((Grunt) obj1).getName(), ((Grunt) obj2).getName());
            case 2:
                return Intrinsics.areEqual(((Grunt) obj1).getName(), ((Grunt) obj2).getName());
            case 3:
                return Intrinsics.areEqual(((Location) obj1).getCityID(), ((Location) obj2).getCityID());
            case 4:
                // All three values must be equal; a difference in any one of them makes the items
                // differ.
                if (((MaxBoss) obj1).pokemonID != ((MaxBoss) obj2).pokemonID
                        || ((MaxBoss) obj1).ratingTypeID != ((MaxBoss) obj2).ratingTypeID
                        || ((MaxBoss) obj1).form != ((MaxBoss) obj2).form)
                    return false;
                return true;
            case 5:
                if (((MaxBoss) obj1).pokemonID != ((MaxBoss) obj2).pokemonID
                        || ((MaxBoss) obj1).ratingTypeID != ((MaxBoss) obj2).ratingTypeID
                        || ((MaxBoss) obj1).form != ((MaxBoss) obj2).form)
                    return false;
                return true;
            case 6:
                if (((Boss) obj1).pokemonID != ((Boss) obj2).pokemonID
                        || ((Boss) obj1).ratingTypeID != ((Boss) obj2).ratingTypeID
                        || ((Boss) obj1).form != ((Boss) obj2).form)
                    return false;
                return true;
            case 7:
                return Intrinsics.areEqual(((Location) obj1).getCityID(), ((Location) obj2).getCityID());
            default:
                if (((Boss) obj1).pokemonID != ((Boss) obj2).pokemonID
                        || ((Boss) obj1).ratingTypeID != ((Boss) obj2).ratingTypeID
                        || ((Boss) obj1).form != ((Boss) obj2).form)
                    return false;
                return true;
        }
    }
}
