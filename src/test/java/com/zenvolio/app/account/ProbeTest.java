package com.zenvolio.app.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.GuideActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.activity.account.WithoutVerificationCodeRegisterActivity;
import com.zenvolio.app880.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {

    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void dialogClick(Host host, String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (!clickText(d.getWindow().getDecorView(), text)) throw new AssertionError("no " + text + " in dialog: " + host.texts());
        host.settle();
    }

    @Test
    public void withoutCode() throws Exception {
        Host host = Host.launch();
        GuideActivity guide = host.awaitTop(GuideActivity.class, 10000);
        System.out.println("GUIDE " + host.texts());
        android.support.v4.view.ViewPager vp = guide.findViewById(R.id.guide_pager);
        vp.setCurrentItem(3, false);
        host.settle();
        for (int i = 0; i < vp.getChildCount(); i++) if (vp.getChildAt(i).hasOnClickListeners()) vp.getChildAt(i).performClick();
        host.settle();
        WithoutVerificationCodeRegisterActivity reg = host.awaitTop(WithoutVerificationCodeRegisterActivity.class, 5000);
        System.out.println("REG " + host.texts());
        host.type(R.id.usernameEdt, "13800001111");
        host.type(R.id.passwordEdt, "secret1");
        host.click(R.id.registerBtn);
        System.out.println("DLG " + host.texts() + " toast " + ShadowToast.getTextOfLatestToast());
        dialogClick(host, reg.getString(R.string.register_continue));
        host.awaitTop(CreateRoleActivity.class, 10000);
        System.out.println("ROLE " + host.texts());
        host.type(R.id.nicknameEdt, "Walker");
        host.click(R.id.womanRdt);
        host.click(R.id.okBtn);
        host.await(() -> host.top() instanceof MainActivity, 10000);
        System.out.println("TOP " + host.top() + " " + host.texts() + " toast " + ShadowToast.getTextOfLatestToast());
    }
}
