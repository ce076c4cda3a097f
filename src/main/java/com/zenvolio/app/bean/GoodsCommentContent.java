/*
 * Holds the text and image list of one product comment. The list starts as an empty ArrayList, so
 * getImage returns a non-null list unless setImage is given null.
 */
package com.zenvolio.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:商品评论的内容
 */
public class GoodsCommentContent {

    String text;
    List<String> image=new ArrayList<>();

    public List<String> getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }
}
