/*
 * Reply to the recommend list request: a list of image strings and a list of Recommends entries,
 * each carrying its text, the poster's nickname, level and sex, a cheer count and a praise flag.
 * Both lists stay null until their setters run.
 */
package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;

import java.util.List;

public class RecommendWordsResponse extends BaseResponse2{
    /**
     * Plain strings; nothing here checks their form.
     */
    private List<String> images;
    private List<Recommends> recommends;

    public List<String> getImages() {
        return images;
    }

    public List<Recommends> getRecommends() {
        return recommends;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setRecommends(List<Recommends> recommends) {
        this.recommends = recommends;
    }

    /**
     * One recommend entry; numeric fields default to 0 and the flag to false when never set, while
     * content, img_path and nickname default to null.
     */
    public static class Recommends {
        private int cheerCount;
        private String content;
        /**
         * createTime is a raw long with no unit applied here.
         */
        private long createTime;
        /**
         * goods_id and img_path keep underscores in field and accessor names, unlike the
         * camel-case fields beside them.
         */
        private long goods_id;
        private long id;
        private long iid;
        private String img_path;
        /**
         * Read through isPraise() and written through setIsPraise.
         */
        private boolean isPraise;
        /**
         * level and sex are ints returned exactly as received; no range is checked.
         */
        private int level;
        private String nickname;
        private long rid;
        private int sex;

        public int getCheerCount() {
            return cheerCount;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getGoods_id() {
            return goods_id;
        }

        public long getId() {
            return id;
        }

        public long getIid() {
            return iid;
        }

        public String getImg_path() {
            return img_path;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public long getRid() {
            return rid;
        }

        public int getSex() {
            return sex;
        }

        public boolean isPraise() {
            return isPraise;
        }

        public void setCheerCount(int cheerCount) {
            this.cheerCount = cheerCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGoods_id(long goods_id) {
            this.goods_id = goods_id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIid(long iid) {
            this.iid = iid;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public void setIsPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
