package com.zenvolio.stub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's web servers (see ApiServer): the plain web pages that the
 * app's web views open on the ".example" web hosts, made from what EventStore, NoteStore and
 * Store keep. Each page is HTML that a browser shows; the calls it makes to the app through the
 * JS bridge (WebViewJavascriptBridge.callHandler) are listed in its script element
 * id="bridge-calls" as [{"handlerName","data"}], and a small script makes them once the bridge is
 * ready. An input with data-bridge="HANDLER" data-value="a.b" takes the value a.b of that call's
 * answer; a button with data-bridge-call='{"handlerName","data"}' makes that call when tapped.
 * <ul>
 * <li>GET /app/page?pid=... (the address the app builds) answers 302 to the page of the pid on
 *   the same host, with the same query: act on www.events.example, college and firm on
 *   www.portal.example, mate, note and noteView on www.outdoor-app.example, forbid, helper and
 *   protocol on www.webhelp.example, news on www.portal.example.</li>
 * <li>/site/app/activity/index.html?aid= and /site/app/college/index.html?aid=: the event, with
 *   its sign-up form (POST .../join?aid=: rid and uid from getUserInfo, name, phone, joinNum) and
 *   a link to who signed up (http://_finger.press/aid/19?...); calls getUserInfo and getH5Info
 *   {"page_type":2,"activityInfo"}. The sign-up's page calls joinState {"state": the number
 *   signed up} and, when something is due, payfor {"rid","gid","cid","sayhi"}.</li>
 * <li>/site/app/mate/index.html?aid=: the get-together, with its sign-up form (POST
 *   /site/app/mate/join?aid=) and a comments button (noteComment); calls getUserInfo, getH5Info
 *   {"page_type":1,"activityInfo"} and mateInfo {"activityInfo"}.</li>
 * <li>/site/app/note/index.html?aid=: the note and its body, with a comments button; calls
 *   getH5Info {"page_type":3,"note"}.</li>
 * <li>/site/app/firm/index.html?iid=: the interest's page, with a link to each of its modules
 *   (http://_finger.press/aid/24?...); calls getAppInfo and getUserInfo.</li>
 * <li>/site/app/news/index.html?aid=: the event as news, with share buttons (shareUrl
 *   {"target","title","desc","link","imgUrl"}); calls getAppInfo.</li>
 * <li>/site/app/help/{forbid,helper,protocol}.html: the help texts.</li>
 * </ul>
 */
public final class WebPageEndpoints implements Endpoints {

    static final String EVENTS = "www.events.example";
    static final String PORTAL = "www.portal.example";
    static final String OUTDOOR = "www.outdoor-app.example";
    static final String HELP = "www.webhelp.example";

    /** What runs the bridge calls of a page in a browser (the app's web view injects the bridge). */
    static final String BRIDGE_SCRIPT = "(function(){function fill(n,r){var l=document.querySelectorAll("
            + "'[data-bridge=\"'+n+'\"]');for(var i=0;i<l.length;i++){var v;try{v=JSON.parse(r);}catch(e){v=r;}"
            + "var p=l[i].getAttribute('data-value').split('.');for(var k=0;k<p.length&&v!=null;k++){v=v[p[k]];}"
            + "if(v!=null){l[i].value=v;}}}function run(b){var c=JSON.parse(document.getElementById('bridge-calls')"
            + ".textContent);c.forEach(function(m){b.callHandler(m.handlerName,m.data,function(r){fill(m.handlerName,r);});});"
            + "var t=document.querySelectorAll('[data-bridge-call]');for(var i=0;i<t.length;i++){t[i].onclick=function(){"
            + "var m=JSON.parse(this.getAttribute('data-bridge-call'));b.callHandler(m.handlerName,m.data);};}}"
            + "if(window.WebViewJavascriptBridge){run(window.WebViewJavascriptBridge);}else{document.addEventListener("
            + "'WebViewJavascriptBridgeReady',function(e){run(e.bridge);});}})();";

    @Override
    public void register(Routes routes) {
        for (String host : new String[]{EVENTS, PORTAL, OUTDOOR, HELP}) {
            routes.get(host, "/app/page", WebPageEndpoints::entry);
        }
        routes.get(EVENTS, "/site/app/activity/index.html", WebPageEndpoints::eventPage);
        routes.post(EVENTS, "/site/app/activity/join", WebPageEndpoints::joinEvent);
        routes.get(PORTAL, "/site/app/college/index.html", WebPageEndpoints::eventPage);
        routes.post(PORTAL, "/site/app/college/join", WebPageEndpoints::joinEvent);
        routes.get(PORTAL, "/site/app/firm/index.html", WebPageEndpoints::firmPage);
        routes.get(PORTAL, "/site/app/news/index.html", WebPageEndpoints::newsPage);
        routes.get(OUTDOOR, "/site/app/mate/index.html", WebPageEndpoints::matePage);
        routes.post(OUTDOOR, "/site/app/mate/join", WebPageEndpoints::joinMate);
        routes.get(OUTDOOR, "/site/app/note/index.html", WebPageEndpoints::notePage);
        routes.get(HELP, "/site/app/help/*", WebPageEndpoints::helpPage);
    }

    // ---- the entry address

    static StubResponse entry(StubRequest request) {
        String pid = request.param("pid", "");
        String path;
        switch (pid) {
            case "act":
                path = "/site/app/activity/index.html";
                break;
            case "college":
            case "firm":
            case "news":
                path = "/site/app/" + pid + "/index.html";
                break;
            case "mate":
                path = "/site/app/mate/index.html";
                break;
            case "note":
            case "noteView":
                path = "/site/app/note/index.html";
                break;
            case "forbid":
            case "helper":
            case "protocol":
                path = "/site/app/help/" + pid + ".html";
                break;
            default:
                return notFound("There is no page " + pid);
        }
        String location = request.scheme() + "://" + request.host() + path + "?" + request.query();
        return StubResponse.text(302, "text/html; charset=UTF-8", "<a href=\"" + escape(location) + "\">moved</a>")
                .header("Location", location);
    }

    // ---- events

    static StubResponse eventPage(StubRequest request) {
        Long aid = request.longParam("aid");
        synchronized (Store.get()) {
            EventStore.Event e = aid == null ? null : EventStore.get().event(aid);
            if (e == null) {
                return notFound("This event does not exist");
            }
            Store.Interest interest = Store.get().interest(e.iid);
            Page page = new Page(e.title);
            page.paragraph(e.description);
            page.paragraph("Starts " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(e.startTime))
                    + (e.begAddr.isEmpty() ? "" : " at " + e.begAddr));
            page.paragraph(e.cost > 0 ? "Price: " + EventEndpoints.money(e.cost) + " a person" : "Free");
            int joined = EventStore.get().joinNumber(e.id);
            page.paragraph(joined + " signed up");
            page.link("Who signed up", "http://_finger.press/aid/19?actId=" + e.id + "&period=0&activityType=2&iid=" + e.iid);
            if (e.activityStatus == 1) {
                String join = request.path().replace("index.html", "join") + "?aid=" + e.id;
                page.form("join", join, "Sign up",
                        hidden("rid", "getUserInfo", "userInfo.rid"), hidden("uid", "getUserInfo", "userInfo.uid"),
                        field("name", "Name", ""), field("phone", "Phone", ""), field("joinNum", "People", "1"));
            } else {
                page.paragraph("Sign-up has ended");
            }
            page.call("getUserInfo", "");
            page.call("getH5Info", Json.GSON.toJson(Json.obj("page_type", 2,
                    "activityInfo", EventEndpoints.eventJson(e, null),
                    "iname", interest == null ? null : interest.iname)));
            return page.answer();
        }
    }

    /** The event's sign-up form was sent: the sign-up is made, and what is due is asked for. */
    static StubResponse joinEvent(StubRequest request) {
        Long aid = request.longParam("aid");
        synchronized (Store.get()) {
            EventStore.Event e = aid == null ? null : EventStore.get().event(aid);
            if (e == null) {
                return notFound("This event does not exist");
            }
            if (e.activityStatus != 1) {
                return message("Sign-up has ended", e.title + " takes no more sign-ups.");
            }
            Store.Role role = formRole(request);
            if (role == null) {
                return message("Please log in", "Open this page in the app to sign up.");
            }
            int people = EventEndpoints.intOr(request, "joinNum", 1);
            String name = request.param("name", "").trim();
            String phone = request.param("phone", "").trim();
            if (people < 1 || name.isEmpty() || !phone.matches("\\+?[0-9]{5,15}")) {
                return message("Sign-up incomplete", "Please give your name, a phone number and how many people come.");
            }
            EventStore.Join j = EventStore.get().addJoin(e.id, 2, e.iid, role);
            j.name = name;
            j.phone = phone;
            j.joinNum = people;
            j.remark = request.param("remark");
            j.price = EventEndpoints.money(e.cost * people);
            j.payState = e.cost > 0 ? 0 : 1;
            Page page = new Page(e.title);
            page.paragraph("You signed up " + name + " for " + e.title + " (" + people + (people == 1 ? " person" : " people") + ").");
            page.link("Who signed up", "http://_finger.press/aid/19?actId=" + e.id + "&period=0&activityType=2&iid=" + e.iid);
            page.call("joinState", Json.GSON.toJson(Json.obj("state", EventStore.get().joinNumber(e.id))));
            if (j.payState == 0) {
                page.paragraph("Due: " + j.price);
                page.call("payfor", Json.GSON.toJson(Json.obj("rid", role.id, "gid", e.id, "cid", "", "sayhi", 0)));
            }
            return page.answer();
        }
    }

    /** The role that a page's form names by rid and uid (as getUserInfo gave them), or null. */
    private static Store.Role formRole(StubRequest request) {
        Long rid = request.longParam("rid");
        Long uid = request.longParam("uid");
        Store.Role role = rid == null ? null : Store.get().role(rid);
        return role != null && uid != null && role.uid == uid ? role : null;
    }

    // ---- get-togethers

    static StubResponse matePage(StubRequest request) {
        Long aid = request.longParam("aid");
        synchronized (Store.get()) {
            EventStore.Mate m = aid == null ? null : EventStore.get().mate(aid);
            if (m == null) {
                Page gone = new Page("Not found");
                gone.paragraph("This get-together does not exist");
                gone.call("pageNotExist", "");
                return gone.answer();
            }
            Map<String, Object> info = EventEndpoints.mateJson(m, null);
            Page page = new Page(m.title);
            page.paragraph("Starts " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(m.startTime))
                    + " at " + m.address);
            page.paragraph("Organiser: " + m.leaderName);
            page.paragraph(introText(m.introduce));
            page.paragraph((m.mateNum == 1 ? "Two people" : "A group") + ", " + EventStore.get().joinNumber(m.id) + " joined");
            page.link("Who signed up", "http://_finger.press/aid/19?actId=" + m.id + "&period=0&activityType=3&iid=" + m.iid);
            page.button("Comments", "noteComment", Json.GSON.toJson(Json.obj("noteId", String.valueOf(m.id), "img", "")));
            page.form("join", "/site/app/mate/join?aid=" + m.id, "Join",
                    hidden("rid", "getUserInfo", "userInfo.rid"), hidden("uid", "getUserInfo", "userInfo.uid"),
                    field("name", "Name", ""), field("phone", "Phone", ""));
            page.call("getUserInfo", "");
            page.call("getH5Info", Json.GSON.toJson(Json.obj("page_type", 1, "activityInfo", info)));
            page.call("mateInfo", Json.GSON.toJson(Json.obj("activityInfo", info)));
            return page.answer();
        }
    }

    static StubResponse joinMate(StubRequest request) {
        Long aid = request.longParam("aid");
        synchronized (Store.get()) {
            EventStore.Mate m = aid == null ? null : EventStore.get().mate(aid);
            if (m == null) {
                return notFound("This get-together does not exist");
            }
            Store.Role role = formRole(request);
            if (role == null) {
                return message("Please log in", "Open this page in the app to join.");
            }
            if (m.mateNum == 1 && !EventStore.get().joins(m.id).isEmpty()) {
                return message("Full", m.title + " has no places left.");
            }
            if ((m.mateType == 2 && role.sex != 1) || (m.mateType == 3 && role.sex != 2)) {
                return message("Not for you", m.title + " is for " + (m.mateType == 2 ? "men" : "women") + ".");
            }
            if (role.id == m.leaderRid) {
                return message("Your get-together", "You organise " + m.title + ".");
            }
            for (EventStore.Join j : EventStore.get().joins(m.id)) {
                if (j.rid == role.id) {
                    return message("Already joined", "You have already joined " + m.title + ".");
                }
            }
            EventStore.Join j = EventStore.get().addJoin(m.id, 3, m.iid, role);
            j.name = request.param("name", role.nickname);
            j.phone = request.param("phone");
            j.payState = 1;
            Page page = new Page(m.title);
            page.paragraph("You joined " + m.title + ".");
            page.call("joinState", Json.GSON.toJson(Json.obj("state", 1)));
            return page.answer();
        }
    }

    // ---- notes

    static StubResponse notePage(StubRequest request) {
        Long aid = request.longParam("aid");
        synchronized (Store.get()) {
            NoteStore.Note n = aid == null ? null : NoteStore.get().note(aid);
            if (n == null) {
                Page gone = new Page("Not found");
                gone.paragraph("This note does not exist");
                gone.call("pageNotExist", "");
                return gone.answer();
            }
            n.readNum++;
            Store.Role writer = Store.get().role(n.rid);
            Page page = new Page(n.title);
            page.image(n.image);
            page.paragraph("By " + (writer == null ? "" : writer.nickname) + (n.tripDur > 0 ? ", " + n.tripDur + " days" : ""));
            page.paragraph(n.desc);
            page.paragraph(introText(n.content));
            for (String image : introImages(n.content)) {
                page.image(image);
            }
            page.button("Comments", "noteComment", Json.GSON.toJson(Json.obj("noteId", String.valueOf(n.id), "img", "")));
            page.call("getH5Info", Json.GSON.toJson(Json.obj("page_type", 3, "note", NoteEndpoints.noteJson(n, null))));
            return page.answer();
        }
    }

    /** The text items of an article JSON ([{"type","content",...}] as the app writes it). */
    static String introText(String articleJson) {
        StringBuilder sb = new StringBuilder();
        for (Map<?, ?> item : articleItems(articleJson)) {
            Object text = item.get("content");
            Object type = item.get("type");
            if (text != null && !isImage(type)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(text);
            }
        }
        return sb.toString();
    }

    static List<String> introImages(String articleJson) {
        List<String> out = new ArrayList<>();
        for (Map<?, ?> item : articleItems(articleJson)) {
            if (isImage(item.get("type")) && item.get("content") != null) {
                out.add(String.valueOf(item.get("content")));
            }
        }
        return out;
    }

    private static boolean isImage(Object type) {
        return type != null && (type.toString().equals("2") || type.toString().equals("2.0")
                || type.toString().equalsIgnoreCase("image"));
    }

    private static List<Map<?, ?>> articleItems(String articleJson) {
        List<Map<?, ?>> out = new ArrayList<>();
        if (articleJson == null || articleJson.trim().isEmpty()) {
            return out;
        }
        try {
            Object parsed = Json.GSON.fromJson(articleJson, Object.class);
            if (parsed instanceof List) {
                for (Object o : (List<?>) parsed) {
                    if (o instanceof Map) {
                        out.add((Map<?, ?>) o);
                    }
                }
            }
        } catch (RuntimeException e) {
            // not an article: nothing to show
        }
        return out;
    }

    // ---- the interest's own page, news and help

    static StubResponse firmPage(StubRequest request) {
        long iid = EventEndpoints.longOr(request, "iid", 0);
        synchronized (Store.get()) {
            Store.Interest interest = Store.get().interest(iid);
            if (interest == null) {
                return notFound("This community does not exist");
            }
            Page page = new Page(interest.iname);
            page.paragraph(interest.desc);
            Long mid = request.longParam("mid");
            for (Store.Module m : interest.modules) {
                if (mid != null && m.id == mid) {
                    continue;
                }
                page.link(m.name, "http://_finger.press/aid/24?iid=" + iid + "&moduleId=" + m.id
                        + "&moduleType=" + m.type + "&moduleName=" + encode(m.name));
            }
            page.call("getAppInfo", "");
            page.call("getUserInfo", "");
            return page.answer();
        }
    }

    static StubResponse newsPage(StubRequest request) {
        Long aid = request.longParam("aid");
        synchronized (Store.get()) {
            EventStore.Event e = aid == null ? null : EventStore.get().event(aid);
            if (e == null) {
                return notFound("This news does not exist");
            }
            String link = "http://" + EVENTS + "/app/page?pid=act&aid=" + e.id;
            Page page = new Page(e.title);
            page.image(e.poster);
            page.paragraph(e.shareDesc);
            page.paragraph(e.description);
            for (String target : new String[]{"finger", "wechat", "weibo"}) {
                page.button("Share (" + target + ")", "shareUrl", Json.GSON.toJson(Json.obj("target", target,
                        "title", e.title, "desc", e.shareDesc, "link", link, "imgUrl", e.poster)));
            }
            page.call("getAppInfo", "");
            return page.answer();
        }
    }

    static StubResponse helpPage(StubRequest request) {
        String name = request.rest();
        String app = request.param("appname", "the app");
        Page page;
        switch (name) {
            case "forbid.html":
                page = new Page("Community rules");
                page.paragraph("Posts that break the law or harass other people are removed from " + app + ".");
                break;
            case "helper.html":
                page = new Page("Help");
                page.paragraph("Sign up for events from their page, and find what you still have to pay under Me.");
                break;
            case "protocol.html":
                page = new Page("User agreement");
                page.paragraph("By using " + app + " you agree to these terms.");
                break;
            default:
                return notFound("There is no page " + name);
        }
        page.call("getAppInfo", "");
        return page.answer();
    }

    // ---- pages

    static StubResponse notFound(String text) {
        Page page = new Page("Not found");
        page.paragraph(text);
        StubResponse r = page.answer();
        return StubResponse.bytes(404, "text/html; charset=UTF-8", r.body);
    }

    static StubResponse message(String title, String text) {
        Page page = new Page(title);
        page.paragraph(text);
        return page.answer();
    }

    static String[] hidden(String name, String bridge, String value) {
        return new String[]{name, null, "", bridge, value};
    }

    static String[] field(String name, String label, String value) {
        return new String[]{name, label, value, null, null};
    }

    static String encode(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&#39;");
    }

    /** One HTML page: a title, its content and the bridge calls it makes. */
    static final class Page {
        private final String title;
        private final StringBuilder body = new StringBuilder();
        private final List<Object> calls = new ArrayList<>();

        Page(String title) {
            this.title = title == null ? "" : title;
            body.append("<h1>").append(escape(this.title)).append("</h1>\n");
        }

        void paragraph(String text) {
            if (text != null && !text.trim().isEmpty()) {
                for (String line : text.split("\n")) {
                    body.append("<p>").append(escape(line)).append("</p>\n");
                }
            }
        }

        void image(String url) {
            if (url != null && !url.isEmpty()) {
                body.append("<img src=\"").append(escape(url)).append("\">\n");
            }
        }

        void link(String text, String href) {
            body.append("<p><a href=\"").append(escape(href)).append("\">").append(escape(text)).append("</a></p>\n");
        }

        void button(String text, String handler, String data) {
            body.append("<p><button type=\"button\" data-bridge-call=\"")
                    .append(escape(Json.GSON.toJson(Json.obj("handlerName", handler, "data", data))))
                    .append("\">").append(escape(text)).append("</button></p>\n");
        }

        /** Fields: {name, label (null: hidden), value, bridge handler, answer path}. */
        void form(String id, String action, String submit, String[]... fields) {
            body.append("<form id=\"").append(escape(id)).append("\" method=\"post\" action=\"").append(escape(action))
                    .append("\">\n");
            for (String[] f : fields) {
                if (f[1] != null) {
                    body.append("<label>").append(escape(f[1])).append(" ");
                }
                body.append("<input name=\"").append(escape(f[0])).append("\" type=\"").append(f[1] == null ? "hidden" : "text")
                        .append("\" value=\"").append(escape(f[2])).append("\"");
                if (f[3] != null) {
                    body.append(" data-bridge=\"").append(escape(f[3])).append("\" data-value=\"").append(escape(f[4])).append("\"");
                }
                body.append(">");
                if (f[1] != null) {
                    body.append("</label>");
                }
                body.append("\n");
            }
            body.append("<button type=\"submit\">").append(escape(submit)).append("</button>\n</form>\n");
        }

        void call(String handler, String data) {
            calls.add(Json.obj("handlerName", handler, "data", data));
        }

        StubResponse answer() {
            String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>\n<body>\n"
                    + body
                    + "<script type=\"application/json\" id=\"bridge-calls\">"
                    + Json.GSON.toJson(calls).replace("</", "<\\/") + "</script>\n"
                    + "<script>" + BRIDGE_SCRIPT + "</script>\n</body></html>\n";
            return StubResponse.text(200, "text/html; charset=UTF-8", html);
        }
    }
}
