package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): the app's configuration, made
 * from the interests of the Store.
 *
 * GET /v1/config/getV2?timestamp=&interestId= (api.social-app.example; ConfigGetV2Request): when
 * the app's timestamp (that of its last config, empty the first time) is older than the
 * catalogue's, {"success":true,"isUpdate":true,"timestamp":ms,"confMapJsonStr":"..."}, where
 * confMapJsonStr is the JSON text that the app's ConfigResponseListener parses: key "1" a list of
 * {"id","showType","androidStyle","menuInfo":[{"index","type","title","showType"}]}, key "3" a
 * list of {"iid","modules":[{"id","moduleName","moduleType","p","tags"}]}; only the interest
 * asked for when interestId is given. Otherwise {"success":true,"isUpdate":false,"timestamp":ms}.
 */
public final class ConfigEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.get("api.social-app.example", "/v1/config/getV2", ConfigEndpoints::config);
    }

    static StubResponse config(StubRequest request) {
        Store store = Store.get();
        long latest = store.configTimestamp();
        Long since = request.longParam("timestamp");
        Long interestId = request.longParam("interestId");
        Map<String, Object> answer = Json.ok();
        answer.put("timestamp", latest);
        if (since != null && since >= latest) {
            answer.put("isUpdate", false);
            return StubResponse.json(answer);
        }
        List<Object> interests = new ArrayList<>();
        List<Object> modules = new ArrayList<>();
        for (Store.Interest interest : store.interests()) {
            if (interestId != null && interestId != 0 && interest.iid != interestId) {
                continue;
            }
            interests.add(Json.obj(
                    "id", interest.iid,
                    "showType", interest.showType,
                    "androidStyle", interest.androidStyle,
                    "menuInfo", menuJson(interest)));
            if (!interest.modules.isEmpty()) {
                List<Object> list = new ArrayList<>();
                for (Store.Module m : interest.modules) {
                    list.add(Json.obj("id", m.id, "moduleName", m.name, "moduleType", m.type, "p", m.p, "tags", m.tags));
                }
                modules.add(Json.obj("iid", interest.iid, "modules", list));
            }
        }
        answer.put("isUpdate", true);
        answer.put("confMapJsonStr", Json.GSON.toJson(Json.obj("1", interests, "3", modules)));
        return StubResponse.json(answer);
    }

    static List<Object> menuJson(Store.Interest interest) {
        List<Object> menu = new ArrayList<>();
        for (Store.MenuItem item : interest.menu) {
            menu.add(Json.obj("index", item.index, "type", item.type, "title", item.title, "showType", item.showType));
        }
        return menu;
    }

    /** An interest as the app's Interest class reads it (the "interest" of a role, ...). */
    public static Map<String, Object> interestJson(Store.Interest interest) {
        List<Object> modules = new ArrayList<>();
        for (Store.Module m : interest.modules) {
            modules.add(Json.obj("module_id", m.id, "module_name", m.name, "module_type", m.type, "p", m.p, "tags", m.tags));
        }
        return Json.obj(
                "iid", interest.iid,
                "iname", interest.iname,
                "interestDesc", interest.desc,
                "image", interest.image,
                "operateType", interest.operateType,
                "showType", interest.showType,
                "menuInfo", menuJson(interest),
                "androidStyle", interest.androidStyle,
                "iosStyle", interest.iosStyle,
                "isPro", interest.pro,
                "modules", modules);
    }
}
