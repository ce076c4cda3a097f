/*
 * Describes the comment-add call. Nine optional fields are set through setters, and getPathParams
 * turns them into strings under keys that match the brace placeholders in the getRestUrl template.
 * The reply is typed as ComponentCommentAddResponse. getParams adds nothing and returns the
 * inherited map as it is.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ComponentCommentAddResponse;

import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class ComponentCommentAddRequest extends ApiRequest2
{
    private Long iid;

    private String keyPoint;

    private String subKeyPoint;

    private Long roleId;

    /**
     * Sent under the lower-case key replyroleid, not the camel-case field name, and that key must
     * keep matching the replyroleid placeholder in getRestUrl.
     */
    private Long replyRoleId;

    /**
     * Also sent under a lower-case key, replyname, which pairs with the replyname placeholder in
     * the template.
     */
    private String replyName;

    private String comment;

    private String ext;

    private Long replyCommentId;

    public ComponentCommentAddRequest(String url)
    {
        super(url);
    }

    public void setIid(Long in) {
        iid = in;
    }

    public void setKeyPoint(String in) {
        keyPoint = in;
    }
    
    public void setRoleId(Long in) {
        roleId = in;
    }

    public void setSubKeyPoint(String in) {
        subKeyPoint = in;
    }

    public void setReplyRoleId(Long in) {
        replyRoleId = in;
    }

    public void setReplyName(String in) {
        replyName = in;
    }

    public void setReplyCommentId(Long in) {
        replyCommentId = in;
    }
    
    public void setComment(String in) {
        comment = in;
    }

    public void setExt(String in) {
        ext = in;
    }

    
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Uses GET, so every field of this call travels through the URL placeholders filled from
        // getPathParams rather than through getParams.
        return Method.GET;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Fills one entry per field, in template order, and maps a null field to an empty string so
     * the key is still present. For example, a top-level comment with no reply leaves replyroleid,
     * replyname and replyCommentId as empty strings. Renaming a key here without changing the
     * template, or the reverse, leaves a placeholder with no matching entry.
     */
    @Override
    public Map<String, String> getPathParams() {
        // path param

        if (iid != null) {
            setPathParams("iid", valueToString(this.iid));
        } else {
            setPathParams("iid", "");
        }

        if (keyPoint != null) {
            setPathParams("keyPoint", valueToString(this.keyPoint));
        } else {
            setPathParams("keyPoint", "");
        }

        if (subKeyPoint != null) {
            setPathParams("subKeyPoint", valueToString(this.subKeyPoint));
        } else {
            setPathParams("subKeyPoint", "");
        }

        if (roleId != null) {
            setPathParams("roleId", valueToString(this.roleId));
        } else {
            setPathParams("roleId", "");
        }

        if (replyRoleId != null) {
            setPathParams("replyroleid", valueToString(this.replyRoleId));
        } else {
            setPathParams("replyroleid", "");
        }

        if (replyName != null) {
            setPathParams("replyname", valueToString(this.replyName));
        } else {
            setPathParams("replyname", "");
        }

        if (comment != null) {
            setPathParams("comment", valueToString(this.comment));
        } else {
            setPathParams("comment", "");
        }

        if (ext != null) {
            setPathParams("ext", valueToString(this.ext));
        } else {
            setPathParams("ext", "");
        }

        if (replyCommentId != null) {
            setPathParams("replyCommentId", valueToString(this.replyCommentId));
        } else {
            setPathParams("replyCommentId", "");
        }

        return this.pathParams;

    }

    @Override
    public Class<ComponentCommentAddResponse> getResponseClazz() {
        return ComponentCommentAddResponse.class;
    }

    @Override
    public String getRestUrl() {
        // The nine brace placeholders correspond one to one with the keys written in
        // getPathParams, including the two lower-case ones.
        return "https://api.social-app.example/v1/component/comment/add?iid={iid}&keyPoint={keyPoint}&subKeyPoint={subKeyPoint}&roleId={roleId}&replyroleid={replyroleid}&replyname={replyname}&comment={comment}&ext={ext}&replyCommentId={replyCommentId}&";
    }


}
