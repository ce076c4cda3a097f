/*
 * List adapter that renders every entry of one HomeTypeContent with a single layout chosen by the
 * content's type, so all rows of a content share one view type. getItemViewType maps the type
 * codes 3, 4, 5, 6, 8 and 13 to view types 1 to 6. getView then inflates the matching layout,
 * fills in title, description, price or browse count, and loads the image through Glide using a
 * size-specific URL. setContent replaces the data and redraws, and setImageTransformation supplies
 * the transformation that only view type 5 uses.
 */
package com.zenvolio.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app.view.AnimationRatioImageView;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;

public class HomeAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private HomeTypeContent content;
    private int imageSize;
    private DisplayMetrics metrics;
    /**
     * Read only by view type 5, where it goes into Glide's transformation array, so it must be set
     * before those rows are drawn.
     */
    private GlideTransformation imageTransformation;

    public void setImageTransformation(GlideTransformation imageTransformation) {
        this.imageTransformation = imageTransformation;
    }

    public HomeAdapter2(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // Square edge passed to transformImageUrl for view types 1 to 5, computed once from 120
        // via ScreenUtils.dpToPx.
        this.imageSize = ScreenUtils.dpToPx(120);
        // The cast requires the context to be an Activity; the metrics supply the screen width
        // that view type 6 uses.
        metrics = CommonUtils.getDisplayMetrics((Activity) context);

    }

    public void setContent(HomeTypeContent content) {
        this.content = content;

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Zero rows when no content or no list has been set, so the adapter can be attached before
        // setContent.
        return (content != null && content.getContent() != null) ? content.getContent().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes both content and its list are non-null.
        return content.getContent().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on the content's type and not on the position, so every row uses
        // the same layout. For example, type 8 gives view type 5, and a code outside the six
        // mapped ones, such as 2, is returned unchanged.
        int type = 0;
        if (content.getType()==3){
            type=1;
        }else if (content.getType()==4){
            type=2;
        }else if (content.getType()==5){
            type=3;
        }else if (content.getType()==6){
            type=4;
        }else if (content.getType()==8){
            type=5;
        }else if (content.getType()==13){
            type=6;
        }else {
            type=content.getType();
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Covers view types 0 to 6; for row recycling the framework expects every value from
        // getItemViewType to lie in this range.
        return 7;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused without a type check, relying on the framework passing back
        // only views of the same view type.
        View itemView=convertView;
        int type=getItemViewType(position);
        final HomeItemContent item = content.getContent().get(position);
        // View types that match no case, including 0, return convertView untouched.
        switch (type){
            case 1:
                if (itemView==null) {
                    itemView = inflater.inflate(R.layout.item_more_row_round, parent, false);
                }
                    CircleImageView img = (CircleImageView) itemView.findViewById(R.id.img_view);
                    TextView txt = (TextView) itemView.findViewById(R.id.txt_view);
                final String imageUrl = CommonUtils.transformImageUrl(item.getImage(),imageSize,imageSize);
                txt.setText(item.getTitle());
                // Circular avatar style: AvatarTransformation is applied as a bitmap transform,
                // and a circular placeholder is shown while the image loads.
                Glide.with((Activity) context).load(imageUrl)
                        .placeholder(R.drawable.placeholder_circle)
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(context)})
                        .into(img);
                break;
            case 2:
                if (itemView==null) {
                    // Shares the item_sec_shop_rect layout with view type 5, but recycled views
                    // still stay apart because their view types differ.
                    itemView = inflater.inflate(R.layout.item_sec_shop_rect, parent, false);
                }
                final String imgUrl = CommonUtils.transformImageUrl(item.getImage(),imageSize,imageSize);
                AnimationRatioImageView img_shop = (AnimationRatioImageView) itemView.findViewById(R.id.img);
                // Zero corner radii plus a light-grey border of width 3 draw a square, framed
                // tile.
                img_shop.setRx(0);
                img_shop.setRy(0);
                img_shop.setBorderColor(Color.parseColor("#E3E3E3"));
                img_shop.setBorderWidth(3);
                Glide.with((Activity) context)
                        .load(imgUrl)
                        .placeholder(R.color.default_img)
                        .centerCrop()
                        .into(img_shop);
                break;
            case 3:
                if (itemView==null) {
                    itemView = inflater.inflate(R.layout.item_rect_txt_img_row, parent, false);
                }
                AnimationRatioImageView shop_img = (AnimationRatioImageView) itemView.findViewById(R.id.shop_img);
                shop_img.setRx(0);
                shop_img.setRy(0);
                // Same square, framed style as view type 2, with a slightly darker border colour.
                shop_img.setBorderColor(Color.parseColor("#D3D3D3"));
                shop_img.setBorderWidth(3);
                TextView shop_name = (TextView) itemView.findViewById(R.id.shop_name);
                TextView shop_day = (TextView) itemView.findViewById(R.id.shop_day);
                final String shop_image = CommonUtils.transformImageUrl(item.getImage(),imageSize,imageSize);
                Glide.with((Activity) context)
                        .load(shop_image)
                        .placeholder(R.color.default_img)
                        .centerCrop()
                        .into(shop_img);
                shop_name.setText(item.getTitle());
                shop_day.setText(item.getDesc());
                break;
            case 4:
                if (itemView==null) {
                    itemView = inflater.inflate(R.layout.item_rect_row_more, parent, false);
                }
                ImageView shopImg = (ImageView) itemView.findViewById(R.id.shop_img);
                TextView rowShopName = (TextView) itemView.findViewById(R.id.shop_name);
                TextView rowShopDay = (TextView) itemView.findViewById(R.id.shop_day);
                TextView price = (TextView) itemView.findViewById(R.id.price);
                TextView unit = (TextView) itemView.findViewById(R.id.unit);
                final String shopImage = CommonUtils.transformImageUrl(item.getImage(),imageSize,imageSize);
                Glide.with((Activity) context).load(shopImage)
                        .placeholder(R.color.default_img)
                        .centerCrop()
                        .into(shopImg);
                rowShopName.setText(item.getTitle());
                rowShopDay.setText(item.getDesc());
                // A price of exactly 0.0 shows the free label and clears the unit, so a recycled
                // row keeps no stale unit text. Any other price is prefixed with a yuan sign and
                // shown with the unit from getUtil; for example 25.5 shows "￥25.5" and 30.0 shows
                // "￥30.0".
                if (item.getPrice()==0.0){
                    price.setText("免费");
                    unit.setText("");
                }else {
                    price.setText("￥"+item.getPrice());
                    unit.setText(item.getUtil());
                }
                break;
            case 5:
                if (itemView==null) {
                    itemView = inflater.inflate(R.layout.item_sec_shop_rect, parent, false);
                }
                final ImageView shop = (ImageView) itemView.findViewById(R.id.img);
                final String shopsImg = CommonUtils.transformImageUrl(item.getImage(),imageSize,imageSize);
                // Uses the transformation supplied through setImageTransformation, with a
                // rounded-corners placeholder, instead of the fixed border styling of view type 2.
                Glide.with((Activity) context)
                        .load(shopsImg)
                        .placeholder(R.drawable.placeholder_rounded_corners_16px)
                        .bitmapTransform(new com.bumptech.glide.load.Transformation[]{imageTransformation})
                        .into(shop);
                break;
            case 6:
                if (itemView== null) {
                    itemView = this.inflater.inflate(R.layout.item_home_circum, parent, false);
                }
                TextView circum_num= (TextView) itemView.findViewById(R.id.look_num_circum);
                TextView clubName= (TextView) itemView.findViewById(R.id.content_circum);
                // String.valueOf turns the count into text, because an int passed straight to
                // setText would be taken as a string resource id.
                circum_num.setText(String.valueOf(item.getBrowseCount()));
                clubName.setText(item.getTitle());
                ImageView circum_img= (ImageView) itemView.findViewById(R.id.img_circum);
                // The image is requested at half the screen width in both dimensions, for example
                // 540x540 on a screen 1080 pixels wide.
                final String imgUrls = CommonUtils.transformImageUrl(item.getImage(),metrics.widthPixels/2,metrics.widthPixels/2);
                Glide.with((Activity) context)
                        .load(imgUrls)
                        .placeholder(R.color.default_img)
                        .centerCrop()
                        .into(circum_img);
                break;
        }
        return itemView;
    }
}
