/*
 * Subclassing TypeToken keeps the generic type ArrayList<HashMap<String, Object>> readable at
 * runtime, so Gson can build that shape.
 */
package com.dordatra.fight2live;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ChoiceListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final ChoiceListCallback owner;
    
    ChoiceListTypeToken(ChoiceListCallback owner) {
        this.owner = owner;
    }
}
