package com.dordatra.fight2live;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type token for a list of string-keyed maps.
 */
class ItemListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final HomeListCallback parent;

    ItemListType(HomeListCallback parent) {
        this.parent = parent;
    }
}
