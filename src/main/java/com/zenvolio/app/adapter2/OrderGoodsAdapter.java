/*
 * Lists the goods of an order being settled: name, sell price, quantity, a line of property values
 * and a rounded image. The adapter keeps the list given to its constructor and reads it directly,
 * so getCount and getView see that list's current contents. getView reuses rows and caches an
 * OrderGoodsHolder in each view tag through getHolder.
 */
package com.zenvolio.app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.network.restful.request.business.OrderSettleResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app880.R;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGoodsAdapter extends BaseAdapter {
    private BaseActivity context;
    private LayoutInflater inflater;
    private List<OrderSettleResponse.GoodsDisplay> goods;

    public OrderGoodsAdapter(BaseActivity context, List<OrderSettleResponse.GoodsDisplay> goods) {
        this.context = context;
        this.goods = goods;
        this.inflater = LayoutInflater.from(context);
    }

    private OrderGoodsHolder getHolder(View view) {
        OrderGoodsHolder holder = (OrderGoodsHolder) view.getTag();
        if (holder == null) {
            holder = new OrderGoodsHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * Gives typed access to the same list, and throws for a position outside it, as List.get does.
     */
    public OrderSettleResponse.GoodsDisplay getGoods(int position) {
        return goods.get(position);
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return getGoods(position);
    }

    /**
     * Every row reports id 0, so items cannot be told apart by id.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_order_confirm, null);
        }
        OrderGoodsHolder holder = getHolder(view);
        OrderSettleResponse.GoodsDisplay model = goods.get(position);
        holder.name.setText(model.getName());
        holder.price.setText("￥ " + NumberFormatter.formatNumber(model.getSellPrice(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
        holder.count.setText("ｘ" + model.getNum());
        // The property string is parsed as a JSON object. Its values are joined in the order
        // keys() yields them, with two spaces between, and the keys themselves are dropped; for
        // example, {"color":"red","size":"L"} yields red and L separated by two spaces.
        if (model.getProperty() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            try {
                JSONObject jsonObject = new JSONObject(model.getProperty());
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    stringBuilder.append(jsonObject.opt(key));
                    if(iterator.hasNext()){
                        stringBuilder.append("  ");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.description.setText(stringBuilder.toString());
        } else {
            // A null property clears the text, so a recycled row does not keep the last item's
            // values.
            holder.description.setText("");
        }
        // A new GlideTransformation, given 5.33dp converted to pixels, is built on every bind.
        Glide.with(context)
                .load(CommonUtils.transformImageUrlBySize(model.getImage(), 68, 68))
                .placeholder(R.drawable.placeholder_rounded_corners_16px)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new GlideTransformation(context, ScreenUtils.dpToPx(5.33f))})
                .into(holder.image);
        return view;
    }
}
