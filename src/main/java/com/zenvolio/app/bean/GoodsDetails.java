/*
 * Holds the detail view of one product: name, description, prices, commission, counters, the users
 * who praised it and a recommendation text block. It shares many fields with Goods but has no
 * common base, so converting between the two means copying each field by hand. All accessors store
 * and return values unchanged.
 */
package com.zenvolio.app.bean;

import java.util.List;

/**
 * Description:商品详情
 */
public class GoodsDetails {

    private long id;
    private String name;
    private String desc;
    private String image;//图文详情   content
    private double price;//销售价格
    private double realPrice;//会员价格
    /**
     * Spelled sacle_count here and in both accessors, so any rename must change all three
     * together, plus anything that maps data by that name.
     */
    private int sacle_count;
    private int browse_count;
    private int comment_count;
    private int cheer_count;
    /**
     * Null until set. This list and comment_count or cheer_count are stored independently, so its
     * size need not match any counter.
     */
    private List<GoodRecommendBean> praises;
    private double commission;//佣金
    private boolean isPraise;
    /**
     * The field name differs from the accessor names getRecommendTextBean and
     * setRecommendTextBean. Tools that read fields therefore see recomm_text, while tools that
     * read bean properties see recommendTextBean.
     */
    private RecommendTextBean recomm_text;

    public int getBrowse_count() {
        return browse_count;
    }

    public int getCheer_count() {
        return cheer_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public double getCommission() {
        return commission;
    }

    public String getDesc() {
        return desc;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public List<GoodRecommendBean> getPraises() {
        return praises;
    }

    public double getPrice() {
        return price;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public RecommendTextBean getRecommendTextBean() {
        return recomm_text;
    }

    public int getSacle_count() {
        return sacle_count;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setBrowse_count(int browse_count) {
        this.browse_count = browse_count;
    }

    public void setCheer_count(int cheer_count) {
        this.cheer_count = cheer_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPraises(List<GoodRecommendBean> praises) {
        this.praises = praises;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setRecommendTextBean(RecommendTextBean recommendTextBean) {
        this.recomm_text = recommendTextBean;
    }

    public void setSacle_count(int sacle_count) {
        this.sacle_count = sacle_count;
    }
}
