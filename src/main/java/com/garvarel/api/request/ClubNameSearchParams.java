package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ClubNameSearchResponse;

import java.util.Map;

public class ClubNameSearchParams extends ApiRequest2{
    //param
    private String clubName;
    private Long interestId;
    private Integer pageNo;
    private Integer pageSize;

    public ClubNameSearchParams(String token) {
        super(token);
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setInterestId(Long interestId) {
        this.interestId = interestId;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getMethod() {
        return Method.GET;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getPathParams() {
        if (null != clubName) {
            setPathParams("clubName", valueToString(clubName));
        } else {
         setPathParams("clubName", "");
        }
        if (null != interestId) {
            setPathParams("interestId", valueToString(interestId));
        } else {
         setPathParams("interestId", "");
        }
        if (null != pageNo) {
            setPathParams("pageNo", valueToString(pageNo));
        } else {
         setPathParams("pageNo", "");
        }
        if (null != pageSize) {
            setPathParams("pageSize", valueToString(pageSize));
        } else {
         setPathParams("pageSize", "");
        }

        return pathParams;
    }

    public Class<ClubNameSearchResponse> getResponseClazz() {
        return ClubNameSearchResponse.class;
    }

    public String getRestUrl() {
        return "http://api.clubapp.example/v1/club_name/search?clubName={clubName}&interestId={interestId}&pageNo={pageNo}&pageSize={pageSize}&";
    }
}
