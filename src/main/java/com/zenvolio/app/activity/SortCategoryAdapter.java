/*
 * List adapter for the category column of SortGoodsActivity. It shows each SearchGoodsTypeBean's
 * name in a row and highlights one selected row. The activity supplies the list through
 * setGoodsTypes and moves the highlight through setSelectedIndex, and each setter redraws the
 * list.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app880.R;

import java.util.List;

class SortCategoryAdapter extends BaseAdapter{
    private List<SearchGoodsTypeBean> goodsTypes;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made. The value is not
     * checked against the list size.
     */
    private int selectedIndex = 0;
    final SortGoodsActivity activity;

    SortCategoryAdapter(SortGoodsActivity activity) {
        this.activity = activity;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setGoodsTypes(List<SearchGoodsTypeBean> goodsTypes) {
        this.goodsTypes = goodsTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, before setGoodsTypes is called, shows no rows instead of failing.
        return goodsTypes != null ? goodsTypes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return goodsTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Both branches below therefore set the selected state
        // and the flag visibility, so no highlight carries over from an earlier position.
        if (convertView == null)
            convertView = activity.mLayoutInflater.inflate(R.layout.item_goods_sort, parent, false);
        TextView goodsName = (TextView) convertView.findViewById(R.id.goods_name);
        View flag = convertView.findViewById(R.id.flag);
        if (position == selectedIndex) {
            goodsName.setSelected(true);
            flag.setVisibility(View.VISIBLE);
        } else {
            goodsName.setSelected(false);
            flag.setVisibility(View.GONE);
        }
        goodsName.setText(goodsTypes.get(position).getName());
        return convertView;
    }
}
