package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Asks for the image addresses of one goods item, for saving them to the phone.
 */
public class DownLoadImagesParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return DownLoadImagesResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/goods/images/get";
    }

    public void setIid(long value) {
        setParam("iid", String.valueOf(value));
    }

    public void setRid(long value) {
        setParam("rid", String.valueOf(value));
    }

    public void setGoodsId(long value) {
        setParam("goodsId", String.valueOf(value));
    }
}
