/*
 * Builds the POST form for the common report endpoint from a String report id, an interest id and
 * two Integer codes. getParams reads the four fields at call time and writes them into the
 * inherited params map. Two of the keys differ from their field names: reportId goes out as id and
 * reportType as type.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.CommonReportResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

/**
 * common report request definition
 */
public class CommonReportRequest
        extends ApiRequest2{

    /**
     * A String, unlike the Long ids in the other requests. It is sent under the key id.
     */
    private String reportId;

    private Long interestId;

    private Integer contentType;

    /**
     * Sent under the key type, not reportType.
     */
    private Integer reportType;


    public CommonReportRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setContentType(final Integer aContentType)
    {
        contentType = aContentType;
    }

    public void setInterestId(final Long aInterestId)
    {
        interestId = aInterestId;
    }

    public void setReportId(final String aReportId)
    {
        reportId = aReportId;
    }

    public void setReportType(final Integer aReportType)
    {
        reportType = aReportType;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        return headers;
    }

    @Override
    public int getMethod()
    {
        return Method.POST;
    }

    /**
     * Keys are written in the order id, interestId, contentType, type, and every key is present.
     * For example, reportId "r1" with reportType 4 gives valueToString of each for id and type,
     * and empty strings for interestId and contentType.
     */
    @Override
    public Map<String, String> getParams()
    {
        if (reportId != null)
        {
            setParam("id", valueToString(reportId));
        } else {
            setParam("id", "");
        }
        if (interestId != null)
        {
            setParam("interestId", valueToString(interestId));
        } else {
            setParam("interestId", "");
        }
        if (contentType != null)
        {
            setParam("contentType", valueToString(contentType));
        } else {
            setParam("contentType", "");
        }
        // Renaming this form key would break the mapping from reportType, because the field and
        // key names already differ.
        if (reportType != null)
        {
            setParam("type", valueToString(reportType));
        } else {
            setParam("type", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<CommonReportResponse> getResponseClazz()
    {
        return CommonReportResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/common/report";
    }

}
