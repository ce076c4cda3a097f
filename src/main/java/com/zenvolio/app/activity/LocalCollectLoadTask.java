/*
 * Fills the collect list from the local cache. On a background thread it reads the stored rows for
 * the current role, turns each stored JSON back into a Collect, and builds beans the same way the
 * list response listener does. On the main thread it appends them to the activity's shared list,
 * refreshes the adapter and calls cancelCollect.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.garvarel.api.domain.Collect;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.database.bean.LocalCollect;
import com.zenvolio.app.database.manager.CollectDbManager;
import com.zenvolio.app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LocalCollectLoadTask extends AsyncTask {

    final CollectActivity activity;

    LocalCollectLoadTask(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The result passes to onPostExecute as a raw Object, which casts it back to the bean
        // list.
        return loadCollects(params);
    }

    protected ArrayList<CollectBean> loadCollects(Object[] params) {
        // The role id comes from the activity's bindIid, the same lookup CollectSaveTask uses when
        // storing rows.
        List<LocalCollect> localCollects = CollectDbManager.getCollects(AppApplication.getCurrentUserRole(activity.bindIid).getId().longValue());
        ArrayList localArray = new ArrayList();
        ArrayList<CollectBean> array = new ArrayList<>();
        // A null or empty cache yields an empty list, and cancelCollect is still called
        // afterwards.
        if (localCollects != null && localCollects.size() > 0) {
            for (LocalCollect localCollect : localCollects) {
                localArray.add(JsonUtils.GsonParser.fromJson(localCollect.getCollect(), Collect.class));
            }
        }
        for (Collect c : (ArrayList<Collect>) localArray) {
            // Voice items (type 3) are skipped when from is 2, matching the network path.
            if((activity.from != 2 || c.getType().intValue() != 3)){
                CollectBean bean = new CollectBean();
                bean.setId(c.getCollectId());
                bean.setCollectTime(c.getCollectTime());
                bean.setCreatorHeadImg(c.getCreatorHeadImg());
                bean.setCreatorName(c.getCreatorName());
                bean.setType(c.getType());
                // Content that is not valid JSON only logs the exception, and the bean keeps its
                // header fields.
                try {
                    JSONObject json = new JSONObject(c.getContent());
                    switch (c.getType()) {
                        case 1:
                            bean.setText(json.optString("text"));
                            break;
                        case 2:
                            bean.setImageUrl(json.optString("imageUrl"));
                            break;
                        case 3:
                            bean.setVoiceUrl(json.optString("voiceUrl"));
                            bean.setVoiceLength(json.optInt("voiceLength"));
                            break;
                        case 4:
                            bean.setVideoImageUrl(json.optString("videoImageUrl"));
                            bean.setVideoLength(json.optInt("videoLength"));
                            bean.setVideoUrl(json.optString("videoUrl"));
                            break;
                        case 5:
                            bean.setLocation(JsonUtils.GsonParser.fromJson(json.optString("location"), Location.class));
                            break;
                        case 8:
                            // Article fields come from the top level unless an articleString
                            // object is present; unlike the network path, no article description
                            // is read here.
                            if (json.isNull("articleString")) {
                                bean.setArticle_id(json.optString("article_id"));
                                bean.setArticle_thumbnail(json.optString("article_thumbnail"));
                                bean.setArticle_title(json.optString("article_title"));
                                bean.setIname(json.optString("interest_name"));
                            } else {
                                JSONObject obj = json.getJSONObject("articleString");
                                bean.setArticle_id(obj.optString("article_id"));
                                bean.setArticle_thumbnail(obj.optString("article_thumbnail"));
                                bean.setArticle_title(obj.optString("article_title"));
                                bean.setIname(obj.optString("interest_name"));
                            }
                            break;
                        case 12:
                            bean.setCommonCard(JsonUtils.GsonParser.fromJson(json.optString("cardString"), CommonCard.class));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unsupported types are built above but dropped here, so the list holds only types
                // 1, 2, 3, 4, 5, 8 and 12.
                if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 5 || bean.getType() == 8 || bean.getType() == 12) {
                    array.add(bean);
                }
            }
        }
        return array;
    }

    @Override
    protected void onPostExecute(Object object) {
        showCollects((ArrayList<CollectBean>) object);
    }

    protected void showCollects(ArrayList<CollectBean> collectLocal) {
        super.onPostExecute(collectLocal);
        // Cached items are appended to whatever the list already holds. A later server response
        // replaces them only if the activity's enabled flag is set at that time.
        activity.collects.addAll(collectLocal);
        activity.adapter.notifyDataSetChanged();
        // Long.MAX_VALUE is passed where paging passes the last item's collect time.
        activity.cancelCollect(Long.MAX_VALUE);
    }
}
