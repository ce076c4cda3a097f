/*
 * Gson type token for a List of GoodsDetails.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.bean.GoodsDetails;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class GoodsDetailsListType extends TypeToken<List<GoodsDetails>> {
}
