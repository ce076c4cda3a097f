/*
 * Runs the home shop screen: a two-column staggered grid fed by HomeAdapter, four sort tabs, and a
 * copy of the tab bar (rootView3) that ShopScrollListener shows once the grid scrolls past the
 * adapter's footer index. onViewCreated binds the views, then starts both a local background load
 * and a home page request. bindTabs later tags the tabs with sort columns, and tab clicks call
 * loadGoodsBySort, whose listeners page through goods. The package-level listener classes share
 * the fields of this fragment: sortColumn, pageNumber, goods, goodsCache, loadingMore and the
 * praise guards. For this reason, onViewCreated must run before any tab, scroll or praise
 * callback.
 */
package com.zenvolio.app.fragment;

import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvolio.app.adapter.HomeAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.GoodsDetails;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.bean.HomeTypeContent;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.business.PraiseParam;
import com.zenvolio.app.network.restful.request.business.RecommendParam;
import com.zenvolio.app.network.restful.request.homepage.HomeGoodsParam;
import com.zenvolio.app.network.restful.request.homepage.HomePageParam;
import com.zenvolio.app880.R;
import com.garvarel.api.request.PraiseRequest;
import com.garvarel.api.request.PraiseTask;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.GoodsRecommendKeys;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.shop.CryptoUtils;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.WriteRecommWordsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so the left and right buttons of the recommend-words dialog are
 * routed to onClick.
 */
public class HomeShopFragment extends BaseFragment implements View.OnClickListener{
    private TextView shoppingUmredText;
    private RecyclerView shopRecyclerView;
    HomeAdapter shopAdapter;
    StaggeredGridLayoutManager gridLayoutManager;

    /**
     * Keyed by sort column. loadGoodsBySort casts each value to List<GoodsDetails>, and a sort
     * with no entry yields null.
     */
    Map<String, Object> goodsCache = new HashMap<>();
    boolean loadedFlag = false;
    /**
     * Kept so onDestroy can cancel the background load started in loadShopData.
     */
    private AsyncTask loadTask;

    private View onlineTimeView, browseCountView, saleCountView, otherCountView;
    private TextView onlineTimeText, browseCountText, saleCountText, otherCountText;
    /**
     * A second copy of the tab bar, hidden at first. ShopScrollListener makes it visible once the
     * first visible position reaches the footer index.
     */
    View rootView3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater field, not the parameter.
        rootView = this.inflater.inflate(R.layout.fragment_index, container, false);
        // From API 19 on, the status bar height is added to the top padding. For example, a 24 px
        // status bar and 10 px of padding give 34 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int top = CommonUtils.getStatusBarHeight(getActivity());
            rootView.setPadding(rootView.getPaddingLeft(), top + rootView.getPaddingTop(),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null){
            // Passing true lets the running task be interrupted, so its work stops after the
            // fragment is gone.
            loadTask.cancel(true);
        }

        if (localBroadcastManager != null && cartNumberReceiver != null){
            localBroadcastManager.unregisterReceiver(cartNumberReceiver);
        }
    }

    @Override
    public void onResume() {
        if (AppApplication.debugEnabled && shopAdapter != null) {
            shopAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }


    /**
     * Returns the largest last-visible position across the grid's spans. For example, spans at [7,
     * 8] give 8. It returns 0 when the layout manager reports no positions, and -1 before
     * onViewCreated has created the layout manager.
     */
    final int findLastVisiblePosition() {
        int ret = 0;
        if (gridLayoutManager != null) {
            int[] foundPositions = gridLayoutManager.findLastVisibleItemPositions((int[]) null);
            if (foundPositions != null) {
                for (int i : foundPositions) {
                    ret = Math.max(ret, i);
                }
            }
        } else {
            ret = -1;
        }
        return ret;
    }


    private void bindCountViews(View rootView3) {
        onlineTimeView = rootView3.findViewById(R.id.onlineTime);
        browseCountView = rootView3.findViewById(R.id.browseCount);
        saleCountView = rootView3.findViewById(R.id.saleCount);
        otherCountView = rootView3.findViewById(R.id.otherCount);

        onlineTimeText = (TextView) rootView3.findViewById(R.id.onlineTimeTxt);
        browseCountText = (TextView) rootView3.findViewById(R.id.browseCountTxt);
        saleCountText = (TextView) rootView3.findViewById(R.id.saleCountTxt);
        otherCountText = (TextView) rootView3.findViewById(R.id.otherCountTxt);
    }

    /**
     * Tags are cleared along with visibility, so tabs that bindTabs does not fill have null tags
     * and their click listeners send no request.
     */
    private void hideCountViews() {
        onlineTimeView.setVisibility(View.GONE);
        browseCountView.setVisibility(View.GONE);
        saleCountView.setVisibility(View.GONE);
        otherCountView.setVisibility(View.GONE);
        onlineTimeView.setTag(null);
        browseCountView.setTag(null);
        saleCountView.setTag(null);
        otherCountView.setTag(null);
    }

    /**
     * Gives selectTab an empty sort when a tab has no tag, instead of throwing on a null tag.
     */
    private static String tagOrEmpty(View view) {
        return view.getTag() != null ? view.getTag().toString() : "";
    }

    private void deselectAllTabs() {
        onlineTimeView.setSelected(false);
        browseCountView.setSelected(false);
        saleCountView.setSelected(false);
        otherCountView.setSelected(false);
    }

    /**
     * A null or empty list leaves the adapter's current tab types in place.
     */
    void bindTabContents(List<HomeTypeContent> homeTypeContents) {
        if (shopAdapter != null && homeTypeContents != null && homeTypeContents.size() > 0) {
            shopAdapter.setHomeTypes(homeTypeContents);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The copied tab bar stays hidden until the first scroll shows it. Its views must be bound
        // before bindTabClicks attaches listeners to them.
        rootView3 = rootView.findViewById(R.id.item_rootView);
        rootView3.setVisibility(View.GONE);
        bindCountViews(rootView3);
        bindTabClicks();

        shopRecyclerView = (RecyclerView) rootView.findViewById(R.id.shop_list);
        // With no item animator, notifyItemChanged calls from the praise listeners rebind the cell
        // without an animation.
        shopRecyclerView.setItemAnimator(null);
        // Two spans, with orientation 1 (vertical).
        gridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        SpacingItemDecoration itemPaddingDecoration = new SpacingItemDecoration(this, getResources().getDimensionPixelOffset(R.dimen.item_home_recyclerview_verticalSpacing));
        shopRecyclerView.setLayoutManager(gridLayoutManager);
        shopRecyclerView.addItemDecoration(itemPaddingDecoration);
        shopAdapter = new HomeAdapter(activity, this);
        shopRecyclerView.setAdapter(shopAdapter);
        // Drives both the copied-tab-bar visibility and load-more paging.
        shopRecyclerView.setOnScrollListener(new ShopScrollListener(this));

        shoppingUmredText = (TextView) rootView.findViewById(R.id.shopping_umred);
        shoppingUmredText.setVisibility(View.GONE);
        rootView.findViewById(R.id.start_shopping).setVisibility(View.GONE);

        // Both loads start together, and the shown code does not order them.
        loadShopData();
        loadHomePage();

        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter("action_shopping_cart_number_update");
        // Any receiver left from an earlier view is unregistered first, so only one receiver is
        // ever registered.
        if (cartNumberReceiver != null) {
            localBroadcastManager.unregisterReceiver(cartNumberReceiver);
        }
        cartNumberReceiver = new ShoppingCartReceiver(this);
        localBroadcastManager.registerReceiver(cartNumberReceiver, intentFilter);

        // Filled here but kept hidden until HomePageErrorListener shows it. Its retry button hides
        // it again and calls loadHomePage.
        errorPage = (LinearLayout) rootView.findViewById(R.id.error_page);
        errorPage.addView(ErrorViewUtils.createErrorView(inflater,
                R.drawable.re_load,
                "加载失败，请重新加载",
                new RetryClickListener(this),
                "重新加载"));
    }

    /**
     * Stores the task in loadTask before it runs, so onDestroy can cancel it.
     */
    private void loadShopData() {
        loadTask = new LoadHomeDataTask(this);
        CommonUtils.executeAsyncTask(loadTask);
    }

    private void bindTabClicks() {
        onlineTimeView.setOnClickListener(new OnlineTimeClickListener(this));
        browseCountView.setOnClickListener(new BrowseCountClickListener(this));
        saleCountView.setOnClickListener(new SaleCountClickListener(this));
        otherCountView.setOnClickListener(new TabClickListener(this));
    }

    public void scrollToTop() {
        if (gridLayoutManager != null) {
            gridLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * Index 0 to 3 picks one of the four tabs. Any other index clears nothing and sends an empty
     * sort tag to the adapter. The tag comes from bindTabs; a tab that bindTabs left hidden has no
     * tag and sends an empty sort tag too.
     */
    public void selectTab(int index) {
        String sortBy = "";
        if (index == 0) {
            deselectAllTabs();
            onlineTimeView.setSelected(true);
            sortBy = tagOrEmpty(onlineTimeView);
        } else if (index == 1) {
            deselectAllTabs();
            browseCountView.setSelected(true);
            sortBy = tagOrEmpty(browseCountView);
        } else if (index == 2) {
            deselectAllTabs();
            saleCountView.setSelected(true);
            sortBy = tagOrEmpty(saleCountView);
        } else if (index == 3) {
            deselectAllTabs();
            otherCountView.setSelected(true);
            sortBy = tagOrEmpty(otherCountView);
        }
        if (shopAdapter != null) {
            shopAdapter.setSelectedTag(sortBy);
            shopAdapter.setSelectedIndex(index);
        }
    }

    CommonCard card;

    /**
     * buildGoodsCard runs first, so card and goodsId describe this goods before either branch
     * reads them. A null isSeller counts as false.
     */
    public void shareGoods(GoodsDetails goodsDetails) {
        buildGoodsCard(goodsDetails);
        Boolean isSeller = AppApplication.getUserRole(activity.getBindIid()).getIsSeller();
        //如果是卖家身份
        if (CommonUtils.nullToFalse(isSeller)) {
            // The dialog is created once and reused. Its buttons route to this fragment's onClick.
            if (shareInputDialog == null) {
                shareInputDialog = new WriteRecommWordsDialog(activity);
                shareInputDialog.setLeftListener(this);
                shareInputDialog.setRightListener(this);
            }
            if (card != null) {
                // Previously saved words for this goods id fill the box only when it is empty, so
                // text the user already typed is kept.
                if (TextUtils.isEmpty(shareInputDialog.getText())) {
                    shareInputDialog.setText(PreferenceUtil.getString(GoodsRecommendKeys.getRecommendWordsKey(goodsDetails.getId()), ""));
                }
                shareInputDialog.loadImage(card.getCardImage());
                shareInputDialog.show();
            } else {
                CommonUtils.showToast(activity, "数据解析失败");
            }
        } else {
            // Non-sellers share at once with an empty recommendation. If the card could not be
            // built, nothing happens.
            if (card != null) {
                appendGoodsRecommend("");
                CardShareDialog.getInstance().showDialog(activity, card);
            }
        }
    }

    WriteRecommWordsDialog shareInputDialog;

    /**
     * Builds the share card for one goods item. Its click payload has the form
     * {"aid":26,"p":"<pJson text>"}. Because p is nested as a string, not an object,
     * appendGoodsRecommend has to parse it a second time.
     */
    private void buildGoodsCard(GoodsDetails goodsDetails) {
        // Set before the try, so onClick saves and sends recommend words for this goods item.
        goodsId = goodsDetails.getId();
        try {
            String tempGoodsId = CryptoUtils.encryptWithTimestamp(goodsDetails.getId(), AppApplication.getUserRole(activity.getBindIid()).getId());
            card = new CommonCard();
            card.setCardType(0);
            card.setCardTitle(goodsDetails.getName());
            card.setCardImage(goodsDetails.getImage());
            card.setCardDescr("¥ " + goodsDetails.getRealPrice());

            JSONObject pJson = new JSONObject();
            pJson.put("goodsId", tempGoodsId);
            pJson.put("goodsPrice", goodsDetails.getPrice());
            pJson.put("goodsRealPrice", goodsDetails.getRealPrice());
            pJson.put("goodsLikeNumber", goodsDetails.getCheer_count());
            // The liker list is added only when at least one praise exists, so an empty list is
            // never sent.
            if (goodsDetails.getPraises() != null && goodsDetails.getPraises().size() > 0) {
                pJson.put("goodsLikeUserList", new JSONArray(JsonUtils.toJson(goodsDetails.getPraises())));
            }
            JSONObject cardClickJson = new JSONObject();
            try {
                cardClickJson.put("aid", 26);
                cardClickJson.put("p", pJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            card.setCardClick(cardClickJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by praiseGoods and cleared by GoodsPraiseListener or GoodsPraiseErrorListener. It allows
     * only one goods praise request at a time.
     */
    boolean praiseInProgress;

    /**
     * Taps made while a praise is still in flight are dropped silently. The key sent is the goods
     * id as a string.
     */
    public void praiseGoods(GoodsDetails goods, int position) {
        if (!praiseInProgress) {
            praiseInProgress = true;
            PraiseParam param = new PraiseParam();
            param.setIid(AppApplication.getUserRole(activity.getBindIid()).getInterestId());
            param.setRid(AppApplication.getUserRole(activity.getBindIid()).getId());
            param.setKey(String.valueOf(goods.getId()));
            param.setType("1");
            ApiRequest request = new ApiRequest(param,
                    new GoodsPraiseListener(this, getActivity(), goods, position),
                    new GoodsPraiseErrorListener(this, getActivity()));
            sendRequestWithProgress(request, false);
        }
    }

    /**
     * The guard for praiseItem. HomePraiseListener and HomePraiseErrorListener clear it.
     */
    boolean recommendInProgress;

    /**
     * type is sent as the key point. item and position are used only by the success listener to
     * update the cell.
     */
    public void praiseItem(HomeItemContent item, int position, String type) {
        if (!recommendInProgress) {
            recommendInProgress = true;
            PraiseRequest request = new PraiseRequest(AppApplication.getCurrentUser());
            request.setIid(AppApplication.getUserRole(activity.getBindIid()).getInterestId());
            request.setRid(AppApplication.getUserRole(activity.getBindIid()).getId());
            request.setKeyPoint(type);

            PraiseTask task = new PraiseTask(request,
                    new HomePraiseListener(this, getActivity(), item, position),
                    new HomePraiseErrorListener(this, getActivity()));
            sendRequestWithProgress(task, false);
        }
    }

    /**
     * Shows and tags one tab for each content entry, up to four, in order. For example, two
     * entries show the first two tabs, while the last two stay hidden with null tags. An entry
     * list that is null or empty leaves all four tabs hidden.
     */
    public void bindTabs(HomeTypeContent typeContent) {
        hideCountViews();
        if (typeContent.getContent() != null && typeContent.getContent().size() > 0) {
            onlineTimeView.setVisibility(View.VISIBLE);
            onlineTimeView.setTag(typeContent.getContent().get(0).getSortColumn());
            onlineTimeText.setText(typeContent.getContent().get(0).getTitle());
            if (typeContent.getContent().size() > 1) {
                browseCountView.setVisibility(View.VISIBLE);
                browseCountView.setTag(typeContent.getContent().get(1).getSortColumn());
                browseCountText.setText(typeContent.getContent().get(1).getTitle());
                if (typeContent.getContent().size() > 2) {
                    saleCountView.setVisibility(View.VISIBLE);
                    saleCountView.setTag(typeContent.getContent().get(2).getSortColumn());
                    saleCountText.setText(typeContent.getContent().get(2).getTitle());
                    if (typeContent.getContent().size() > 3) {
                        otherCountView.setVisibility(View.VISIBLE);
                        otherCountView.setTag(typeContent.getContent().get(3).getSortColumn());
                        otherCountText.setText(typeContent.getContent().get(3).getTitle());
                    }
                }
            }
        }
    }

    /**
     * Must stay equal to the 20-item full-page threshold in HomeGoodsListener, or paging will stop
     * early or never stop.
     */
    private final int pageSize = 20;
    int pageNumber = 1;
    List<GoodsDetails> goods = new ArrayList<>();
    // receives the delayed load-more message posted by ShopScrollListener
    Handler handler = new RefreshHandler(this);

    /**
     * Sent without the fragment's progress view, because onClick already shows the dialog's own
     * progress. RecommendListener2 and RecommendErrorListener2 hide it.
     */
    public void recommendGoods(String text, long id) {
        RecommendParam param = new RecommendParam();
        param.setIid(AppApplication.getUserRole(activity.getBindIid()).getInterestId().toString());
        param.setRid(AppApplication.getUserRole(activity.getBindIid()).getId().toString());
        param.setContent(text);
        param.setGoodsId(id);

        ApiRequest request = new ApiRequest(param,
                new RecommendListener2(this, activity, text),
                new RecommendErrorListener2(this, activity));
        sendRequest(request);
    }

    /**
     * Parses the nested p string, sets goodsRecommend, and writes both levels back to the card. A
     * second call overwrites the earlier value. If the JSON cannot be parsed, the card stays
     * unchanged.
     */
    final void appendGoodsRecommend(String content) {
        try {
            if (card != null) {
                JSONObject json = new JSONObject(card.getCardClick());
                JSONObject pJson = new JSONObject(json.optString("p"));
                pJson.put("goodsRecommend", content);
                json.put("p", pJson.toString());
                card.setCardClick(json.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The sort most recently requested. HomeGoodsListener compares it with its own sort to drop
     * stale replies.
     */
    String sortColumn;
    /**
     * True while a load-more is pending. ShopScrollListener sets it, and the goods listeners clear
     * it.
     */
    boolean loadingMore;

    /**
     * Uses the current pageNumber, so callers set it first. The tab listeners reset it to 1.
     */
    public void loadGoodsBySort(String sortColumn, boolean showPb) {
        this.sortColumn = sortColumn;
        // Shows any cached list for this sort at once, before the request returns.
        shopAdapter.setGoodsList((List<GoodsDetails>) goodsCache.get(sortColumn));
        HomeGoodsParam param = new HomeGoodsParam();
        param.setRid(AppApplication.getUserRole(activity.getBindIid()).getId() + "");
        param.setIid(AppApplication.getUserRole(activity.getBindIid()).getInterestId() + "");
        param.setPageSize(pageSize + "");
        param.setPageNumber(pageNumber + "");
        param.setSortColum(sortColumn);
        param.setSortType("1");
        ApiRequest request = new ApiRequest(param,
                new HomeGoodsListener(this, getActivity(), sortColumn),
                new GoodsListErrorListener2(this, getActivity()));
        sendRequestWithProgress(request, showPb);
    }

    public void loadHomePage() {
        // With no signed-in user, it returns without a request and without the error page.
        if (AppApplication.getCurrentUser() == null)
            return;
        HomePageParam param = new HomePageParam();
        param.setIid(AppApplication.getUserRole(activity.getBindIid()).getInterestId().toString());
        param.setRoleId(AppApplication.getUserRole(activity.getBindIid()).getId().toString());
        ApiRequest request = new ApiRequest(param, new HomePageListener(this, getActivity()),
                new HomePageErrorListener(this, getActivity()));
        sendRequest(request);
    }

    public void setPageNumber(int pn) {
        this.pageNumber = pn;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBtn:
                String text = shareInputDialog.getText();
                // Rejects text that is empty or only whitespace.
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                    CommonUtils.showToastCenter(activity, "输入的内容不能为空");
                } else {
                    shareInputDialog.showProgress();
                    try {
                        // The words are saved under a key for each goods item, so shareGoods can
                        // fill the box next time.
                        PreferenceUtil.putString(GoodsRecommendKeys.getRecommendWordsKey(goodsId), text);
                        recommendGoods(text, goodsId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Skips the words and shares the card with an empty recommendation.
            case R.id.rightBtn:
                if (card != null) {
                    shareInputDialog.dismiss();
                    appendGoodsRecommend("");
                    CardShareDialog.getInstance().showDialog(activity, card);
                }
                break;
        }
    }

    /**
     * Written by buildGoodsCard and read when the left dialog button is pressed.
     */
    private long goodsId;


    private LocalBroadcastManager localBroadcastManager;
    private ShoppingCartReceiver cartNumberReceiver;

    LinearLayout errorPage;
}
