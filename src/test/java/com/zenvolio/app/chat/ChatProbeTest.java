package com.zenvolio.app.chat;

import com.zenvolio.app.Host;
import com.zenvolio.stub.Store;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatProbeTest {
    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Host host = Chats.signIn("Ann", null);
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        System.out.println("ANN " + ann.uid + " top " + host.top() + " " + host.texts());
        Chats.tab(host, "Messages");
        System.out.println("TEXTS0 " + host.texts());
        ChatPeer bob = ChatPeer.signIn("Bob");
        JSONObject reply = bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "hello ann"));
        System.out.println("REPLY " + reply);
        host.await(() -> host.texts().contains("hello ann"), 5000);
        System.out.println("TEXTS " + host.texts());
        Chats.tapRow(host, "Bob");
        host.await(() -> false, 2000);
        System.out.println("TOP " + host.top() + " TEXTS " + host.texts());
        Object act = host.top();
        java.lang.reflect.Field f = act.getClass().getDeclaredField("messages"); f.setAccessible(true);
        java.lang.reflect.Field g = act.getClass().getDeclaredField("isScrollEnabled"); g.setAccessible(true);
        System.out.println("MSGS " + f.get(act) + " scroll " + g.get(act) + " channel " + bob.channelWith(ann));
        long rid = com.zenvolio.app.app.AppApplication.getCurrentUserRole(((com.zenvolio.app.activity.BaseActivity) act).getBindIid()).getId();
        System.out.println("DB " + com.zenvolio.app.database.manager.DbMessageManager.getMessageObjListByChannelId2(rid, bob.channelWith(ann), -1, 10, new java.util.ArrayList<>()).size() + " rid " + rid);
        for (com.zenvolio.app.database.bean.LocalMessageObj o : com.zenvolio.app.app.AppApplication.getUserDaoSession().getLocalMessageObjDao().loadAll()) System.out.println("ROW rid=" + o.getRid() + " cid=" + o.getCid() + " id=" + o.getId() + " text=" + o.getText() + " myRole=" + o.getMyRoleId());
        android.widget.ListView lv = ((android.app.Activity) act).findViewById(com.zenvolio.app880.R.id.listView);
        System.out.println("LV " + lv.getWidth() + "x" + lv.getHeight() + " count " + lv.getCount() + " children " + lv.getChildCount());
        host.type(com.zenvolio.app880.R.id.et_sendmessage, "hi bob ");
        host.click(com.zenvolio.app880.R.id.ivExpress);
        host.await(() -> false, 1000);
        android.widget.GridView grid = null;
        android.view.View panel = ((android.app.Activity) act).findViewById(com.zenvolio.app880.R.id.emojicons);
        System.out.println("PANEL vis " + panel.getVisibility());
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>(); q.add(panel);
        while (!q.isEmpty()) { android.view.View v = q.poll(); if (v instanceof android.widget.GridView && v.isShown()) { grid = (android.widget.GridView) v; break; } if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i)); }
        System.out.println("GRID " + grid + " count " + (grid == null ? -1 : grid.getCount()));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        host.settle();
        android.widget.EditText et = ((android.app.Activity) act).findViewById(com.zenvolio.app880.R.id.et_sendmessage);
        System.out.println("INPUT [" + et.getText() + "]");
        host.click(com.zenvolio.app880.R.id.send_iv);
        host.await(() -> bob.chats(1).size() > 0, 5000);
        System.out.println("BOB GOT " + bob.received);
        System.out.println("TEXTS " + host.texts());
        host.screenshot(new java.io.File("/tmp/build-chat/probe.png"));
    }
}
