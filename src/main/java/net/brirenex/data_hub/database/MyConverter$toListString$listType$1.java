package net.brirenex.data_hub.database;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
* Gson type token for a list of String.
*/
public final class MyConverter$toListString$listType$1 extends TypeToken<List<? extends String>> {
}
