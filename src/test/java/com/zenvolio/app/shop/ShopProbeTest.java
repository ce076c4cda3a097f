package com.zenvolio.app.shop;

import com.zenvolio.app.Host;
import com.zenvolio.app.events.WebPage;
import com.zenvolio.app880.R;
import com.zenvolio.stub.ShopStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPage.Recorder.class)
public class ShopProbeTest {

    @Test
    public void probe() {
        Host host = Shop.signIn("13800000102", "Mei", role -> ShopStore.get().openShopForTest(role.id));
        Shop.tab(host, "Me");
        host.awaitIdle();
        System.out.println("ME " + host.texts());
        int[] ids = {R.id.tvMyOrder, R.id.tvMyAccount, R.id.tvAddressMgr, R.id.tvMyFootprint, R.id.tvStartStore, R.id.tvMyTeam, R.id.tvQrCode};
        for (int id : ids) {
            try {
                host.click(id);
                host.awaitIdle();
                host.await(() -> false, 1500);
                System.out.println("SCREEN " + host.top().getClass().getSimpleName() + " " + host.texts());
                host.top().finish();
                host.settle();
            } catch (Throwable t) {
                System.out.println("FAILED " + id + " " + t);
                t.printStackTrace(System.out);
            }
        }
        Shop.tab(host, "Discover");
        host.awaitIdle();
        System.out.println("DISCOVER " + host.texts());
    }
}
