/*
 * Holds a role's activity counters as Gson parses them from JSON: follows, fans, friends, clubs,
 * favourites, pictures, videos, feeds, tasks, comments, interests and orders. Each counter is an
 * Integer, so a key the server leaves out stays null instead of 0. The class does no arithmetic or
 * checks on the values.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 角色动态数量Model
 *
 */
public class UserRoleDynamic {

    /**
     * 关注数
     */
    @SerializedName("follow_num")
    private Integer followNum;

    /**
     * 粉丝数
     */
    @SerializedName("fans_num")
    private Integer fansNum;

    /**
     * 好友数
     */
    @SerializedName("friend_num")
    private Integer friendNum;

    /**
     * 俱乐部数
     */
    @SerializedName("role_club_Num")
    private Integer roleClubNum;

    /**
     * 收藏数
     */
    @SerializedName("favorite_num")
    private Integer favoriteNum;

    /**
     * 图文数
     */
    @SerializedName("pictures_num")
    private Integer picturesNum;

    /**
     * 视频数
     */
    @SerializedName("videos_num")
    private Integer videosNum;

    /**
     * 动态数
     */
    @SerializedName("feed_num")
    private Integer feedNum;
    // 需求任务数量
    @SerializedName("task_num")
    private Integer taskNum;

    /**
     * 评论数
     */
    @SerializedName("comment_num")
    private Integer commentNum;

    /**
     * 兴趣数
     */
    @SerializedName("interest_num")
    private Integer interestNum;

    // 订单数
    @SerializedName("order_num")
    private Integer orderNum;

    public Integer getCommentNum() {
        return commentNum;
    }

    /**
     * Returns null, not zero, when fans_num is missing. Code that adds or displays counts should
     * give it a default before unboxing.
     */
    public Integer getFansNum() {
        return fansNum;
    }

    public Integer getFavoriteNum() {
        return favoriteNum;
    }

    /**
     * feedNum is a separate counter from picturesNum and videosNum. Nothing here sums them or
     * checks that one bounds the others.
     */
    public Integer getFeedNum() {
        return feedNum;
    }

    public Integer getFollowNum() {
        return followNum;
    }

    /**
     * Kept apart from followNum and fansNum, and no check here ties the friend count to mutual
     * follows.
     */
    public Integer getFriendNum() {
        return friendNum;
    }

    public Integer getInterestNum() {
        return interestNum;
    }

    /**
     * Like every counter here it is not checked for range or sign, so whatever integer the JSON
     * holds is returned.
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public Integer getPicturesNum() {
        return picturesNum;
    }

    /**
     * Read from the key role_club_Num with a capital N. Gson's key match is case-sensitive, so for
     * example role_club_num in a payload would leave this null.
     */
    public Integer getRoleClubNum() {
        return roleClubNum;
    }

    public Integer getTaskNum() {
        return taskNum;
    }

    public Integer getVideosNum() {
        return videosNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public void setFansNum(Integer fansNum) {
        this.fansNum = fansNum;
    }

    public void setFavoriteNum(Integer favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public void setFeedNum(Integer feedNum) {
        this.feedNum = feedNum;
    }

    public void setFollowNum(Integer followNum) {
        this.followNum = followNum;
    }

    public void setFriendNum(Integer friendNum) {
        this.friendNum = friendNum;
    }

    public void setInterestNum(Integer interestNum) {
        this.interestNum = interestNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setPicturesNum(Integer picturesNum) {
        this.picturesNum = picturesNum;
    }

    public void setRoleClubNum(Integer roleClubNum) {
        this.roleClubNum = roleClubNum;
    }

    public void setTaskNum(Integer taskNum) {
        this.taskNum = taskNum;
    }

    public void setVideosNum(Integer videosNum) {
        this.videosNum = videosNum;
    }

	/**
	 * Lists the twelve counters in declaration order, so taskNum sits between feedNum and
	 * commentNum, and missing counts print as "null".
	 */
	@Override
	public String toString() {
		return "UserRoleDynamic [followNum=" + followNum + ",fansNum=" + fansNum + ",friendNum=" + friendNum
				+ ",roleClubNum=" + roleClubNum + ",favoriteNum=" + favoriteNum + ",picturesNum=" + picturesNum
				+ ",videosNum=" + videosNum + ",feedNum=" + feedNum + ",taskNum=" + taskNum + ",commentNum="
				+ commentNum + ",interestNum=" + interestNum + ",orderNum=" + orderNum + "]";
	}

}
