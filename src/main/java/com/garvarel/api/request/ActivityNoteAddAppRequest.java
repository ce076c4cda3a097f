/*
 * Gathers the values for adding a note through setters that only store them, then flattens them
 * into string parameters when getParams runs. Setters do no checking, so they may run in any order
 * and any number of times, and the last value set for a field is the one read. The request always
 * reports POST, the inherited headers and path params, a constant endpoint, and
 * ActivityNoteAddAppResponse as its reply class.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ActivityNoteAddAppResponse;

import java.util.Map;

/**
 * Holds ten optional fields; each starts null and is sent with an empty value if its setter never
 * ran.
 */
public class ActivityNoteAddAppRequest extends ApiRequest2 {

    /**
     * The restUrl argument is handed only to ApiRequest2; the endpoint this class reports comes
     * from getRestUrl.
     */
    public ActivityNoteAddAppRequest(String restUrl) {
        super(restUrl);
    }

    private String noteId;
    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }
    private Long iid;
    public void setIid(Long iid) {
        this.iid = iid;
    }
    private Long uid;
    public void setUid(Long uid) {
        this.uid = uid;
    }
    private String title;
    public void setTitle(String title) {
        this.title = title;
    }
    private Long rid;
    public void setRid(Long rid) {
        this.rid = rid;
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
     * Every call passes all ten keys to setParam, each with valueToString of the field or an empty
     * string when the field is null, so the key set is the same whichever setters ran. Example:
     * after only setIid(7L) and setTitle("Trip"), iid and title carry valueToString results, while
     * noteId, uid, rid, image, desc, tags, tripDur and content are empty strings.
     */
    @Override
    public Map<String, String> getParams() {
        if (noteId != null) {
            setParam("noteId", valueToString(noteId));
        } else {
            setParam("noteId", "");
        }
        if (iid != null) {
            setParam("iid", valueToString(iid));
        } else {
            setParam("iid", "");
        }
        if (uid != null) {
            setParam("uid", valueToString(uid));
        } else {
            setParam("uid", "");
        }
        if (rid != null) {
            setParam("rid", valueToString(rid));
        } else {
            setParam("rid", "");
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
    public Class<ActivityNoteAddAppResponse> getResponseClazz() {
        return ActivityNoteAddAppResponse.class;
    }

    /**
     * Returns a constant, so every instance reports the same endpoint.
     */
    @Override
    public String getRestUrl() {
        return "https://api.notesvc.example/v1/activity/note/add/app";
    }
}
