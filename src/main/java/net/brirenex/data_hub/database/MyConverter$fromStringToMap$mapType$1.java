package net.brirenex.data_hub.database;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
* Gson type token for a map of Integer to String.
*/
public final class MyConverter$fromStringToMap$mapType$1 extends TypeToken<Map<Integer, ? extends String>> {
}
