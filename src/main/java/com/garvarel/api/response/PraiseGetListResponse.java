/*
 * Reply that carries an isPraise flag, a num count and the PraiseRole entries from praiseInfos.
 * Nothing here ties num to the list's size, so the two can differ. Each field is null when its key
 * is missing.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.PraiseRole;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PraiseGetListResponse extends BaseResponse2 {

    /**
     * Boxed Boolean. An absent isPraise gives null, so check it before unboxing.
     */
    @SerializedName("isPraise")
    private Boolean isPraise;
    /**
     * num is read as it stands, and num may not equal praiseInfos.size(). Use the list's own size
     * to walk the entries.
     */
    @SerializedName("num")
    private Integer num;
    @SerializedName("praiseInfos")
    private List<PraiseRole> praiseInfos;

    public Boolean getIsPraise() {
        return isPraise;
    }

    public Integer getNum() {
        return num;
    }

    public List<PraiseRole> getPraiseInfos() {
        return praiseInfos;
    }

    public void setIsPraise(Boolean isPraise) {
        this.isPraise = isPraise;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPraiseInfos(List<PraiseRole> praiseInfos) {
        this.praiseInfos = praiseInfos;
    }
}
