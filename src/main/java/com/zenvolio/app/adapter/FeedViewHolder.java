/*
 * Caches the views of one feed row; which views get bound depends on the row's view type. The
 * constructor first binds the shared author, action and status views when
 * FeedAdapter.shouldShowHeader allows it for the type, then binds the type-specific body views.
 * Fields a type does not use stay null, so binding code must check the view type before touching
 * them. Text views that can hold links get LinkTouchMethod as their movement method.
 */
package com.zenvolio.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app.view.LinkTouchMethod;
import com.zenvolio.app880.R;

class FeedViewHolder {

    /**
     * Owning adapter. It decides shouldShowHeader and supplies the activity used as the Context
     * for type 0.
     */
    final FeedAdapter adapter;
    public CircleImageView avatarImage;
    public LinearLayout bottomLayout;
    public TextView commentText;
    public LinearLayout diggListLayout;
    public TextView diggNumberText;
    public TextView diggText;
    public TextView deleteText;
    public View emptyView;
    public TextView locationText;
    public View sendFailView;
    public ImageView pictureImage;
    public ImageView pictureImage2;
    public ImageView pictureImage3;
    public ImageView pictureImage4;
    public ImageView pictureImage5;
    public ImageView pictureImage6;
    public ImageView shareImage;
    public TextView contentText;
    public TextView nameText;
    public View itemDivider;
    public TextView levelText;
    public TextView textView;
    public TextView reSendText;
    public TextView repostText;
    public TextView timeText;
    public TextView titleText;
    public LinearLayout newsContentLayout;

    /**
     * viewType must match the layout the adapter inflated for this row, since every id is looked
     * up in convertView, and an id missing from that layout leaves its field null.
     */
    public FeedViewHolder(FeedAdapter adapter, int viewType, View convertView) {
        this.adapter = adapter;
        if (adapter.shouldShowHeader(viewType)) {
            this.avatarImage = (CircleImageView) convertView.findViewById(R.id.ivAvatar);
            this.nameText = (TextView) convertView.findViewById(R.id.tvName);
            this.levelText = (TextView) convertView.findViewById(R.id.tvLevel);
            this.timeText = (TextView) convertView.findViewById(R.id.tvTime);
            this.locationText = (TextView) convertView.findViewById(R.id.tvLocation);
            this.diggText = (TextView) convertView.findViewById(R.id.tvDigg);
            this.commentText = (TextView) convertView.findViewById(R.id.tvComment);
            this.repostText = (TextView) convertView.findViewById(R.id.tvRepost);
            this.shareImage = (ImageView) convertView.findViewById(R.id.ivShare);
            this.bottomLayout = (LinearLayout) convertView.findViewById(R.id.layoutBottom);
            this.reSendText = (TextView) convertView.findViewById(R.id.tvReSend);
            this.deleteText = (TextView) convertView.findViewById(R.id.tvDelete);
            this.sendFailView = convertView.findViewById(R.id.feed_send_fail_v);
            this.itemDivider = convertView.findViewById(R.id.itemDivider);
            this.diggListLayout = (LinearLayout) convertView.findViewById(R.id.llDiggList);
        }
        // Cases fall through so that each type also binds the views of the simpler types below it
        switch (viewType) {
            // Type 0 binds nothing from the layout and only creates a View that has no parent.
            case 0:
                this.emptyView = new View(adapter.activity);
                break;
            // Types 3 and 26 bind the title, content and news layout. They then fall into type 2
            // for the single picture and into type 1 for the link-aware text view.
            case 3:
            case 26:
                this.titleText = (TextView) convertView.findViewById(R.id.tvTitle);
                this.contentText = (TextView) convertView.findViewById(R.id.tvContent);
                this.newsContentLayout = (LinearLayout) convertView.findViewById(R.id.llNewsContent);
            // Type 2 adds one picture to the text of type 1, while type 1 alone binds just the
            // text view.
            case 2:
                this.pictureImage = (ImageView) convertView.findViewById(R.id.ivPicture);
            case 1:
                this.textView = (TextView) convertView.findViewById(R.id.tvText);
                this.textView.setMovementMethod(LinkTouchMethod.getInstance());
                break;
            // Types 4 to 9 bind viewType minus 3 pictures. For example, type 9 enters at
            // pictureImage6 and falls through to pictureImage, six images in all, while type 7
            // starts at pictureImage4 and binds four.
            case 9:
                this.pictureImage6 = (ImageView) convertView.findViewById(R.id.ivPicture6);
            case 8:
                this.pictureImage5 = (ImageView) convertView.findViewById(R.id.ivPicture5);
            case 7:
                this.pictureImage4 = (ImageView) convertView.findViewById(R.id.ivPicture4);
            case 6:
                this.pictureImage3 = (ImageView) convertView.findViewById(R.id.ivPicture3);
            case 5:
                this.pictureImage2 = (ImageView) convertView.findViewById(R.id.ivPicture2);
            // Every multi-picture type ends here, binding the first picture and the link-aware
            // text view exactly once.
            case 4:
                this.pictureImage = (ImageView) convertView.findViewById(R.id.ivPicture);
                this.textView = (TextView) convertView.findViewById(R.id.tvText);
                this.textView.setMovementMethod(LinkTouchMethod.getInstance());
                break;
            // Types 27 and 28 put ivAdImage into pictureImage and look up itemDivider from their
            // own layout even when the header block already did.
            case 27:
                this.pictureImage = (ImageView) convertView.findViewById(R.id.ivAdImage);
                this.itemDivider = convertView.findViewById(R.id.itemDivider);
                break;
            // Type 28 stores tvGoodName in textView and adds the digg number text. Here textView
            // gets no LinkTouchMethod.
            case 28:
                this.pictureImage = (ImageView) convertView.findViewById(R.id.ivAdImage);
                this.textView = (TextView) convertView.findViewById(R.id.tvGoodName);
                this.diggNumberText = (TextView) convertView.findViewById(R.id.tvDiggNumber);
                this.itemDivider = convertView.findViewById(R.id.itemDivider);
                break;
            // Unlisted types keep only whatever views the header block bound.
            default:
                break;
        }
    }
}
