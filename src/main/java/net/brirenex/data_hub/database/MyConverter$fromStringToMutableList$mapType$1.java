package net.brirenex.data_hub.database;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
* Gson type token for a list of Integer.
*/
public final class MyConverter$fromStringToMutableList$mapType$1 extends TypeToken<List<Integer>> {
}
