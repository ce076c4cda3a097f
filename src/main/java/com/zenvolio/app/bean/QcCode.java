/*
 * Holds a parsed code payload: a scheme name, an int type and an Info with rid and iid values.
 */
package com.zenvolio.app.bean;

public class QcCode {

    private Info data;
    private String schemeName;
    private int type;

    public Info getData() {
        return data;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public int getType() {
        return type;
    }

    public void setData(Info data) {
        this.data = data;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared static, so an Info can be built and filled without any QcCode instance. Both ids
     * start at 0 until set.
     */
    public static class Info {

        private long rid;
        private long iid;

        public long getIid() {
            return iid;
        }

        public long getRid() {
            return rid;
        }

        public void setIid(long iid) {
            this.iid = iid;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }
    }
}
