package com.zenvolio.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
 *
 * GET themes.example/style/android/STYLE.zip (ThemeLoader): the theme of a style that an interest
 * names (androidStyle), a zip that holds STYLE/theme.apk, the skin package that the build makes
 * from stubs/theme with aapt (tools/aapt.sh); a style that no interest names: 404.
 */
public final class ConfigEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.get("api.social-app.example", "/v1/config/getV2", ConfigEndpoints::config);
        routes.get("themes.example", "/style/android/*", ConfigEndpoints::theme);
    }

    static StubResponse theme(StubRequest request) {
        String style = request.rest().replaceFirst("\\.zip$", "");
        boolean named = Store.get().interests().stream().anyMatch(i -> style.equals(i.androidStyle));
        try (InputStream apk = ConfigEndpoints.class.getResourceAsStream("theme.apk")) {
            if (!named || apk == null || !request.rest().endsWith(".zip")) {
                return StubResponse.text(404, "text/plain", "no such theme\n");
            }
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry(style + "/theme.apk"));
                apk.transferTo(out);
            }
            return StubResponse.bytes(200, "application/zip", zip.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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
