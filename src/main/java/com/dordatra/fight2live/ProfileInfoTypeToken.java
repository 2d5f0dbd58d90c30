/*
 * Subclassing TypeToken keeps HashMap<String, Object> as a runtime type so Gson parses the profile
 * response into that map.
 */
package com.dordatra.fight2live;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class ProfileInfoTypeToken extends TypeToken<HashMap<String,Object>> {
    final ProfileInfoCallback owner;

    ProfileInfoTypeToken(ProfileInfoCallback owner) {
        this.owner = owner;
    }
}
