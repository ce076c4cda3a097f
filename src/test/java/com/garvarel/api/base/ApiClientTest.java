package com.garvarel.api.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.garvarel.api.request.ClubsProfileCall;
import com.garvarel.api.request.ClubsProfileRequest;
import com.garvarel.api.request.ComponentCommentGetCall;
import com.garvarel.api.request.ComponentCommentGetRequest;
import com.garvarel.api.response.ClubsProfileResponse;
import com.garvarel.api.response.ComponentCommentGetResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** The API client as the app uses it: a Params object sent through AuthenticatedRequest, and a body parsed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    private static NetworkResponse body(String json) {
        return new NetworkResponse(200, json.getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("Content-Type", "application/json; charset=utf-8"), false);
    }

    @Test
    public void getRequestFillsPathParametersAndSendsTheToken() throws Exception {
        ComponentCommentGetRequest params = new ComponentCommentGetRequest("tok-1");
        params.setIid(7L);
        params.setKeyPoint("note 5");
        ComponentCommentGetCall call = new ComponentCommentGetCall(params, response -> { }, error -> { });

        assertEquals(Request.Method.GET, call.getMethod());
        assertEquals("https://api.social-app.example/v1/component/comment/get?iid=7&keyPoint=note+5&subKeyPoint=&ctime=&",
                call.getUrl());
        assertEquals("bearer tok-1", call.getHeaders().get("Authorization"));
    }

    @Test
    public void postRequestCarriesItsParameters() throws Exception {
        ClubsProfileRequest params = new ClubsProfileRequest("tok-2");
        params.setClubId(12L);
        ClubsProfileCall call = new ClubsProfileCall(params, response -> { }, error -> { });

        assertEquals(Request.Method.POST, call.getMethod());
        assertEquals("https://api.service.example/v1/clubs/profile", call.getUrl());
        assertEquals("12", call.getParams().get("cid"));
        assertEquals("", call.getParams().get("interestId"));
    }

    @Test
    public void bodiesParseIntoTheResponseClassOrAnError() {
        ComponentCommentGetCall call = new ComponentCommentGetCall(new ComponentCommentGetRequest("t"), r -> { }, e -> { });

        Response<ComponentCommentGetResponse> ok = call.parseNetworkResponse(
                body("{\"success\":true,\"num\":1,\"comments\":[{\"id\":3,\"comment\":\"hi\"}]}"));
        assertTrue(ok.result.isSuccess());
        assertEquals(Integer.valueOf(1), ok.result.getNum());
        assertEquals("hi", ok.result.getComments().get(0).getComment());

        Response<ComponentCommentGetResponse> failed = call.parseNetworkResponse(
                body("{\"success\":false,\"errorCode\":\"4\",\"subCode\":\"5\",\"subMsg\":\"no such note\"}"));
        assertFalse(failed.result.isSuccess());
        assertEquals("4", failed.result.getErrorCode());
        assertEquals("5", failed.result.getSubCode());
        assertEquals("no such note", failed.result.getSubMsg());

        Response<ComponentCommentGetResponse> malformed = call.parseNetworkResponse(body("{\"success\":"));
        assertFalse(malformed.isSuccess());
        assertTrue(malformed.error instanceof ParseError);
    }
}
