/*
 * Turns an OperateAction into navigation. The numeric aid picks the target screen, and p carries
 * its parameter: either a plain string (a URL, room number or id) or a JSON object whose fields
 * become Intent extras. When con is present it supplies a title. The shared intent built first
 * carries NEW_TASK and CLEAR_TOP, but only the cases that use it get those flags. Unknown aids
 * show an upgrade toast, while known aids with empty or malformed parameters do nothing visible.
 */
package com.zenvolio.app.util;

import android.content.Intent;
import android.text.TextUtils;

import com.garvarel.api.domain.ActivityInfo;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.CircleInfoActivity;
import com.zenvolio.app.activity.EventInfoActivity;
import com.zenvolio.app.activity.GoodsListActivity;
import com.zenvolio.app.activity.InfoPageActivity;
import com.zenvolio.app.activity.InsertFriendActivity;
import com.zenvolio.app.activity.LiveListActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.NearbyClubsActivity;
import com.zenvolio.app.activity.NearbyUsersActivity;
import com.zenvolio.app.activity.OrderInfoActivity;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.activity.SearchGoodsActivity;
import com.zenvolio.app.activity.VideoPlayActivity;
import com.zenvolio.app.activity.WebActivity;
import com.zenvolio.app.activity.outdoors.OutdoorActivity;
import com.zenvolio.app.activity.outdoors.OutdoorDetailActivity;
import com.zenvolio.app.activity.shopping.GoodDetailActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.OperateAction;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateActionHandler {

    /**
     * Needs a non-null action with a non-zero aid; anything else returns without effect. Each call
     * starts at most one screen from the given activity.
     */
    public static void handleAction(BaseActivity context, OperateAction action) {
        if (action == null || action.getAid() == 0) {
            return;
        }

        Intent intent = new Intent();
        // These flags stay on this Intent object only; cases that create a new Intent or reassign
        // intent do not get them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        switch (action.getAid()) {
            case 1:
                // Aids 1, 3, 4, 5, 8 and 10 all reopen MainActivity and pass the aid as the
                // "action" extra.
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            case 2: //网页跳转
                intent.setClass(context, WebActivity.class);
                // p is passed on unchanged as the page URL, with no check that it is non-empty.
                intent.putExtra("url", action.getP());
                context.startActivity(intent);
                break;
            case 3:
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            case 4:
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            case 5:
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            case 7: //直播房间
                intent.setClass(context, VideoPlayActivity.class);
                // The room number is taken from p as a string and is not parsed.
                intent.putExtra("room_number", action.getP());
                context.startActivity(intent);
                break;
            case 8:
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            case 9: //拉新人
                // Aid 9 uses the shared flagged intent but adds no extras.
                intent.setClass(context, InsertFriendActivity.class);
                context.startActivity(intent);
                break;
            case 10:
                intent.setClass(context, MainActivity.class);
                intent.putExtra("action", action.getAid());
                context.startActivity(intent);
                break;
            // Aids 13 and 18 are matched but start nothing, which also keeps them away from the
            // default upgrade toast.
            case 13:

                break;
            case 18:

                break;
            case 14: //个人信息页
                Intent personalIntent = new Intent(context, PersonalPageActivity.class);
                long pid;
                try {
                    // Long.parseLong throws NumberFormatException for both null and non-numeric p,
                    // so either one falls back to -1 and the profile screen still opens with id
                    // -1.
                    pid = Long.parseLong(action.getP());
                } catch (NumberFormatException e) {
                    pid = -1;
                }
                personalIntent.putExtra("extra_role_id", pid);
                context.startActivity(personalIntent);
                break;
            case 15: //社群页
                Intent clubIntent = new Intent(context, CircleInfoActivity.class);
                long cid;
                try {
                    cid = Long.parseLong(action.getP());
                } catch (NumberFormatException e) {
                    cid = -1;
                }
                // The same cid feeds both the club id extra and the derived chat channel id, so a
                // bad parameter gives -1 to both.
                clubIntent.putExtra("apiCid", cid);
                clubIntent.putExtra("channel_id",
                        ChatActivity.clubChannelId(cid));
                context.startActivity(clubIntent);
                break;
            case 16: //帐户附近的人
                Intent userNearbyIntent = new Intent(context, NearbyUsersActivity.class);

                context.startActivity(userNearbyIntent);
                break;
            case 17:
                // Aids 16 and 17 start screens with fresh Intents and no extras.
                context.startActivity(new Intent(context, NearbyClubsActivity.class));
                break;
            case 20:
                // The cases that read p from here on expect a JSON object. An empty p skips the
                // case, and a parse failure is only printed.
                String param = action.getP();

                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject json = new JSONObject(param);
                        // optLong returns 0 when actId is missing or not numeric, so a bad payload
                        // opens the event screen with id 0 instead of failing.
                        long actid = json.optLong("actId");
                        String title = action.getCon() == null ? "" : action.getCon();
                        ActivityInfo mActivityInfo = new ActivityInfo();
                        mActivityInfo.setTitle(title);
                        mActivityInfo.setId(actid);
                        Intent activityIntent = new Intent(context, EventInfoActivity.class);
                        // Only title and id are set on the ActivityInfo before it is serialized
                        // into the "obj" extra.
                        activityIntent.putExtra("obj", JsonUtils.toJson(mActivityInfo));
                        context.startActivity(activityIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 21:
                // param was declared in case 20; a switch body is a single scope, so each later
                // case assigns it before reading it.
                param = action.getP();

                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject json = new JSONObject(param);
                        long actId = json.optLong("actId");
                        String title = action.getCon() == null ? "" : action.getCon();
                        OutdoorDetailActivity
                                .startOutdoorDetail(context, 2, String.valueOf(actId), title, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 22:
                param = action.getP();
                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject json = new JSONObject(param);
                        // optString returns an empty string when articleId is missing, so the
                        // detail screen is then started with an empty id.
                        String articleId = json.optString("articleId");
                        String title = action.getCon() == null ? "" : action.getCon();
                        OutdoorDetailActivity
                                .startOutdoorDetail(context, 1, articleId, title, 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 24:
                param = action.getP();

                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject json = new JSONObject(param);
                        long siteIid = json.optLong("iid");
                        int moduleId = json.optInt("moduleId");
                        int moduleType = json.optInt("moduleType");
                        String moduleName = json.optString("moduleName");//模块名称
                        // Module type 3 opens the live list and ignores the other fields. Any
                        // other type, including 0 from a missing field, opens InfoPageActivity
                        // with all four values.
                        if (moduleType == 3) {

                            context.startActivity(new Intent(context,LiveListActivity.class));

                        } else {
                            Intent moduleIntent = new Intent(context, InfoPageActivity.class);
                            moduleIntent.putExtra("iid", siteIid);
                            moduleIntent.putExtra("module_id", moduleId);
                            moduleIntent.putExtra("module_type", moduleType);
                            moduleIntent.putExtra("module_name", moduleName);
                            context.startActivity(moduleIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 25:
                param = action.getP();

                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject json = new JSONObject(param);
                        // rid is stored as uids and sent as "uids". cid stays a string, and sayhi
                        // is 0 when missing.
                        long uids = json.optLong("rid");
                        long gid = json.optLong("gid");
                        String cidStr = json.optString("cid");
                        int sayhi = json.optInt("sayhi");


                        // A positive gid opens the order screen with all four values; a missing or
                        // non-positive gid shows a not-found toast instead.
                        if (gid > 0) {
                            Intent intents = new Intent(context, OrderInfoActivity.class);
                            intents.putExtra("uids", uids);
                            intents.putExtra("gid", gid);
                            intents.putExtra("cid", cidStr);
                            intents.putExtra("sayhi", sayhi);
                            context.startActivity(intents);
                        } else if (gid > 0) {
                            AppApplication.getRoleById(uids);
                            ToastHelper helper = new ToastHelper(context);
                            helper.setText("你在\"" + AppApplication.getUserRole(context.getBindIid()).getInterest().getIname()
                                    + "\"收看\"" + AppApplication.getRoleById(uids).getInterestName()
                                    + "\"的消息，如需进行其他操作，请穿越到\""
                                    + AppApplication.getRoleById(uids).getInterestName());
                            helper.show(6 * 1000);
                        } else {
                            CommonUtils.showToast(context,"当前活动不存在");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 26:
                param = action.getP();

                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject json = new JSONObject(param);
                        String goodsId = json.optString("goodsId");

                        // intent is replaced by the Intent from GoodDetailActivity.createIntent,
                        // so this code does not carry over the flags set at the top.
                        intent = GoodDetailActivity.createIntent(context, goodsId);
                        context.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 27:
                param = action.getP();

                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject json = new JSONObject(param);
                        long typeId = json.optLong("typeId");
                        long brandId = json.optLong("brandId");
                        // A fresh Intent replaces the flagged one. A missing typeId or brandId
                        // arrives as 0.
                        intent = new Intent();
                        intent.putExtra("extra_brand_id", brandId);
                        intent.putExtra("extra_type_id", typeId);
                        intent.setClass(context,GoodsListActivity.class);
                        context.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 28://户外活动
                param = action.getP();

                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject json = new JSONObject(param);
                        long iid = json.optLong("iid");
                        long moduleId = json.optLong("moduleId");
                        long moduleType = json.optLong("moduleType");

                        // Only moduleId reaches OutdoorActivity, narrowed from long to int, so
                        // 4294967297 would arrive as 1.
                        context.startActivity(
                                OutdoorActivity.createIntent(context, (int) moduleId));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 29:
                context.startActivity(new Intent(context, SearchGoodsActivity.class));
                break;
            case 30:
                // Same handling as aid 24: the same JSON fields, and the same choice of screen by
                // moduleType.
                param = action.getP();

                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject json = new JSONObject(param);
                        long siteIid = json.optLong("iid");
                        int moduleId = json.optInt("moduleId");
                        int moduleType = json.optInt("moduleType");
                        String moduleName = json.optString("moduleName");//模块名称

                        if (moduleType == 3) {

                            context.startActivity(new Intent(context,LiveListActivity.class));

                        } else {
                            Intent moduleIntent = new Intent(context, InfoPageActivity.class);
                            moduleIntent.putExtra("iid", siteIid);
                            moduleIntent.putExtra("module_id", moduleId);
                            moduleIntent.putExtra("module_type", moduleType);
                            moduleIntent.putExtra("module_name", moduleName);
                            context.startActivity(moduleIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Reached for aids 6, 11, 12, 19 and 23, for negative aids and for any aid above
                // 30.
                CommonUtils.showToast(context, "当前版本过低，请升级到最新版本进行此操作");
                break;
        }
    }

}
