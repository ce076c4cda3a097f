/*
 * Bridge handler that branches on page_type in the page-info payload. Type 1 parses activityInfo
 * into the activity's mateInfo, type 3 parses note into noteInfo, and other values are ignored.
 * When the parsed kind matches loadType (2 for mate, 1 for note) and the bound role owns the item,
 * it shows the publish icon and, if chat is ready, dispatches the info through AppStateUtil. When
 * bindIid is 1000 and the user has no role in the item's interest, it reveals the attention
 * layout. JSON errors are only printed.
 */
package com.zenvolio.app.activity.outdoors;

import android.text.TextUtils;
import android.view.View;

import com.garvarel.api.domain.MateInfo;
import com.garvarel.api.domain.NoteInfo;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PageInfoHandler implements JsBridgeHandler {
    final OutdoorDetailActivity activity;

    PageInfoHandler(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, JsBridgeResponse callback) {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jData = new JSONObject(json);
                // getInt throws when page_type is missing or not numeric, so such payloads go
                // straight to the catch.
                int type = jData.getInt("page_type");
                JSONObject jObj;
                if (type == 1) {
                    jObj = jData.getJSONObject("activityInfo");
                    activity.mateInfo = JsonUtils.fromJson(jObj
                            .toString(), MateInfo.class);
                    if (activity.loadType == 2) {
                        // Ownership is decided by role id: the leader's rid against the id of the
                        // role bound to bindIid.
                        long leaderId = CommonUtils.nullToDefault(activity.mateInfo
                                .getLeaderRid()).longValue();
                        if (activity.mateInfo != null && leaderId == AppApplication.getUserRole(activity.bindIid).getId()) {
                            activity.showPublishIcon();
                            // Dispatch code 2 carries MateInfo and code 1 carries NoteInfo. Both
                            // are sent only when isChatReady is true; otherwise this handler sends
                            // nothing.
                            if (AppStateUtil.isChatReady()) {
                                AppStateUtil.getInstance().dispatch(2, activity.mateInfo);
                            }
                        }
                        // This check does not depend on ownership, so an owner with bindIid 1000
                        // can see both the publish icon and the attention layout.
                        if (activity.mateInfo != null && activity.bindIid == 1000
                                && AppApplication.getUserRole(activity.mateInfo.getIid().longValue()) == null) {
                            activity.attentionLayout.setVisibility(View.VISIBLE);
                            // interestId becomes the item's interest, the value
                            // LoadIdentityHandler later passes to RoleCreator.
                            activity.interestId = activity.mateInfo.getIid();
                        }
                    }
                } else if (type == 3) {
                    jObj = jData.getJSONObject("note");
                    activity.noteInfo = JsonUtils.fromJson(jObj
                            .toString(), NoteInfo.class);
                    if (activity.loadType == 1) {
                        long leaderId = CommonUtils.nullToDefault(activity.noteInfo
                                .getRid()).longValue();
                        if (activity.noteInfo != null && leaderId == AppApplication.getUserRole(activity.bindIid).getId()) {
                            activity.showPublishIcon();
                            if (AppStateUtil.isChatReady()) {
                                AppStateUtil.getInstance().dispatch(1, activity.noteInfo);
                            }
                        }
                        if (activity.noteInfo != null && activity.bindIid == 1000
                                && AppApplication.getUserRole(activity.noteInfo.getIid().longValue()) == null) {
                            activity.attentionLayout.setVisibility(View.VISIBLE);
                            activity.interestId = activity.noteInfo.getIid();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
