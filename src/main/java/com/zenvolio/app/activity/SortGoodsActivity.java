/*
 * Two-pane goods browser with a category list on the left and a content list on the right.
 * initViews creates both adapters, sends a goods request for type id 0 and selects the first
 * category. onCreate then starts an async load of the category list. Tapping a category selects it
 * and starts two loads for its type id: an async sub-type task and a network goods request.
 * Responses and errors go to listener objects that receive this activity.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.homepage.SearchGoodsTypeParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.List;

public class SortGoodsActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

    SortCategoryAdapter goodsTypeAdapter;
    SortContentAdapter goodsContentAdapter;
    List<SearchGoodsTypeBean> typeList;
    /**
     * Screen width minus 100 dp. For example, a 1080 px screen at density 3 gives 1080 − 300 = 780
     * px.
     */
    int contentWidth; //内容区域的宽度

    private void initViews() {
        ListView categoryLv = (ListView) findViewById(R.id.sort_list);
        goodsTypeAdapter = new SortCategoryAdapter(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.start_search).setOnClickListener(this);
        findViewById(R.id.tv_search_edit).setOnClickListener(this);
        categoryLv.setAdapter(goodsTypeAdapter);
        categoryLv.setOnItemClickListener(this);

        ListView contentLv = (ListView) findViewById(R.id.sort_content);
        goodsContentAdapter = new SortContentAdapter(this);
        contentLv.setAdapter(goodsContentAdapter);

        // Initial request uses type id 0 before any category is tapped.
        loadGoods(0L);
        if (goodsTypeAdapter != null) {
            goodsTypeAdapter.setSelectedIndex(0);
        }

        contentWidth = getResources().getDisplayMetrics().widthPixels - ScreenUtils.dpToPx(100.0F);
    }

    /**
     * Builds the request from the current user role for bindIid (interest id and role id) plus the
     * type id. pid is also passed to the response listener along with the activity.
     */
    final void loadGoods(long pid) {
        SearchGoodsTypeParam param = new SearchGoodsTypeParam();
        param.setIid(String.valueOf(AppApplication.getCurrentUserRole(bindIid).getInterestId()));
        param.setRid(String.valueOf(AppApplication.getCurrentUserRole(bindIid).getId()));
        param.setTypeId(String.valueOf(pid));

        GoodsTypeResponseListener listener = new GoodsTypeResponseListener(this, this, pid);
        GoodsTypeErrorListener errorListener = new GoodsTypeErrorListener(this, this);
        ApiRequest request = new ApiRequest(param, listener, errorListener);
        executeRequest(request);
    }

    private void loadGoodsTypes() {
        // Category loading runs as an async task through CommonUtils, separate from the network
        // request in loadGoods.
        CommonUtils.executeAsyncTask(new LoadGoodsTypesTask(this));
    }

    private void loadGoodsOfType(long typeId) {
        CommonUtils.executeAsyncTask(new LoadSubGoodsTypesTask(this, typeId));
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen, and both search controls open the search screen. Other ids go to
        // the base class.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_search_edit:
            case R.id.start_search:
                startActivity(new Intent(this, SearchGoodsActivity.class));
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(false);
        setContentView(R.layout.activity_sort_goods);
        initViews();
        loadGoodsTypes();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A null item or adapter skips the tap with no selection change and no loading.
        SearchGoodsTypeBean type = (SearchGoodsTypeBean) adapterView.getItemAtPosition(position);
        if (goodsTypeAdapter != null && type != null) {
            goodsTypeAdapter.setSelectedIndex(position);
            // One tap starts two independent loads for the same type id, and they may complete in
            // either order.
            loadGoodsOfType(type.getType_id());
            loadGoods(type.getType_id());
        }
    }
}
