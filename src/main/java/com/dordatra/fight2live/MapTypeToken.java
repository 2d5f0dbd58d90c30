/*
 * Subclasses TypeToken so getType returns HashMap<String, Object>, the generic type Gson needs to
 * build a map.
 */
package com.dordatra.fight2live;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MapTypeToken extends TypeToken<HashMap<String, Object>> {
    final GsonResponseHandler outer;

    MapTypeToken(GsonResponseHandler gsonResponseHandler) {
        this.outer = gsonResponseHandler;
    }
}
