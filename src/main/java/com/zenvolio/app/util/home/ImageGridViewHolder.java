/*
 * Binds a section of up to four equally tall images. After the inherited title is bound, the row's
 * height is set from the screen width. Each slot that has a matching content item then gets its
 * image loaded through Glide and its own click listener. Slots are filled in order, so the nth
 * image is loaded only when the list has at least n items, and items past the fourth are ignored.
 */
package com.zenvolio.app.util.home;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

public class ImageGridViewHolder extends HomeTitleViewHolder {
    public   ImageView firstImage;
    public   ImageView secondImage;
    public   ImageView thirdImage;
    public   ImageView fourthImage;
    /**
     * Row that holds the four images; its height is reset on every bind that has content.
     */
    public LinearLayout imageLayout;

    public ImageGridViewHolder(View itemView) {
        super(itemView);
        firstImage = (ImageView) itemView.findViewById(R.id.img_view);
        secondImage = (ImageView) itemView.findViewById(R.id.img_view1);
        thirdImage = (ImageView) itemView.findViewById(R.id.img_view2);
        fourthImage = (ImageView) itemView.findViewById(R.id.img_view3);
        imageLayout = (LinearLayout) itemView.findViewById(R.id.layout_view);
    }

    public void bind(HomeTypeContent homeTypeContent, final BaseActivity act, DisplayMetrics metrics) {
        bindTitle(homeTypeContent, act);

        // With a null or empty list nothing below runs, so the row height, visibility and images
        // stay as the holder last had them.
        if (homeTypeContent.getContent() != null && homeTypeContent.getContent().size() > 0) {
            DisplayMetrics dm = CommonUtils.getDisplayMetrics(act);
            //四张大图等高
            int width = dm.widthPixels;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
            // Height is half the screen width less 10 dp; for example, on a 1080-pixel-wide screen
            // where dpToPx(10.0F) gives 30, the row is 540 - 30 = 510 pixels tall.
            layoutParams.height = width / 2 - ScreenUtils.dpToPx(10.0F);
            imageLayout.setLayoutParams(layoutParams);

            int height = width / 2;
            // A recycled holder may have shown more items; the slots past this section's items are hidden.
            secondImage.setVisibility(homeTypeContent.getContent().size() > 1 ? View.VISIBLE : View.INVISIBLE);
            thirdImage.setVisibility(homeTypeContent.getContent().size() > 2 ? View.VISIBLE : View.INVISIBLE);
            fourthImage.setVisibility(homeTypeContent.getContent().size() > 3 ? View.VISIBLE : View.INVISIBLE);

            // The first slot is loaded whenever the list is non-empty; its visibility is never
            // changed here.
            Glide.with((Activity)act).load(homeTypeContent.getContent().get(0).getImage())
                    .placeholder(R.color.default_img)
                    .centerCrop()
                    .into(firstImage);

            // Each slot gets a fresh listener built from this holder, the activity and the whole
            // section, using a separate listener class per slot.
            firstImage.setOnClickListener(new HomeItemActionListener0(this,act,homeTypeContent));

            if (homeTypeContent.getContent().size() > 1) {

                Glide.with((Activity)act).load(homeTypeContent.getContent().get(1).getImage())
                        .placeholder(R.color.default_img)
                        .centerCrop()
                        .into(secondImage);

                secondImage.setOnClickListener(new HomeItemActionListener1(this,act,homeTypeContent));

                if (homeTypeContent.getContent().size() > 2) {

                    Glide.with((Activity)act).load(homeTypeContent.getContent().get(2).getImage())
                            .placeholder(R.color.default_img)
                            .centerCrop()
                            .into(thirdImage);

                    thirdImage.setOnClickListener(new HomeItemActionListener2(this, act, homeTypeContent));

                    if (homeTypeContent.getContent().size() > 3) {
                        Glide.with((Activity)act).load(homeTypeContent.getContent().get(3).getImage())
                                .placeholder(R.color.default_img)
                                .centerCrop()
                                .into(fourthImage);

                        fourthImage.setOnClickListener(new HomeItemActionListener3(this, act, homeTypeContent));
                    }
                }
            }

        }
    }
}
