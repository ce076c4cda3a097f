package com.zenvolio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/**
 * Gson type token for deserializing a map from Long keys to String values, in insertion order.
 */
class MessageIdMapTypeToken extends TypeToken<LinkedHashMap<Long, String>> {
    final ChatActivity chatActivity;

    MessageIdMapTypeToken(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
