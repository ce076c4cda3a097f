package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import java.util.List;

/**
 * The image addresses of one goods item.
 */
public class DownLoadImagesResponse extends BaseResponse2 {
    private List<String> ret;

    public List<String> getRet() {
        return ret;
    }

    public void setRet(List<String> ret) {
        this.ret = ret;
    }
}
