package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import java.util.List;

/**
 * One page of the users who liked a goods item.
 */
public class GoodsLikerResponse extends BaseResponse2 {
    private List<GoodsLikerResponse$PraiseInfos> praiseInfos;

    public List<GoodsLikerResponse$PraiseInfos> getPraiseInfos() {
        return praiseInfos;
    }

    public void setPraiseInfos(List<GoodsLikerResponse$PraiseInfos> praiseInfos) {
        this.praiseInfos = praiseInfos;
    }
}
