package com.zenvolio.app.feeds;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.FeedListActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.fragment.InterestingFeedFragment;
import com.zenvolio.app880.R;
import com.zenvolio.stub.FeedStore;
import com.zenvolio.stub.Json;
import com.zenvolio.stub.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The fixture of the feed tests: the user Walker signs in through the app's login screen after
 * the stand-in holds what the test put there; other users act from their own phones (Peer); and
 * the feed lists and their posts.
 */
final class Feeds {

    static final String PASSWORD = "secret1";

    private Feeds() {
    }

    /** Another user of the community on another phone, calling the API with its own token. */
    static final class Peer {
        final Store.Role role;
        final String token;

        Peer(Store.Role role) {
            this.role = role;
            Store store = Store.get();
            synchronized (store) {
                token = store.issueToken(store.account(role.uid));
            }
        }

        static Peer of(String nickname) {
            return new Peer(Host.createUser(nickname.toLowerCase() + "@example.org", PASSWORD, nickname));
        }

        /** A form POST of name/value pairs; the answer must be a success. */
        JsonObject post(String url, Object... params) {
            return call("POST", url, params);
        }

        /** A GET with the query made of name/value pairs; the answer must be a success. */
        JsonObject get(String url, Object... params) {
            return call("GET", url, params);
        }

        private JsonObject call(String method, String url, Object... params) {
            try {
                StringBuilder form = new StringBuilder("baseRoleId=" + role.id);
                for (int i = 0; i + 1 < params.length; i += 2) {
                    form.append('&').append(params[i]).append('=')
                            .append(URLEncoder.encode(String.valueOf(params[i + 1]), StandardCharsets.UTF_8));
                }
                HttpURLConnection c = (HttpURLConnection) new URL(method.equals("GET") ? url + "?" + form : url).openConnection();
                c.setRequestMethod(method);
                c.setRequestProperty("Authorization", "bearer " + token);
                if (method.equals("POST")) {
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                try (InputStream in = c.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    in.transferTo(bytes);
                    JsonObject answer = JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
                    if (!answer.get("success").getAsBoolean()) {
                        throw new AssertionError("the stand-in refused: " + answer);
                    }
                    return answer;
                }
            } catch (java.io.IOException e) {
                throw new AssertionError(method + " " + url + ": " + e, e);
            }
        }

        /** This user asks other to be friends, and other accepts on its phone with the request's code. */
        void befriend(Peer other) {
            get("http://api.service.example/v1/friends/apply", "applyId", other.role.id, "message", "Hi");
            String code = null;
            synchronized (Store.get()) {
                for (JsonObject m : Store.get().part(com.zenvolio.stub.chat.ChatStore.class).unreadOf(other.role.uid)) {
                    JsonObject content = m.getAsJsonObject("content");
                    if (content.get("syscode").getAsInt() == 30001) {
                        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : content.getAsJsonObject("arguments").entrySet()) {
                            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().get("rid").getAsLong() == role.id) {
                                code = e.getValue().getAsJsonObject().get("verifyCode").getAsString();
                            }
                        }
                    }
                }
            }
            other.post("http://api.service.example/v1/friends/accept", "friendsId", role.id, "verifyCode", code);
        }

        /**
         * Uploads a small PNG picture to the object storage as the peer's app does (a key from
         * the token service, then a PUT) and returns its URL.
         */
        String uploadPicture(String name) {
            try {
                JsonObject key = post("http://keys.example/cloud/key/get/app", "uid", role.uid, "iid", role.interestId);
                android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xff3366cc);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
                String url = "http://fimage." + com.zenvolio.stub.OssEndpoints.REGION_HOST + "/walks/" + name + ".png";
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod("PUT");
                c.setRequestProperty("Authorization", "OSS " + key.get("accessKeyId").getAsString() + ":signature");
                c.setRequestProperty("x-oss-security-token", key.get("securityToken").getAsString());
                c.setRequestProperty("Content-Type", "image/png");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(png.toByteArray());
                }
                if (c.getResponseCode() != 200) {
                    throw new AssertionError("the upload of " + url + " answered " + c.getResponseCode());
                }
                return url;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }

        /** Creates a circle (its creator this peer) and returns its id. */
        long createCircle(String name) {
            return post("http://api.clubapp.example/v1/clubs/create", "clubName", name,
                    "imgPath", "http://images.example/clubs/circle.png", "lat", 22.5, "lng", 114.0,
                    "interestId", role.interestId).getAsJsonObject("club").get("id").getAsLong();
        }

        /** The peer follows the role (its posts then show on the peer's home timeline). */
        void follow(Store.Role other) {
            post("http://api.service.example/v1/friendships/create", "rid", other.id);
        }

        /** Posts a text from the peer's phone; returns the post's id. */
        long postText(String text) {
            return post("http://api.appserver.example/v1/feed_text/create", "feedContent", text,
                    "belongId", role.id, "isBelongClub", false, "phoneType", "android").get("feed_id").getAsLong();
        }
    }

    /** The feed list of a screen or fragment (InterestingFeedFragment's pull-to-refresh list). */
    static ListView listIn(Object screen) {
        View root = screen instanceof android.app.Activity ? ((android.app.Activity) screen).getWindow().getDecorView()
                : ((android.support.v4.app.Fragment) screen).getView();
        return ((com.handmark.pulltorefresh.library.PullToRefreshListView) root.findViewById(R.id.pull_refresh_list))
                .getRefreshableView();
    }

    /**
     * The circle's posts, as the user opens them: the Me tab, its circles, the circle there (one
     * the user is not in through the circle search), its page, and the posts on it.
     */
    static FeedListActivity openCircleFeeds(Host host, String name, boolean member) {
        host.tab("Me");
        host.awaitIdle();
        host.click(R.id.clubs);
        host.awaitTop(com.zenvolio.app.activity.MyClubActivity.class, 10000);
        if (!member) {
            host.click(R.id.search_club_v);
            host.awaitTop(com.zenvolio.app.activity.SearchClubActivity.class, 10000);
            host.type(R.id.insert_search_et, name);
        }
        host.tapRow(name);
        host.awaitTop(com.zenvolio.app.activity.CircleInfoActivity.class, 10000);
        host.awaitText(name);
        host.click(R.id.club_dynamic_ll);
        return host.awaitTop(FeedListActivity.class, 10000);
    }

    /** The phone's photo gallery (MediaStore) holds a small picture of each name, as PNG files. */
    static void gallery(Host host, String... names) {
        android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{
                android.provider.MediaStore.Images.Media.DATA, android.provider.MediaStore.Images.Media._ID});
        long id = 1;
        for (String name : names) {
            java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff000000 | (name.hashCode() & 0xffffff));
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            cursor.addRow(new Object[]{file.getPath(), id++});
        }
        Gallery.pictures = cursor;
        Robolectric.buildContentProvider(Gallery.class).create(android.provider.MediaStore.AUTHORITY);
    }

    /** The phone's media provider, as far as the gallery's pictures go. */
    public static final class Gallery extends android.content.ContentProvider {
        static android.database.Cursor pictures;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                             String[] args, String order) {
            return pictures;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A post already on the stand-in (made before the user signs in). */
    static FeedStore.Feed post(Store.Role sender, String text) {
        return FeedStore.get().addFeed(sender.id, 1, Json.obj("text", text), null, sender.id, false, null, "android", null);
    }

    /**
     * From the program's start to the main screen of Walker (walker@example.org), with seed run
     * on the stand-in before the login; returns the host, Walker's role in me[0].
     */
    static Host signIn(Store.Role[] me, java.util.function.Consumer<Store.Role> seed) {
        Host host = Host.launchToMain();
        Store.Role role = Host.createUser("walker@example.org", PASSWORD, "Walker");
        if (me != null) {
            me[0] = role;
        }
        if (seed != null) {
            seed.accept(role);
        }
        host.logIn("walker@example.org", PASSWORD);
        return host;
    }

    /**
     * From a guest's main screen, the user of a role in the shop's interest signs in; returns the
     * list of its Home tab (the shop's home) once the server's sections show.
     */
    static android.support.v7.widget.RecyclerView shopHome(Host host) {
        Store store = Store.get();
        synchronized (store) {
            store.createRole(store.createAccount("13800000190", PASSWORD, "1", false),
                    com.zenvolio.stub.ShopStore.shopInterest(), "Lin", "http://images.example/shop/avatars/Lin.png", 1);
        }
        host.logIn("13800000190", PASSWORD);
        android.support.v7.widget.RecyclerView home = host.top().findViewById(R.id.shop_list);
        host.await(() -> home.getAdapter().getItemCount() > 0, 10000);
        return home;
    }

    /** A section of the home page as the server sends it, of the type, with an item (picture and action) for each title. */
    static com.zenvolio.app.bean.HomeTypeContent homeSection(int type, String... titles) {
        List<Object> items = new ArrayList<>();
        for (String title : titles) {
            items.add(Json.obj("title", title, "image", "http://images.example/goods/" + title + ".png", "action", Json.obj("aid", 29)));
        }
        return com.zenvolio.app.util.JsonUtils.fromJson(Json.GSON.toJson(Json.obj("id", type, "type", type, "content", items)),
                com.zenvolio.app.bean.HomeTypeContent.class);
    }

    /** The feed list of the main screen's tab at the position. */
    static ListView feedList(Host host, int tab) {
        return listIn(((MainActivity) host.top()).getFragmentForTab(tab));
    }

    /** The texts of the posts that a feed list holds, top to bottom. */
    static List<String> postTexts(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MyFeed) {
                MyFeed f = (MyFeed) item;
                out.add(f.getFeedContentText() != null ? f.getFeedContentText().getText()
                        : f.getFeedContentImage() != null ? f.getFeedContentImage().getText()
                        : f.getFeedContentCard() != null ? f.getFeedContentCard().getText() : null);
            }
        }
        return out;
    }
}
