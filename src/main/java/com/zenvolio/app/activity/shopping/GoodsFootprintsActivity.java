/*
 * Lists the user's recently viewed products for one interest and role, ten per page, with pull to
 * refresh, load more and a clear-all action. onCreate reads the interest and role ids, sets up the
 * footer, adapter and listeners, then requests the first page. showFirstPage replaces the list and
 * sets pageNum to 2; each later page goes through loadNextPage and appendPage, which increments
 * pageNum, and updateFooterState decides from page size whether more can be loaded.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.activity.PullRefreshListActivity;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.bean.shopping.GoodsFootprints;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.ClearFootParam;
import com.zenvolio.app.network.restful.request.business.FootprintsParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.glide.GlideTransformation;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsFootprintsActivity extends PullRefreshListActivity implements AdapterView.OnItemClickListener {
    private long interestId;
    private long roleId;
    BaseListAdapter<GoodsFootprints> adapter;
    private int pageNum;
    LoadMoreFooter loadMoreFooter;
    private View emptyView;

    public static Intent createIntent(Activity activity, long interestId, long roleId) {
        Intent intent = new Intent(activity, GoodsFootprintsActivity.class);
        // The extra key is spelled intrest_id; onCreate reads the same spelling, so both must
        // change together.
        intent.putExtra("intrest_id", interestId);
        intent.putExtra("role_id", roleId);
        return intent;
    }

    /**
     * Despite its name this sends the clear-footprints request for the current interest and role;
     * FootprintsDeleteResponseListener handles the result.
     */
    final void initListView(){
        ClearFootParam clearFootParam = new ClearFootParam();
        clearFootParam.setIid(String.valueOf(interestId));
        clearFootParam.setRid(String.valueOf(roleId));
        executeRequest(new ApiRequest(clearFootParam,new FootprintsDeleteResponseListener(this,this),
                new MyResponseErrorListener(this)));
    }

    /**
     * pageNum is raised only after a page arrives, so a failed request asks for the same page
     * again.
     */
    void appendPage(List<GoodsFootprints> lasts) {
        adapter.appendItems(lasts);
        adapter.notifyDataSetChanged();
        updateFooterState(lasts);
        pageNum++;
    }

    /**
     * Always asks for page 1 of size 10, as the first load does; the flag decides whether the
     * request shows a progress bar.
     */
    void loadFootprints(boolean settingProgressBarEnable) {
        FootprintsParam footprintsParam = new FootprintsParam();
        footprintsParam.setIid(String.valueOf(interestId));
        footprintsParam.setRid(String.valueOf(roleId));
        footprintsParam.setPageSize(10);
        footprintsParam.setPageNumber(1);
        ApiRequest footprintsApiRequest = new ApiRequest(footprintsParam,
                new FootprintsResponseListener(this, this),
                new FootprintsErrorListener(this, this));
        executeRequest(footprintsApiRequest, settingProgressBarEnable);
    }

    /**
     * pageNum is 2 after the first page, so the first load-more asks for page 2, then 3 after
     * appendPage, and so on.
     */
    final void loadNextPage(){
        FootprintsParam footprintsParam = new FootprintsParam();
        footprintsParam.setIid(String.valueOf(interestId));
        footprintsParam.setRid(String.valueOf(roleId));
        footprintsParam.setPageSize(10);
        footprintsParam.setPageNumber(pageNum);
        ApiRequest footprintsApiRequest = new ApiRequest(footprintsParam,
                new FootprintsLoadResponseListener(this, this),
                new FootprintsErrorResponseListener(this,this));
        executeRequest(footprintsApiRequest, false);
    }

    GlideTransformation imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.my_spoor_title));
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        loadMoreFooter = new LoadMoreFooter(this);
        // The footer starts at its end state so load-more does not fire before the first page has
        // been shown.
        loadMoreFooter.setState(ViewState.TheEnd);
        listView.getRefreshableView().addFooterView(loadMoreFooter.getView());
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        listView.setOnLastItemVisibleListener(new FootprintsRefreshListener(this));
        adapter = new FootprintsAdapter(this, this, new ArrayList<GoodsFootprints>());
        listView.setAdapter(adapter);
        emptyView = ErrorViewUtils.createEmptyView(getLayoutInflater(), R.drawable.page_null_icon_shopping_footprint,
                getString(R.string.empty_good_foot));
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new FootprintsLoadMoreListener(this));
        imageLoader = new GlideTransformation(Glide.get(this).getBitmapPool(),
                (int) getResources().getDimension(R.dimen.good_ru_16px));
        loadFootprints(true);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ListAdapter adapter = (ListAdapter) adapterView.getAdapter();
        GoodsFootprints bean = (GoodsFootprints) adapter.getItem(position);
        // Only status 1 opens the detail screen; every other status, or a null item, shows the
        // sold-out toast.
        if (bean != null && bean.getStatus() == 1) {
            try {
                startActivity(GoodDetailActivity.createIntent(this, bean.getId()));
            } catch (Exception e) {
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.goods_soldout));
        }
    }

    /**
     * The clear button is hidden for an empty list, and the empty view is attached only now so it
     * does not flash before the first response.
     */
    final void showFirstPage(List<GoodsFootprints> footprints){
        if (footprints.size()==0){
            setNavigationRightTextVisible(false);
        } else {
            setNavigationRightText(getString(R.string.clear_spoor));
        }
        listView.setEmptyView(emptyView);
        adapter.setItems(footprints);
        adapter.notifyDataSetChanged();
        updateFooterState(footprints);
        pageNum = 2;
    }

    private void updateFooterState(List<GoodsFootprints> lasts) {
        // A page shorter than the page size of 10 marks the end, e.g. 7 items; a full last page of
        // 10 stays idle and the next request, returning 0, ends it.
        if (lasts.size() < 10) {
            loadMoreFooter.setStateDelayed(ViewState.TheEnd, 300);
        } else {
            loadMoreFooter.setState(ViewState.Idle);
        }
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        // Confirmation before clearing: cancel only dismisses, and the second button's listener
        // gets the dialog to dismiss as well as this activity.
        final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(this);
        textButtonsDialog.setHeadText(getString(R.string.clear_spoor));
        textButtonsDialog.setTitleText(getString(R.string.clear_spoor_alert));
        textButtonsDialog.addTextButton(getString(R.string.cancel), new DismissDialogListener(this,textButtonsDialog));
        textButtonsDialog.addTextButton(getString(R.string.clear_spoor),
                new DismissAndRefreshListener(this,textButtonsDialog));
    }

}
