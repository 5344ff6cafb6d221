/*
 * Turns a remote JSON document of pokemons and costumes into a JSON array of AssetFormatPokemon
 * entries, using the shared Gson instance both to parse and to write. Pokemons come first, in
 * input order, each with its forms. Costumes follow, but only those whose value no pokemon or
 * earlier costume already used. A null root, a missing or empty pokemon list, or any failure
 * yields null.
 */
package net.brirenex.data_hub.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class RemoteDataConverter {
    /**
     * Gson instances are thread-safe, so this one shared instance can serve concurrent calls.
     */
    public static final Gson GSON = new Gson();

    public static String convertToAssetFormat(String json) {
        try {
            Gson gson = GSON;
            RemotePokemonMasterRoot root = gson.fromJson(json, RemotePokemonMasterRoot.class);
            if (root != null) {
                List<RemotePokemon> pokemons = root.getPokemons();
                if (pokemons != null && !pokemons.isEmpty()) {
                    ArrayList pokemonIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(pokemons, 10));
                    Iterator<RemotePokemon> it = pokemons.iterator();
                    while (it.hasNext()) {
                        pokemonIds.add(Long.valueOf(it.next().getValue()));
                    }
                    // This insertion-ordered set of pokemon values is consulted and extended by
                    // the costume pass, so each value appears at most once in the output.
                    Set<Long> knownIds = new LinkedHashSet<Long>(pokemonIds);
                    List<RemoteCostume> costumes = root.getCostumes();
                    // The capacity covers the worst case, in which every costume is new.
                    ArrayList assetPokemons = new ArrayList((costumes != null ? costumes.size() : 0) + pokemons.size());
                    Iterator<RemotePokemon> pokemonIterator = pokemons.iterator();
                    List formList;
                    while (true) {
                        // This reset runs on every pass, including the final one that breaks out.
                        // After the loop formList is therefore always empty, and a pokemon with
                        // null forms also keeps the empty list.
                        formList = CollectionsKt.emptyList();
                        if (!pokemonIterator.hasNext()) {
                            break;
                        }
                        RemotePokemon remotePokemon = pokemonIterator.next();
                        List<RemoteForm> forms = remotePokemon.getForms();
                        if (forms != null) {
                            List assetForms = new ArrayList(CollectionsKt.collectionSizeOrDefault(forms, 10));
                            for (RemoteForm remoteForm : forms) {
                                assetForms.add(new AssetFormatForm(remoteForm.getValue(), remoteForm.getName()));
                            }
                            formList = assetForms;
                        }
                        assetPokemons.add(new AssetFormatPokemon(remotePokemon.getValue(), remotePokemon.getLabel(), formList));
                    }
                    List<RemoteCostume> remoteCostumes = root.getCostumes();
                    if (remoteCostumes != null) {
                        for (RemoteCostume remoteCostume : remoteCostumes) {
                            long value = remoteCostume.getValue();
                            // Example: pokemon values 1 and 2 with costume values 2, 3, 3 add a
                            // single entry for 3, with no forms.
                            if (!knownIds.contains(value)) {
                                knownIds.add(value);
                                assetPokemons.add(new AssetFormatPokemon(value, remoteCostume.getName(), formList));
                            }
                        }
                    }
                    return gson.toJson(assetPokemons);
                }
                return null;
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }
}
