package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import java.util.List;

/**
 * One page of the users who liked a goods item.
 */
public class GoodsLikerResponse extends BaseResponse2 {
    private List<PraiseInfos> praiseInfos;

    public List<PraiseInfos> getPraiseInfos() {
        return praiseInfos;
    }

    public void setPraiseInfos(List<PraiseInfos> praiseInfos) {
        this.praiseInfos = praiseInfos;
    }

    /**
     * One user who liked a goods item, as GoodsLikerResponse lists them: the role, how to show it and
     * when the like was given (milliseconds). Sex 1 is male, anything else female.
     */
    public static class PraiseInfos {
        private long rid;
        private String nickname;
        private String img_path;
        private String signature;
        private int sex;
        private long createTime;

        public long getRid() {
            return rid;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
