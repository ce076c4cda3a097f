/*
 * Holds the views of one row in the article editor list and wires their clicks to small listener
 * classes. The constructor looks up only the views in the given type's layout: text for title and
 * text rows, image and location for image and video rows, the four add texts for the footer, and
 * the add, delete, edit and location icons for every non-footer row. Fields a type does not use
 * stay null, so code must check the view type before touching them.
 */
package com.zenvolio.app.notes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.bean.outdoors.ArticleContent;
import com.zenvolio.app880.R;

class ItemViewHolder extends RecyclerView.ViewHolder {

    TextView textView;
    ImageView imageView;
    TextView locationText;
    ImageView addIcon;
    TextView addImageText;
    TextView addVideoText;
    ImageView locationIcon;
    private TextView addTitleText;
    private TextView addWordsText;
    private ImageView editIcon;
    private ImageView deleteIcon;
    /**
     * The adapter whose items, activity and notify methods the listeners reach through this
     * holder.
     */
    final WriteArticleAdapter adapter;

    // view types: 0 title, 1 text, 2 image, 3 video, 4 footer with add buttons
    public ItemViewHolder(WriteArticleAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;

        if (viewType == ArticleContent.TYPE_TITLE
                || viewType == ArticleContent.TYPE_WORDS) {
            textView = (TextView) itemView.findViewById(R.id.textView);
        }
        if (viewType == ArticleContent.TYPE_IMAGE
                || viewType == ArticleContent.TYPE_VIDEO) {
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            locationText = (TextView) itemView.findViewById(R.id.locationTv);
        }
        // Image rows open a preview on tap and video rows play the video. Both use imageView,
        // which the block above has just set.
        if (viewType == ArticleContent.TYPE_IMAGE) {
            imageView.setOnClickListener(new PreviewClickListener(this, adapter));
        }
        if (viewType == ArticleContent.TYPE_VIDEO) {
            imageView.setOnClickListener(new VideoPreviewListener(this, adapter));
        }
        if (viewType == 4) {
            addTitleText = (TextView) itemView.findViewById(R.id.addTitleTv);
            addWordsText = (TextView) itemView.findViewById(R.id.addWordsTv);
            addImageText = (TextView) itemView.findViewById(R.id.addImageTv);
            addVideoText = (TextView) itemView.findViewById(R.id.addVideoTv);

            // Listeners are made once per holder and read getAdapterPosition when clicked, so they
            // keep working after rows move.
            addTitleText.setOnClickListener(new AddTitleListener(this, adapter));
            addWordsText.setOnClickListener(new AddWordsListener(this, adapter));
            addImageText.setOnClickListener(new AddImageListener(this, adapter));
            addVideoText.setOnClickListener(new AddVideoListener(this, adapter));
        }

        // Every non-footer layout must contain addIv, deleteIv, editIv and locationIv, because the
        // listeners are set without a null check.
        if (viewType != 4) {
            addIcon = (ImageView) itemView.findViewById(R.id.addIv);
            deleteIcon = (ImageView) itemView.findViewById(R.id.deleteIv);
            editIcon = (ImageView) itemView.findViewById(R.id.editIv);
            locationIcon = (ImageView) itemView.findViewById(R.id.locationIv);

            addIcon.setOnClickListener(new AddToggleListener(this, adapter));
            deleteIcon.setOnClickListener(new DeleteClickListener(this, adapter));
            editIcon.setOnClickListener(new EditClickListener(this, adapter));
            locationIcon.setOnClickListener(new LocationClickListener(this, adapter));
        }

    }
}
