/*
 * Turns a server page of collects into beans for the activity's shared list. Each item's JSON
 * content is parsed by type. Beans of supported types are appended, after the list is cleared if
 * the enabled flag is set, and the adapter is refreshed. For that enabled response, the flag is
 * then cleared and the raw page goes to CollectSaveTask for caching.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.Collect;
import com.garvarel.api.response.CollectGetResponse;
import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CollectListResponseListener extends MyResponseListener {

	final CollectActivity activity;

	CollectListResponseListener(CollectActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public void onCollectsResponse(CollectGetResponse response) {
		super.onResponse(response);
		// The empty view is updated before the success check, so it also runs for failed
		// responses.
		activity.showEmptyView();
		if(response.isSuccess()) {
			List<Collect> collects = response.getCollects();
			// An empty page stops further paging, since the scroll listener loads more only while
			// hasMore is true.
			if(collects.size() <= 0) {
				activity.hasMore = false;
			}
			if(activity.enabled) {
				activity.collects.clear();
			}
			for (Collect c : collects) {
				// When from is 2 (picking for a chat), voice items are left out.
				if (activity.from == 2 && c.getType() == 3) {
					continue;
				}
				CollectBean bean = new CollectBean();
				bean.setId(c.getCollectId());
				bean.setCollectTime(c.getCollectTime());
				bean.setCreatorHeadImg(c.getCreatorHeadImg());
				bean.setCreatorName(c.getCreatorName());
				bean.setType(c.getType());
				// Malformed content only logs the exception. The bean keeps its id, time, creator
				// and type, and is still added if its type is supported.
				try {
					JSONObject json = new JSONObject(c.getContent());
					switch (c.getType()) {
						case 1:	// 文本
							bean.setText(json.optString("text"));
							break;
						case 2:	// 图片
							bean.setImageUrl(json.optString("imageUrl"));
							break;
						case 3:	// 语音
							bean.setVoiceUrl(json.optString("voiceUrl"));
							bean.setVoiceLength(json.optInt("voiceLength"));
							break;
						case 4:	// 视频
							bean.setVideoImageUrl(json.optString("videoImageUrl"));
							bean.setVideoLength(json.optInt("videoLength"));
							bean.setVideoUrl(json.optString("videoUrl"));
							break;
						case 5:	// 位置
							bean.setLocation(JsonUtils.GsonParser.fromJson(json.optString("location"), Location.class));
							break;
						case 8:
							// isNull is true for a missing key as well as a JSON null, so article
							// fields are read from the top level unless an articleString object is
							// present.
							if(json.isNull("articleString")){
								bean.setArticle_id(json.optString("article_id"));
								bean.setArticle_thumbnail(json.optString("article_thumbnail"));
								bean.setArticle_title(json.optString("article_title"));
								bean.setArticle_desc(json.optString("article_desc"));
								bean.setIname(json.optString("interest_name"));
							} else {
								JSONObject obj = json.getJSONObject("articleString");
								bean.setArticle_id(obj.optString("article_id"));
								bean.setArticle_thumbnail(obj.optString("article_thumbnail"));
								bean.setArticle_title(obj.optString("article_title"));
								bean.setArticle_desc(obj.optString("article_desc"));
								bean.setIname(obj.optString("interest_name"));
							}
							break;
						case 12:
							bean.setCommonCard(JsonUtils.GsonParser.fromJson(json.optString("cardString"),
									CommonCard.class));
							break;
						default:
							break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Only types 1, 2, 3, 4, 5, 8 and 12 reach the list; any other type is dropped
				// here.
				if(bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 3
						|| bean.getType() == 4 || bean.getType() == 5
						|| bean.getType() == 8
				|| bean.getType() == 12) {
					activity.collects.add(bean);
				}
			}
			activity.adapter.notifyDataSetChanged();
			if(activity.enabled) {
				activity.enabled = false;
				// The save task receives the unfiltered server page, so the cache also keeps the
				// items skipped above, and they are filtered again when loaded.
				CommonUtils.executeAsyncTask(activity. loadTask = new CollectSaveTask(this, collects), new Object[0]);
			}
		}
	}

	@Override
	public void onResponse(Object o) {
		onCollectsResponse((CollectGetResponse) o);
	}
}
