package com.zenvolio.app.bean;

/**
 * A card shared into chats, feeds and favourites: cardType tells what it shows (0 goods, 3 and 31
 * role and circle cards, 2000-2002 shop cards, ...), cardClick holds the OperateAction JSON that a
 * tap runs. Gson writes and reads it under these field names.
 */
public class CommonCard {

    private int cardType;
    private String cardTitle;
    private String cardDescr;
    private String cardImage;
    private String cardClick;

    public String getCardClick() {
        return cardClick;
    }

    public String getCardDescr() {
        return cardDescr;
    }

    public String getCardImage() {
        return cardImage;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardClick(String cardClick) {
        this.cardClick = cardClick;
    }

    public void setCardDescr(String cardDescr) {
        this.cardDescr = cardDescr;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
