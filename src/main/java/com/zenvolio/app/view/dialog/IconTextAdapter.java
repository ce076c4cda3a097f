/*
 * Supplies the item views for CardShareDialog. Each view is a new horizontally centered TextView
 * showing the name from itemNames, with the matching icon from itemIcons drawn above the text.
 */
package com.zenvolio.app.view.dialog;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

class IconTextAdapter extends BaseAdapter {
    final CardShareDialog dialog;

    IconTextAdapter(CardShareDialog cardShareDialog)
    {
        super();
        dialog = cardShareDialog;
    }

    public int getCount()
    {
        // The count comes from itemIcons alone, so itemNames must hold at least as many entries or
        // getView throws.
        return dialog.itemIcons.size();
    }

    public Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    public long getItemId(int position)
    {
        return (long)position;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        // A new view is built on every call; the recycled view passed in is not reused.
        TextView textView = new TextView(dialog.activity);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(dialog.activity.getResources().getColor(R.color.black_pure));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
        textView.setText((CharSequence)dialog.itemNames.get(position));
        Drawable drawable = dialog.activity.getResources().getDrawable(dialog.itemIcons.get(position).intValue());
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawablePadding(ScreenUtils.dpToPx(6F));
        textView.setCompoundDrawables(null, drawable, null, null);
        return textView;
    }
}
