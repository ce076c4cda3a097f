package com.zenvolio.app.bean;

/**
 * One favourite as the favourites list shows it: the server's Collect with its content JSON
 * unpacked by type (1 text, 2 image, 3 voice, 4 video, 5 location, 8 article, 12 card). It travels
 * between screens as Gson JSON.
 */
public class CollectBean {

    private Long id;
    private Long collectTime;
    private String creatorHeadImg;
    private String creatorName;
    private int type;
    private String text;
    private String imageUrl;
    private String voiceUrl;
    private int voiceLength;
    private String videoImageUrl;
    private int videoLength;
    private String videoUrl;
    private Location location;
    private String article_id;
    private String article_desc;
    private String article_thumbnail;
    private String article_title;
    private String iname;
    private CommonCard commonCard;

    public String getArticle_desc() {
        return article_desc;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_thumbnail() {
        return article_thumbnail;
    }

    public String getArticle_title() {
        return article_title;
    }

    public Long getCollectTime() {
        return collectTime;
    }

    public CommonCard getCommonCard() {
        return commonCard;
    }

    public String getCreatorHeadImg() {
        return creatorHeadImg;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIname() {
        return iname;
    }

    public Location getLocation() {
        return location;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setArticle_desc(String article_desc) {
        this.article_desc = article_desc;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setArticle_thumbnail(String article_thumbnail) {
        this.article_thumbnail = article_thumbnail;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public void setCollectTime(Long collectTime) {
        this.collectTime = collectTime;
    }

    public void setCommonCard(CommonCard commonCard) {
        this.commonCard = commonCard;
    }

    public void setCreatorHeadImg(String creatorHeadImg) {
        this.creatorHeadImg = creatorHeadImg;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
