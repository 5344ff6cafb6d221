package net.brirenex.data_hub.database;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * Room type converter for the Grunt table: mapsGender and ids are stored as Gson JSON text.
 */
public final class MyConverter {
    /**
     * The type token carries Map<Integer, String>, so Gson turns the JSON object's string keys
     * back into integers.
     */
    public final Map<Integer, String> fromStringToMap(String string) {
        return new Gson().fromJson(string, new MyConverter$fromStringToMap$mapType$1().getType());
    }

    public final List<Integer> fromStringToMutableList(String string) {
        return new Gson().fromJson(string, new MyConverter$fromStringToMutableList$mapType$1().getType());
    }
}
