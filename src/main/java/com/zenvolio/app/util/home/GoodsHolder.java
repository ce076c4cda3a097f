/*
 * Holds the views of one goods card and binds a GoodsDetails into them. bindContent first derives
 * the image size from the URL through computeSizeFromUrl and computeSize, then resizes the image
 * view and loads the image with Glide. It then fills the name, like count, an optional
 * recommendation block, the original price, the current price and the commission, and attaches
 * RecommendClickListener and GoodsClickListener. Cards sit two to a row, so every image is half
 * the usable screen width.
 */
package com.zenvolio.app.util.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.bean.GoodsDetails;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app880.R;

public class GoodsHolder extends RecyclerView.ViewHolder {

    public View layout;
    public ImageView goodsImage;
    public View primePriceLayout;
    public TextView primePrice;
    public TextView goodsName;
    public TextView goodsPrice;
    public ImageView remImage;
    public TextView remName;
    public TextView remTime;
    public TextView remContent;
    public FrameLayout diggList;
    public View recommLayout;
    public View sellerLayout;
    public TextView priceText;
    public TextView favoriteSwitch;
    public ImageView shareImage;

    public GoodsHolder(View itemView) {
        super(itemView);

        layout = itemView.findViewById(R.id.layout);
        goodsImage = (ImageView) itemView.findViewById(R.id.goods_img);
        primePriceLayout = itemView.findViewById(R.id.prime_price_layout);
        primePrice = (TextView) itemView.findViewById(R.id.prime_price);
        // setFlags replaces the whole flag set, so anti-aliasing and dithering are listed with
        // strike-through to keep the crossed-out original price smooth.
        primePrice.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG|Paint.DITHER_FLAG|Paint.ANTI_ALIAS_FLAG);
        goodsName = (TextView) itemView.findViewById(R.id.goods_name);
        goodsPrice = (TextView) itemView.findViewById(R.id.goods_price);
        remImage = (ImageView) itemView.findViewById(R.id.rem_img);
        remName = (TextView) itemView.findViewById(R.id.rem_name);
        remTime = (TextView) itemView.findViewById(R.id.rem_time);
        remContent = (TextView) itemView.findViewById(R.id.rem_content);
        diggList = (FrameLayout) itemView.findViewById(R.id.llDiggList);
        recommLayout = itemView.findViewById(R.id.recomm_layout);
        sellerLayout = itemView.findViewById(R.id.seller_layout);
        priceText = (TextView) itemView.findViewById(R.id.price);
        favoriteSwitch = (TextView) itemView.findViewById(R.id.tvFavoriteSwitch);
        shareImage = (ImageView) itemView.findViewById(R.id.share_goods);
    }


    /**
     * Width is half of the screen width after a spacing margin on each side; the context must be
     * an Activity to read the screen size. Height follows width:height, or 6:5 of the width when
     * width is 0. With a 1080 px screen and 20 px spacing, itemWidth is (1080 - 40) / 2 = 520, so
     * 800x400 gives 520 by 260 and width 0 gives 520 by 624.
     */
    private int[] computeSize(int width, int height, Context context) {

        int screenWidth = ScreenUtils.getScreenSize((Activity) context)[0];
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.item_home_recyclerview_verticalSpacing);
        int itemWidth = (screenWidth - padding * 2) / 2;
        int[] size = new int[2];
        if (width == 0) {
            size[0] = itemWidth;
            size[1] = itemWidth * 6 / 5;
        } else {
            size[0] = itemWidth;
            // The float ratio keeps fractional ratios; integer division would turn a ratio such as
            // 4/5 into 0.
            size[1] = (int) (itemWidth / ((float) (width) / height));
        }

        return size;
    }

    /**
     * Reads the pixel size from the URL itself. For a URL starting with http, the part after the
     * last dot is split on x and its first two pieces are parsed, so an ending of .800x400 gives
     * 800 by 400. An ending such as .jpg has no x, and a failed parse is caught. Both cases, like
     * non-http URLs, fall back to the 6:5 default.
     */
    private int[] computeSizeFromUrl(String url, Context context) {
        if (url.startsWith("http")) {
            String[] result = url.split("\\.");
            try {
                if (result.length > 1) {
                    String[] sizes = result[result.length - 1].split("x");
                    if (sizes.length > 1) {
                        int width = Integer.parseInt(sizes[0]);
                        int height = Integer.parseInt(sizes[1]);
                        return computeSize(width, height, context);
                    }
                }
            } catch (Exception e) {
            }
        }
        return computeSize(0, 0, context);
    }

    public void bindContent(GoodsDetails item, Context context, DisplayMetrics metrics, GlideTransformation roundedCornersTransformation) {
        int[] size = computeSizeFromUrl(item.getImage(), context);
        String imageUrl = CommonUtils.transformImageUrl(item.getImage(), size[0], size[1]);
        // The height goes into the existing layout params, which must be LinearLayout ones, so the
        // view reserves the image's space before it loads.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) goodsImage.getLayoutParams();
        param.height = size[1];
        goodsImage.setLayoutParams(param);
        // override makes Glide decode at exactly the computed size, matching the URL request and
        // the view height, before the rounded-corner transformation is applied.
        Glide.with((Activity)context)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_rounded_corners_top_16px)
                .override(size[0], size[1]).bitmapTransform(roundedCornersTransformation)
                .into(goodsImage);
        goodsName.setText(item.getName());

        // A positive cheer count is shown as the number, otherwise a fixed like label. The
        // selected state mirrors whether the item is praised.
        if (item.getCheer_count() > 0) {
            favoriteSwitch.setText(String.valueOf(item.getCheer_count()));
        } else {
            favoriteSwitch.setText("喜欢");
        }
        if (item.isPraise()) {
            favoriteSwitch.setSelected(true);
        } else {
            favoriteSwitch.setSelected(false);
        }
        if (item.getRecommendTextBean() != null) {
            recommLayout.setVisibility(View.VISIBLE);
            remContent.setText(item.getRecommendTextBean().getContent());
            remName.setText(item.getRecommendTextBean().getNickname());
            remTime.setText(TimeFormat.formatTimeAgo(item.getRecommendTextBean().getCreateTime()));
            // The reviewer's avatar is requested at 60.33 by 60.33 and drawn through
            // AvatarTransformation.
            String avatar = CommonUtils.transformImageUrlBySize(item.getRecommendTextBean().getImg_path(), 60.33f,
                    60.33f);
            Glide.with((Activity)context)
                    .load(avatar)
                    .placeholder(R.drawable.default_avatar180)
                    .bitmapTransform(new AvatarTransformation(context)).into(remImage);

            // The goods id is stored as the block's tag and is also captured by the listener,
            // which opens the recommendation screen for that id.
            recommLayout.setTag(item.getId());
            recommLayout.setOnClickListener(new RecommendClickListener(this,item.getId(),context));
        } else {
            recommLayout.setVisibility(View.GONE);
        }
        // Amounts use two decimals, so 12.5 shows as ￥12.50. The original price appears only when
        // above zero, while the current price is always shown.
        if (item.getPrice() > 0) {
            primePriceLayout.setVisibility(View.VISIBLE);
            primePrice.setText(String.format("￥%.2f", item.getPrice()));
        } else {
            primePriceLayout.setVisibility(View.GONE);
        }
        goodsPrice.setText(String.format("￥%.2f", item.getRealPrice()));
        // The commission row is hidden when the commission is zero or negative.
        if (item.getCommission() <= 0) {
            sellerLayout.setVisibility(View.GONE);
        } else {
            sellerLayout.setVisibility(View.VISIBLE);
            priceText.setText(String.format("￥%.2f", item.getCommission()));
        }

        layout.setOnClickListener(new GoodsClickListener(this,context,item));
    }


}
