/*
 * Subclassing TypeToken captures List<String> at runtime so ConfigResponseListener can parse
 * module tags.
 */
package com.zenvolio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TagsTypeToken extends TypeToken<List<String>> {

    final ConfigResponseListener owner;

    TagsTypeToken(ConfigResponseListener owner){
        this.owner = owner;
    }

}
