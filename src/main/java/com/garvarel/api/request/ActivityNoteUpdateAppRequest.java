/*
 * Holds nine optional note fields and flattens them into string parameters in getParams, with an
 * empty value for each one left null. The field set is the add request's without uid. The request
 * always reports POST, the inherited headers and path params, a constant endpoint, and
 * ActivityNoteUpdateAppResponse as its reply class.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ActivityNoteUpdateAppResponse;

import java.util.Map;

/**
 * Setters only store, so a value can be replaced at any time before getParams, which reads the
 * fields as they are at that moment.
 */
public class ActivityNoteUpdateAppRequest extends ApiRequest2 {

    public ActivityNoteUpdateAppRequest(String restUrl) {
        super(restUrl);
    }

    private Long iid;
    public void setIid(Long iid) {
        this.iid = iid;
    }
    private Long rid;
    public void setRid(Long rid) {
        this.rid = rid;
    }
    private String noteId;
    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }
    private String title;
    public void setTitle(String title) {
        this.title = title;
    }
    private String image;
    public void setImage(String image) {
        this.image = image;
    }
    private String desc;
    public void setDesc(String desc) {
        this.desc = desc;
    }
    private String tags;
    public void setTags(String tags) {
        this.tags = tags;
    }
    private Integer tripDur;
    public void setTripDur(Integer tripDur) {
        this.tripDur = tripDur;
    }
    private String content;
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    /**
     * Passes all nine keys to setParam on every call, so an unset field is sent as an empty string
     * rather than left out. Example: setNoteId("n1") and setTitle("New") alone give noteId and
     * title from valueToString, while iid, rid, image, desc, tags, tripDur and content are empty
     * strings.
     */
    @Override
    public Map<String, String> getParams() {
        if (iid != null) {
            setParam("iid", valueToString(iid));
        } else {
            setParam("iid", "");
        }
        if (rid != null) {
            setParam("rid", valueToString(rid));
        } else {
            setParam("rid", "");
        }
        if (noteId != null) {
            setParam("noteId", valueToString(noteId));
        } else {
            setParam("noteId", "");
        }
        if (title != null) {
            setParam("title", valueToString(title));
        } else {
            setParam("title", "");
        }
        if (image != null) {
            setParam("image", valueToString(image));
        } else {
            setParam("image", "");
        }
        if (desc != null) {
            setParam("desc", valueToString(desc));
        } else {
            setParam("desc", "");
        }
        if (tags != null) {
            setParam("tags", valueToString(tags));
        } else {
            setParam("tags", "");
        }
        if (tripDur != null) {
            setParam("tripDur", valueToString(tripDur));
        } else {
            setParam("tripDur", "");
        }
        if (content != null) {
            setParam("content", valueToString(content));
        } else {
            setParam("content", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ActivityNoteUpdateAppResponse> getResponseClazz() {
        return ActivityNoteUpdateAppResponse.class;
    }

    /**
     * Constant, so the endpoint is the same for every instance whatever restUrl was given to the
     * constructor.
     */
    @Override
    public String getRestUrl() {
        return "https://api.notesvc.example/v1/activity/note/update/app";
    }
}
