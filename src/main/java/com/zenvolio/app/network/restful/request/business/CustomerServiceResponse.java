package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;
import java.util.List;

/**
 * The customer service roles of the shop; the order screen opens a chat with the first.
 */
public class CustomerServiceResponse extends BaseResponse2 {
    private List<UserRole> customerServices;

    public List<UserRole> getCustomerServices() {
        return customerServices;
    }

    public void setCustomerServices(List<UserRole> customerServices) {
        this.customerServices = customerServices;
    }

    /**
     * A customer service role: who to chat with (user and role ids) and how to show it.
     */
    public static class UserRole {
        private long uid;
        private long rid;
        private String nickname;
        private String img_path;
        private String label;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
