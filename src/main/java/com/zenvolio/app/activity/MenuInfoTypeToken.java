/*
 * Subclassing TypeToken captures List<InterestMenuItem> at runtime, which ConfigResponseListener
 * passes to the JSON parser via getType.
 */
package com.zenvolio.app.activity;

import com.garvarel.api.domain.InterestMenuItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MenuInfoTypeToken extends TypeToken<List<InterestMenuItem>> {

    final ConfigResponseListener owner;

    MenuInfoTypeToken(ConfigResponseListener owner){
        this.owner = owner;
    }

}
