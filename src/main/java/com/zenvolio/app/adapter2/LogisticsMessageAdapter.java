/*
 * Shows business messages in a list, one row per message, with the read state setting the colours.
 * getView inflates a row and stores a LogisticsMessageHolder in its tag only when no view is
 * recycled. bindView then fills that holder from the message at the given position. One
 * rounded-corner transformation is built in the constructor and shared by every image load.
 */
package com.zenvolio.app.adapter2;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app880.R;

import java.util.List;

public class LogisticsMessageAdapter extends BaseListAdapter<BusinessMessage> {

    /**
     * Built once from the good_ru_16px dimension, so each bind reuses it instead of creating a new
     * transformation.
     */
    private final GlideTransformation roundedTransform;

    public LogisticsMessageAdapter(Context context, List<BusinessMessage> messages) {
        super(context, messages);
        roundedTransform = new GlideTransformation(context,(int)context.getResources().getDimension(R.dimen.good_ru_16px));
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating against the parent with attachToRoot false keeps the row's layout
            // parameters and leaves attaching the row to the list.
            view = inflater.inflate(R.layout.item_logistics_msg,
                    viewGroup, false);
            view.setTag(new LogisticsMessageHolder(this, view));
        }
        bindView(position, (LogisticsMessageHolder) view.getTag());
        return view;
    }

    /**
     * Expects a holder made by getView. Visibility, colours and the image filter are set in both
     * branches, because the holder may still show another message.
     */
    public void bindView(int position, LogisticsMessageHolder holder)  {
        BusinessMessage model = getItem(position);
        holder.title.setText(model.getTitle());
        holder.desc.setText(model.getDesc());
        // INVISIBLE keeps the id view's space reserved in the row even when there is no id to
        // show.
        if (TextUtils.isEmpty(model.getBusinessDetailId())) {
            holder.logisticsId.setVisibility(View.INVISIBLE);
        } else {
            holder.logisticsId.setVisibility(View.VISIBLE);
            holder.logisticsId.setText(model.getBusinessDetailId());
        }
        holder.time.setText(TimeFormat.formatChatTime(model.getTime()));
        // An isRead value of 0 gives black text and a full-colour image. Any other value greys the
        // title and detail and desaturates the image.
        if (model.getIsRead()== 0) {
            holder.title.setTextColor(context.getResources().getColor(R.color.black));
            holder.detail.setTextColor(context.getResources().getColor(R.color.black));
            holder.goodImage.clearColorFilter();
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.business_gray_text));
            holder.detail.setTextColor(context.getResources().getColor(R.color.business_gray_text));
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 makes the colour matrix a greyscale filter.
            matrix.setSaturation(0);
            holder.goodImage.setColorFilter(new ColorMatrixColorFilter(matrix));
        }

        Glide.with(context)
                .load(CommonUtils.transformImageUrlBySize(model.getGoodImg(), 68, 68))
                .placeholder(R.drawable.placeholder_rounded_corners_16px)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{roundedTransform})
                .into(holder.goodImage);
    }
}
