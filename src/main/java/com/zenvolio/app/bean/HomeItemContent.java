/*
 * Holds one home-page entry, which may be an activity or an article: title, cover image, circle
 * name, times, price, praise data, route and leader details, labels and a jump action. Each field
 * is private, and its accessor pair stores and returns the value unchanged, with no checks and no
 * derived fields. Several values appear in two forms, such as startTime beside formatStartTime,
 * and nothing here keeps those forms in step.
 */
package com.zenvolio.app.bean;

import java.util.List;

public class HomeItemContent {

    private long iid;
    private String image;
    private String title;
    private String iname;//圈名
    /**
     * Stored as a long with no unit fixed by this class. formatStartTime and formatEndTime are
     * separate strings, so changing this value leaves the formatted text as it was.
     */
    private long startTime;
    /**
     * Kept as a bare int, and values other than those listed are stored without complaint, so
     * readers must handle unknown types.
     */
    private int contentType;//1活动 2文章
    private int sortColumn;//1电子票2实物
    private String address;//活动地址 html格式
    private String util;//活动单位
    private double price;
    /**
     * Counted separately from the praises list. For example, praiseNum may be 12 while praises
     * holds 3 entries, since neither is computed from the other.
     */
    private int praiseNum;// 赞/点赞 数
    private List<GoodRecommendBean> praises;
    /**
     * Starts false and is written through setIsPraise. Flipping it does not change praiseNum or
     * praises, so a caller toggling a praise must update those too.
     */
    private boolean isPraise;

    private String begAddr;//出发地址

    private String desc;//内容图文描述

    private String tag;//标签 html格式

    /**
     * Null until setLabels is called. The list reference is stored directly, so later changes to
     * the caller's list show through getLabels.
     */
    private List<String> labels;//推荐标签

    private String days;//天数

    private String extra;

    /**
     * The four leader fields are set one by one and not checked against each other, so a leaderRid
     * may be present alongside a null leaderName.
     */
    private long leaderRid;

    private String leaderName;

    private String leaderHead;

    private String leaderLabel;

    private int joinNumber;

    private String activityCycle;

    private String formatStartTime;

    private String formatEndTime;

    /**
     * Held as a long while joinNumber and praiseNum are ints, so these counts are not
     * interchangeable without a cast.
     */
    private long browseCount;

    private long createTime;

    /**
     * Null until set; callers must check it before reading the jump data it carries.
     */
    private OperateAction action;

    private String key;


    public OperateAction getAction() {
        return action;
    }

    public String getActivityCycle() {
        return activityCycle;
    }

    public String getAddress() {
        return address;
    }

    public String getBegAddr() {
        return begAddr;
    }

    public long getBrowseCount() {
        return browseCount;
    }

    public int getContentType() {
        return contentType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDays() {
        return days;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtra() {
        return extra;
    }

    public String getFormatEndTime() {
        return formatEndTime;
    }

    public String getFormatStartTime() {
        return formatStartTime;
    }

    public long getIid() {
        return iid;
    }

    public String getImage() {
        return image;
    }

    public String getIname() {
        return iname;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public String getKey() {
        return key;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getLeaderHead() {
        return leaderHead;
    }

    public String getLeaderLabel() {
        return leaderLabel;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public long getLeaderRid() {
        return leaderRid;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public List<GoodRecommendBean> getPraises() {
        return praises;
    }

    public double getPrice() {
        return price;
    }

    public int getSortColumn() {
        return sortColumn;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUtil() {
        return util;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setAction(OperateAction action) {
        this.action = action;
    }

    public void setActivityCycle(String activityCycle) {
        this.activityCycle = activityCycle;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBegAddr(String begAddr) {
        this.begAddr = begAddr;
    }

    public void setBrowseCount(long browseCount) {
        this.browseCount = browseCount;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFormatEndTime(String formatEndTime) {
        this.formatEndTime = formatEndTime;
    }

    public void setFormatStartTime(String formatStartTime) {
        this.formatStartTime = formatStartTime;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setIsPraise(boolean praise) {
        isPraise = praise;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLeaderHead(String leaderHead) {
        this.leaderHead = leaderHead;
    }

    public void setLeaderLabel(String leaderLabel) {
        this.leaderLabel = leaderLabel;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLeaderRid(long leaderRid) {
        this.leaderRid = leaderRid;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraises(List<GoodRecommendBean> praises) {
        this.praises = praises;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSortColumn(int sortColumn) {
        this.sortColumn = sortColumn;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUtil(String util) {
        this.util = util;
    }
}
