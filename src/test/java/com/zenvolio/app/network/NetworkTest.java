package com.zenvolio.app.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.volley.VolleyError;
import com.garvarel.api.request.RegisterV2LoginRequest;
import com.garvarel.api.request.RegisterV2LoginTask;
import com.garvarel.api.response.RegisterV2LoginResponse;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.stub.ApiServer;
import com.zenvolio.stub.OssStore;
import com.zenvolio.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Requests as the app sends them: Volley on OkHttp through the stand-in, and uploads to object storage. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private Store.Account account;

    @Before
    public void setUp() {
        ApiServer.start();
        Store.reset();
        account = Store.get().createAccount("13800000001", "secret", "phone", false);
    }

    @After
    public void tearDown() {
        ApiServer.start();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    private static RegisterV2LoginTask login(String password, AtomicReference<RegisterV2LoginResponse> answer,
                                             AtomicReference<VolleyError> error, BaseActivity activity) {
        RegisterV2LoginRequest request = new RegisterV2LoginRequest("");
        request.setLoginName("13800000001");
        request.setPassword(password);
        return new RegisterV2LoginTask(request, new MyResponseListener<RegisterV2LoginResponse>(activity) {
            @Override
            public void onResponse(RegisterV2LoginResponse response) {
                super.onResponse(response);
                answer.set(response);
            }
        }, new MyResponseErrorListener(activity) {
            @Override
            public void onErrorResponse(VolleyError e) {
                super.onErrorResponse(e);
                error.set(e);
            }
        });
    }

    @Test
    public void answersReachTheListenersAndFailuresAreShown() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AtomicReference<RegisterV2LoginResponse> answer = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();

        RequestManager.addToRequestQueue(login("secret", answer, error, activity), 0L);
        await(() -> answer.get() != null);
        assertTrue(answer.get().isSuccess());
        assertEquals(Long.valueOf(account.uid), answer.get().getUid());

        answer.set(null);
        RequestManager.addToRequestQueue(login("wrong", answer, error, activity), 0L);
        await(() -> answer.get() != null);
        assertEquals("4", answer.get().getErrorCode());
        assertEquals(answer.get().getSubMsg(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableServerReachesTheErrorListener() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ApiServer.stop();
        AtomicReference<VolleyError> error = new AtomicReference<>();

        RequestManager.addToRequestQueue(login("secret", new AtomicReference<>(), error, activity), 0L);
        await(() -> error.get() != null);
        assertEquals("无法连接网络，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUploadedFileComesBackByItsKey() throws Exception {
        File file = File.createTempFile("voice", ".amr");
        byte[] bytes = "recorded voice".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        AtomicReference<String> url = new AtomicReference<>();

        OSSManager.uploadFile(account.uid, 1, file.getPath(), "voice/1.amr", new UploadCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String path, String objectUrl) {
                url.set(objectUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException client,
                                  com.alibaba.sdk.android.oss.ServiceException service) {
                url.set("failed");
            }
        });
        await(() -> url.get() != null);
        assertEquals("http://faudio.oss-cn-shenzhen.aliyuncs.com/voice/1.amr", url.get());
        assertNotNull(OssStore.bytes("faudio", "voice/1.amr"));
        assertArrayEquals(bytes, OssStore.bytes("faudio", "voice/1.amr"));
    }
}
