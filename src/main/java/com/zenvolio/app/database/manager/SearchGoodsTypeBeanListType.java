/*
 * Gson type token that lets loadSearchGoodsTypes parse a List of SearchGoodsTypeBean.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SearchGoodsTypeBeanListType extends TypeToken<List<SearchGoodsTypeBean>> {
}
