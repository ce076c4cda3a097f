/*
 * Wraps the home page reply as a list of HomeTypeContent entries under page_show. The accessors
 * pass the list reference through without copying it.
 */
package com.zenvolio.app.network.restful.request.homepage;

import com.garvarel.api.base.BaseResponse2;
import com.zenvolio.app.bean.HomeTypeContent;

import java.util.List;

public class HomePageResponse extends BaseResponse2 {
    private List<HomeTypeContent> page_show;

    public List<HomeTypeContent> getPage_show() {
        return page_show;
    }

    public void setPage_show(List<HomeTypeContent> page_show) {
        this.page_show = page_show;
    }
}
