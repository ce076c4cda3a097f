/*
 * Gson type token for parsing JSON into a List of HomeTypeContent.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.bean.HomeTypeContent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class HomeTypeContentListType extends TypeToken<List<HomeTypeContent>> {
}
