package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Submits the buyer's comment on one goods line of an order: score (type), text and images as JSON content, anonymity (isSync).
 */
public class IndentCommentParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/comment/add";
    }

    public void setIid(String value) {
        if (value == null) params.put("iid", "");
        else
            params.put("iid", value);
    }

    public void setRid(String value) {
        if (value == null) params.put("rid", "");
        else
            params.put("rid", value);
    }

    public void setImgPath(String value) {
        if (value == null) params.put("imgPath", "");
        else
            params.put("imgPath", value);
    }

    public void setName(String value) {
        if (value == null) params.put("name", "");
        else
            params.put("name", value);
    }

    public void setIndentId(long value) {
        setParam("indentId", String.valueOf(value));
    }

    public void setGoodsId(long value) {
        setParam("goodsId", String.valueOf(value));
    }

    public void setProperty(String value) {
        if (value == null) params.put("property", "");
        else
            params.put("property", value);
    }

    public void setIsShow(int value) {
        setParam("isShow", String.valueOf(value));
    }

    public void setType(int value) {
        setParam("type", String.valueOf(value));
    }

    public void setIsSync(int value) {
        setParam("isSync", String.valueOf(value));
    }

    public void setContent(String value) {
        if (value == null) params.put("content", "");
        else
            params.put("content", value);
    }
}
