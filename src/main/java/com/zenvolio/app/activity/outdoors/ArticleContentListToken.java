/*
 * Gson type token holding the full generic type ArrayList<ArticleContent> for deserializing JSON
 * lists.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.bean.outdoors.ArticleContent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ArticleContentListToken extends TypeToken<ArrayList<ArticleContent>> {
}
