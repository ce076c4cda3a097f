/*
 * Turns a config response into per-interest settings and stores them through AccountDbManager.
 * Work is done only for a non-null, successful response flagged as updated. It first records the
 * config timestamp and app version in preferences, then walks the keys of the config JSON map. Key
 * 1 holds interest entries (menu, show type, style text) and key 3 holds article modules. Both are
 * merged into one InterestConfig per interest id in a shared map, so key order does not matter.
 * Any exception while parsing is caught and stops the update before the configs are stored.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.ArticleModule;
import com.garvarel.api.domain.InterestMenuItem;
import com.garvarel.api.response.ConfigGetV2Response;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.InterestConfig;
import com.zenvolio.app.database.manager.AccountDbManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.PackageInfoUtil;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ConfigResponseListener extends MyResponseListener {

    final FlashActivity activity;
    ConfigResponseListener(FlashActivity activity,Context context){
        super(context);
        this.activity = activity;
    }

    public void handleConfigResponse(ConfigGetV2Response response) {
        super.onResponse(response);
        // A null isUpdate flag ends the call here, before the success check, so such a response
        // writes nothing.
        if(response==null||response.getIsUpdate()==null){
            return;
        }
        String jsonStr = response.getConfMapJsonStr();
        LogHelper.log("configs","content is "+jsonStr);

        if (response.isSuccess()) {
            if (response.getIsUpdate()) {
                try {
                    // The timestamp key is per user: for login user id 42 the key is
                    // "config_timestamp42". These two preference writes happen before parsing, so
                    // they remain even if parsing fails below.
                    PreferenceUtil.putLong("config_timestamp" + AppApplication.getLoginUserId(), response.getTimestamp());
                    PreferenceUtil.putInt("config_version", PackageInfoUtil.getPackageInfo(AppApplication.getAppContext()).versionCode);
                    JSONObject json = new JSONObject(response.getConfMapJsonStr());
                    Iterator<String> iterator = json.keys();
                    // Keyed by interest id, and both branches look up or create the same entry.
                    // For example {"1":[{"id":5,...}],"3":[{"iid":5,...}]} yields one config with
                    // id 5 holding both menu info and modules.
                    Map<Long, InterestConfig> configs = new HashMap<Long, InterestConfig>();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Integer.parseInt throws on a non-numeric key; the catch below then
                        // leaves the loop, and updateUserRoleConfig is not reached. Keys other
                        // than 1 and 3 are ignored.
                        switch (Integer.parseInt(key)) {
                            case 1:
                                JSONArray interestsArray = json.optJSONArray(key);
                                for (int i = 0; i < interestsArray.length(); i++) {
                                    JSONObject interestJsonObj = interestsArray.getJSONObject(i);
                                    long iid = interestJsonObj.optLong("id");
                                    long showType = interestJsonObj.optLong("showType");
                                    String slogen = interestJsonObj.optString("androidStyle");
                                    JSONArray menuArray = interestJsonObj.optJSONArray("menuInfo");
                                    // The type token carries the generic List<InterestMenuItem>
                                    // type to the JSON parser. If "menuInfo" is absent,
                                    // optJSONArray returns null and toString throws, ending the
                                    // update the same way.
                                    List<InterestMenuItem> menuInfo = JsonUtils.fromJson(menuArray.toString(), new MenuInfoTypeToken(this).getType());
                                    InterestConfig config = configs.get(iid);
                                    if (config == null) {
                                        config = new InterestConfig();
                                        configs.put(iid, config);
                                    }
                                    config.setId(iid);
                                    config.setThroughShowType(showType);
                                    config.setMenuInfo(menuInfo);
                                    config.setSlogen(slogen);
                                }
                                break;
                            case 3:
                                JSONArray modulesArray = json.optJSONArray(key);
                                for (int i = 0; i < modulesArray.length(); i++) {
                                    JSONObject moduleJsonObj = modulesArray.getJSONObject(i);
                                    long iid = moduleJsonObj.optLong("iid");
                                    List<ArticleModule> modules = new ArrayList<ArticleModule>();
                                    JSONArray moduleArray = moduleJsonObj.optJSONArray("modules");
                                    for (int j = 0; j < moduleArray.length(); j++) {
                                        JSONObject moduleObj = moduleArray.optJSONObject(j);
                                        ArticleModule module = new ArticleModule();
                                        module.setModuleId(moduleObj.optInt("id"));
                                        module.setModuleName(moduleObj.optString("moduleName"));
                                        module.setModuleType(moduleObj.optInt("moduleType"));
                                        module.setP(moduleObj.optString("p"));
                                        JSONArray tagsArray = moduleObj.optJSONArray("tags");
                                        // Tags are optional; without a "tags" array setTags is not
                                        // called for this module.
                                        if (tagsArray != null) {
                                            List<String> tags = JsonUtils.fromJson(tagsArray.toString(), new TagsTypeToken(this).getType());
                                            module.setTags(tags);
                                        }
                                        modules.add(module);
                                    }
                                    // The interest id comes from "id" under key 1 but from "iid"
                                    // under key 3.
                                    InterestConfig config = configs.get(iid);
                                    if (config == null) {
                                        config = new InterestConfig();
                                        configs.put(iid, config);
                                    }
                                    config.setId(iid);
                                    config.setModules(modules);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Reached only when every key parsed without exception. The map is empty if
                    // the JSON had neither key 1 nor key 3.
                    AccountDbManager.updateUserRoleConfig(configs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleConfigResponse((ConfigGetV2Response)response);
    }
}
