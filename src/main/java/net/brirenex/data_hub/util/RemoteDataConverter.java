package net.brirenex.data_hub.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class RemoteDataConverter {
    public static final Gson GSON = new Gson();

    public static String convertToAssetFormat(String str) {
        String str2;
        try {
            Gson gson = GSON;
            RemotePokemonMasterRoot root = gson.fromJson(str, RemotePokemonMasterRoot.class);
            if (root != null) {
                List<RemotePokemon> pokemons = root.getPokemons();
                if (pokemons != null && !pokemons.isEmpty()) {
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pokemons, 10));
                    Iterator<RemotePokemon> it = pokemons.iterator();
                    while (it.hasNext()) {
                        arrayList.add(Long.valueOf(it.next().getValue()));
                    }
                    Set<Long> mutableSet = new LinkedHashSet<Long>(arrayList);
                    List<RemoteCostume> costumes = root.getCostumes();
                    ArrayList arrayList2 = new ArrayList((costumes != null ? costumes.size() : 0) + pokemons.size());
                    Iterator<RemotePokemon> it2 = pokemons.iterator();
                    List list;
                    while (true) {
                        list = CollectionsKt.emptyList();
                        if (!it2.hasNext()) {
                            break;
                        }
                        RemotePokemon remotePokemon = it2.next();
                        List<RemoteForm> forms = remotePokemon.getForms();
                        if (forms != null) {
                            List arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(forms, 10));
                            for (RemoteForm remoteForm : forms) {
                                arrayList3.add(new AssetFormatForm(remoteForm.getValue(), remoteForm.getName()));
                            }
                            list = arrayList3;
                        }
                        arrayList2.add(new AssetFormatPokemon(remotePokemon.getValue(), remotePokemon.getLabel(), list));
                    }
                    List<RemoteCostume> costumes2 = root.getCostumes();
                    if (costumes2 != null) {
                        for (RemoteCostume remoteCostume : costumes2) {
                            long value = remoteCostume.getValue();
                            if (!mutableSet.contains(value)) {
                                mutableSet.add(value);
                                arrayList2.add(new AssetFormatPokemon(value, remoteCostume.getName(), list));
                            }
                        }
                    }
                    str2 = gson.toJson(arrayList2);
                    return str2;
                }
                return null;
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }
}
