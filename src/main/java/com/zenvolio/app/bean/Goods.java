/*
 * Carries one product record as plain mutable state: identity, display text, cover image, member
 * and sale prices, commission, shipping cost, counters and status flags. Every field is private
 * and reachable only through its getter and setter. Those accessors store and return values
 * unchanged with no validation, so negative counts or prices pass through as given.
 */
package com.zenvolio.app.bean;

public class Goods {

    private long id;
    private String name;
    private String image;//封面图
    private String desc;//描述
    private int collect_count;//收藏量
    /**
     * Kept separately from price, and nothing here relates the two, so a member price above the
     * sale price is stored as is.
     */
    private double realPrice;//会员价格
    private double price;//销售价格
    private int sale_count;//销售量
    private double commission;//佣金
    private double carriage;//运费
    /**
     * Starts false. Its setter is named setIsInShop while the getter is isInShop, so callers that
     * pair accessors by name must use both spellings.
     */
    private boolean isInShop;
    private int comment_count;
    private int cheer_count;
    /**
     * Held as a raw int with no constants or range check here; callers decide what each value
     * means.
     */
    private int status;
    private int number;

    public double getCarriage() {
        return carriage;
    }

    public int getCheer_count() {
        return cheer_count;
    }

    public int getCollect_count() {
        return collect_count;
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

    public int getNumber() {
        return number;
    }

    public double getPrice() {
        return price;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public int getSale_count() {
        return sale_count;
    }

    public int getStatus() {
        return status;
    }

    public boolean isInShop() {
        return isInShop;
    }

    public void setCarriage(double carriage) {
        this.carriage = carriage;
    }

    public void setCheer_count(int cheer_count) {
        this.cheer_count = cheer_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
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

    public void setIsInShop(boolean isInShop) {
        this.isInShop = isInShop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
