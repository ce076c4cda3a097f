/*
 * Lets the user review each goods in an order that hasn't been reviewed yet. onCreate reads the
 * ids and fetches the order detail through OrderCommentDetailListener. populateGoods builds one
 * row per goods whose status is 0, reading the order field. On submit, uploadImages reuses URLs
 * already in uploadedImageUrls and compresses the remaining local images; uploadOssImage uploads
 * files by index, and submitComment posts the review. removeGoodsItem then drops the row, marks
 * the goods status 1 and, once no rows remain, sets the order status 7. finish returns the updated
 * order as the result.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GoodsCommentContent;
import com.zenvolio.app.bean.shopping.Goods;
import com.zenvolio.app.bean.shopping.Order;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.IndentCommentParam;
import com.zenvolio.app.network.restful.request.business.IndentDetailParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.JsonValueJoiner;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.bitmap.BitmapCompressor;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class OrderCommentActivity extends NavigationBarActivity {

    private long roleId;
    private long interestId;
    private long indentId;
    private int imageSize;
    LinearLayout commentContainer;
    /**
     * One entry per goods still to review, each holding its row view and image adapter;
     * populateGoods rebuilds it.
     */
    private List<OrderCommentGoodsItem> items;
    /**
     * populateGoods reads this field rather than its parameter, so it must be set first. finish
     * returns it with the statuses removeGoodsItem changed.
     */
    Order order;
    /**
     * Maps a local image path to its uploaded URL. uploadImages only reads it; paths found here
     * are submitted without being uploaded again.
     */
    HashMap<String, String> uploadedImageUrls;

    private GlideTransformation imageLoader;
    /**
     * onActivityResult appends picked images to whatever adapter this holds, so it must be set
     * before the picker returns with request code 100.
     */
    OrderCommentImageAdapter imageAdapter;

    public static Intent createIntent(Activity activity, long iid, long rid, long indent_id) {
        Intent intent = new Intent(activity, OrderCommentActivity.class);
        intent.putExtra("intrest_id", iid);
        intent.putExtra("role_id", rid);
        intent.putExtra("indent_id", indent_id);
        return intent;
    }

    /**
     * Removes the first row whose goods id matches, both from the container and from items;
     * iterator.remove avoids a ConcurrentModificationException. Setting status 1 keeps the goods
     * out of any later populateGoods pass, which lists only status 0.
     */
    private void removeGoodsItem(long goodsId) {
        Iterator<OrderCommentGoodsItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            OrderCommentGoodsItem item = iterator.next();
            if (item.goods.getGoodsId() == goodsId) {
                commentContainer.removeView(item.view);
                item.goods.setStatus(1);
                iterator.remove();
                break;
            }
        }
        // Once the last row is gone, the order is marked 7 and the hint is shown; finish then
        // hands that order back.
        if (items != null && items.size() != 0) {
            findViewById(R.id.hint).setVisibility(View.GONE);
        } else {
            findViewById(R.id.hint).setVisibility(View.VISIBLE);
            order.setStatus(7);
        }
    }

    /**
     * Splits the paths into already-uploaded and new ones. For example, paths [a, b, c] with b in
     * uploadedImageUrls give ossImages [urlB] and newPaths [a, c]; only a and c are compressed,
     * and the compress callback carries ossImages forward.
     */
    void uploadImages(final long orderId, final long goodsId, final String content,
                              final int score, final int isAnonymous, final List<String> paths, final String property) {
        showProgress();
        LogHelper.log("OrderCommentActivity", "uploadImage");
        // Works on a copy, so removing cached paths leaves the caller's list unchanged.
        ArrayList<String> newPaths = new ArrayList<>(paths);
        final ArrayList<String> ossImages = new ArrayList<>();
        Iterator<String> iterator = newPaths.iterator();
        while (iterator.hasNext()) {
            String path = iterator.next();
            String ossImage = uploadedImageUrls.get(path);
            if (ossImage != null) {
                ossImages.add(ossImage);
                iterator.remove();
            }
        }

        // When every path was cached, the comment is posted directly with no compression or
        // upload.
        if (newPaths.size() == 0) {
            submitComment(orderId, goodsId, property, ossImages, content, score, isAnonymous);
        } else {
            String[] imgs = new String[newPaths.size()];
            BitmapCompressor.compressAsync(newPaths.toArray(imgs),
                    new OrderCommentCompressCallback(this, ossImages, orderId, goodsId, content, score,
                            isAnonymous, property));
        }

    }

    /**
     * Builds the request from the current role for bindIid, not from the interestId and roleId
     * fields. The text and image URLs are serialized into JSON content; score is sent as type and
     * isAnonymous as isSync. Passing goodsId to the listener tells it which row the response
     * belongs to.
     */
    void submitComment(long orderId, long goodsId, String content, List<String> ossImages,
                               String property, int score, int isAnonymous) {
        IndentCommentParam param = new IndentCommentParam();
        UserRole role = AppApplication.getCurrentUserRole(bindIid);
        param.setIid(String.valueOf(role.getInterestId()));
        param.setRid(String.valueOf(role.getId()));
        param.setImgPath(role.getImgPath());
        param.setName(role.getNickname());
        param.setIndentId(orderId);
        param.setGoodsId(goodsId);
        param.setProperty(property);
        param.setIsShow(1);
        param.setType(score);
        param.setIsSync(isAnonymous);

        GoodsCommentContent commentContent = new GoodsCommentContent();
        commentContent.setText(content);
        // A null list leaves the image field unset, so the JSON carries text only.
        if (ossImages != null) {
            commentContent.setImage(ossImages);
        }

        param.setContent(JsonUtils.toJson(commentContent));

        executeRequest(new ApiRequest(param, new OrderCommentSubmitListener(this, this, goodsId), new MyResponseErrorListener(this)));
    }

    void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    // Accessors used by the listener and task classes of this screen.
    static void callRemoveGoodsItem(OrderCommentActivity activity, long goodsId) {
        activity.removeGoodsItem(goodsId);
    }

    static void callUploadImages(OrderCommentActivity activity, long orderId, long goodsId, String content,
                                 int score, int isAnonymous, List<String> paths, String property) {
        activity.uploadImages(orderId, goodsId, content, score, isAnonymous, paths, property);
    }

    static void callSubmitComment(OrderCommentActivity activity, long orderId, long goodsId, String content,
                                  List<String> ossImages, String property, int score, int isAnonymous) {
        activity.submitComment(orderId, goodsId, content, ossImages, property, score, isAnonymous);
    }

    static void callRunAsync(OrderCommentActivity activity, String key, String json) {
        activity.runAsync(key, json);
    }

    /**
     * Uploads srcFiles[index] under a key generated from the current role id, so index must lie
     * within srcFiles. The callback gets the index, both arrays and ossImages to carry on from
     * there. cancelTaskOnDestroy ties the upload to this activity's lifetime.
     */
    final void uploadOssImage(final String[] paths, final String[] srcFiles,
                              final int index, final ArrayList<String> ossImages, final long orderId, final long goodsId,
                              final String content, final int score, final int isAnonymous, final String property) {
        long userId = AppApplication.getLoginUserId();
        String datePath = CommonUtils.generateUniqueKey(AppApplication.getCurrentUserRole(bindIid).getId());
        cancelTaskOnDestroy(
                OSSManager.uploadFile(userId, 2, srcFiles[index], datePath, new OrderCommentUploadCallback(this, paths, index, ossImages, srcFiles,
                        orderId, goodsId, content, score, isAnonymous, property)));
    }

    /**
     * Fetches the order using the ids from the intent; the -1 fallbacks are sent as they are.
     */
    private void loadIndentDetail() {
        IndentDetailParam param = new IndentDetailParam();
        param.setIid(String.valueOf(interestId));
        param.setRid(String.valueOf(roleId));
        param.setId(String.valueOf(indentId));
        executeRequest(new ApiRequest(param, new OrderCommentDetailListener(this, this), new MyResponseErrorListener(this)));
    }

    final void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    static void callShowView(OrderCommentActivity activity, View view) {
        activity.showView(view);
    }

    static void callPopulateGoods(OrderCommentActivity activity, Order order) {
        activity.populateGoods(order);
    }

    /**
     * Only goods with status 0 get a row, so reviewed goods never reappear.
     */
    void populateGoods(Order order) {
        items = new ArrayList<>();
        for (Goods goods : this.order.getProperty()) {
            if (goods.getStatus() == 0) {
                OrderCommentGoodsItem item = new OrderCommentGoodsItem(this);
                item.orderId = this.order.getId();
                item.goods = goods;
                items.add(item);
            }
        }

        // Built before the rows below, because each createItemView uses it for the rounded
        // thumbnail.
        imageLoader = new GlideTransformation(Glide.get(this).getBitmapPool(),
                (int) getResources().getDimension(R.dimen.good_ru_16px));
        commentContainer = (LinearLayout) findViewById(R.id.ll_good_comment);
        for (int i = 0; i < items.size(); i++) {
            OrderCommentGoodsItem item = items.get(i);
            View view = createItemView(item);
            commentContainer.addView(view);
        }
        // items is always non-null here, so the hint depends only on whether any goods qualified.
        if (items == null || items.size() == 0) {
            findViewById(R.id.hint).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.hint).setVisibility(View.GONE);
        }
    }

    /**
     * Passes the key and JSON to OrderCommentSaveTask through the shared async executor.
     */
    void runAsync(String key, String json) {
        CommonUtils.executeAsyncTask(new OrderCommentSaveTask(this, key, json));
    }

    /**
     * Reuses item.adapter when present, so picked images survive rebuilding the row. The view is
     * stored on the item so removeGoodsItem can take it out of the container later.
     */
    public View createItemView(final OrderCommentGoodsItem item) {
        final View view = getLayoutInflater().inflate(R.layout.item_order_comment_list, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_comment = (TextView) view.findViewById(R.id.tv_comment);
        final LinearLayout llComment = (LinearLayout) view.findViewById(R.id.ll_comment);
        final GridView gridView = (GridView) view.findViewById(R.id.gridview);
        final EditText commentView = (EditText) view.findViewById(R.id.et_comment);
        Button resetView = (Button) view.findViewById(R.id.btn_comment);
        final TextView tvProperty = (TextView) view.findViewById(R.id.tv_property);
        ImageView ivGood = (ImageView) view.findViewById(R.id.iv_good);
        final TextView syncView = (TextView) view.findViewById(R.id.tv_is_sync);
        final TextView tvCommentCount = (TextView) view.findViewById(R.id.tv_comment_count);
        tv_title.setText(item.goods.getGoodsName());
        tvProperty.setText(JsonValueJoiner.joinJsonValues(item.goods.getProperty(), "  "));
        Glide.with(this)
                .load(CommonUtils.transformImageUrl(item.goods.getImage(), imageSize, imageSize)).placeholder(R.drawable.placeholder_rounded_corners_16px)
                .bitmapTransform(imageLoader).into(ivGood);
        // Rows start collapsed, so the toggle shows the expand label and down arrow.
        setExpandLabel(tv_comment, false);

        if (item.adapter == null) {
            item.adapter = new OrderCommentImageAdapter(this, this, new ArrayList<String>());
        }
        gridView.setAdapter(item.adapter);

        syncView.setOnClickListener(new SyncClickListener(this));

        view.findViewById(R.id.ll_item).setOnClickListener(new OrderCommentGoodsClickListener(this, item));

        commentView.addTextChangedListener(new CommentTextWatcher(this, tvCommentCount));

        tv_comment.setOnClickListener(new OrderCommentToggleClickListener(this, llComment, tv_comment));

        resetView.setOnClickListener(new OrderCommentSubmitClickListener(this, item, commentView, syncView));

        item.view = view;
        return view;
    }

    /**
     * Every finish goes through here, so the caller always gets RESULT_OK with the order, updated
     * or not.
     */
    public void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("indent", order);
        setResult(RESULT_OK, intent);
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so setBounds to the intrinsic
     * size is needed; without it the arrow would have zero size.
     */
    public void setExpandLabel(TextView view, boolean isExpand) {
        if (isExpand) {
            view.setText("收起");
            Drawable drawable = getResources().getDrawable(R.drawable.store_order_up);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            view.setCompoundDrawablePadding(ScreenUtils.dpToPx(8.0F));
            view.setCompoundDrawables(null, null, drawable, null);
        } else {
            view.setText("评价");
            Drawable drawable = getResources().getDrawable(R.drawable.store_order_down);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            view.setCompoundDrawablePadding(ScreenUtils.dpToPx(8.0F));
            view.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void finish() {
        // The result must be set before super.finish for it to reach the caller.
        returnResult();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the image picker, which returns its selection in the
        // "extra_multiple_images_path" array.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                String[] paths = data.getStringArrayExtra("extra_multiple_images_path");
                imageAdapter.appendItems(Arrays.asList(paths));
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before loadIndentDetail, because uploadImages reads it on any later submit.
        uploadedImageUrls = new HashMap<>();
        setNavigationTitle("评价晒单");
        setContentView(R.layout.activity_business_order_comment);
        findViewById(R.id.content).setVisibility(View.GONE);
        interestId = getIntent().getLongExtra("intrest_id", -1L);
        roleId = getIntent().getLongExtra("role_id", -1L);
        indentId = getIntent().getLongExtra("indent_id", -1L);
        loadIndentDetail();
        // Pixel size used for both the width and height passed to transformImageUrl for each row's
        // thumbnail.
        imageSize = (int) getResources().getDimension(R.dimen.good_image);
    }
}
