/*
 * Drives a goods list that runs in one of two modes, chosen by the hosting activity. Under
 * GoodsListActivity it loads a category or brand listing at once. Otherwise it first shows hot
 * keywords and search history, and loads goods only after search is called with a keyword. Both
 * modes share pageNumber, sortType and sortColumn: the three sort tabs set them through onClick
 * and selectTab and reload page one, and LoadMoreListener advances them for later pages. Each
 * goods row can open a share dialog whose left button saves and sends recommendation words, and
 * whose right button shares the card that buildShareCard produced.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.adapter.GoodsAdapter;
import com.zenvolio.app.activity.GoodsListActivity;
import com.zenvolio.app.activity.SearchGoodsActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Goods;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.business.RecommendParam;
import com.zenvolio.app.network.restful.request.homepage.SearchGoodsParam;
import com.zenvolio.app.network.restful.request.shop.GoodsAddStoreParam;
import com.zenvolio.app.network.restful.request.shop.GoodsDelStoreParam;
import com.zenvolio.app.network.restful.request.shop.GoodsHotsKeyParam;
import com.zenvolio.app.network.restful.request.shop.GoodsListParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.GoodsRecommendKeys;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.shop.CryptoUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app.view.dialog.WriteRecommWordsDialog;
import com.zenvolio.app.view.label.TagClickListener;
import com.zenvolio.app.view.label.TagItem;
import com.zenvolio.app.view.label.TagListView;
import com.zenvolio.app.view.label.TagView;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the sort tabs, the share dialog buttons and the history
 * footer, and as the item and tag listener for history rows and hot keywords.
 */
public class GoodsSearchFragment extends BaseFragment implements View
        .OnClickListener, AdapterView.OnItemClickListener, TagClickListener {

    private PullToRefreshListView listView;
    View itemRootView;

    View hotHeader;
    private TagListView tagListView;

    private View goodsLayout;

    private final List<TagItem> tagList = new ArrayList<>();

    ListView searchHistory;
    HistoryAdapter2 historyAdapter;

    private View moodsTab;
    private TextView moodsText;
    private View salesTab;
    private TextView salesText;
    private View priceTab;
    private TextView priceText;

    LoadMoreFooter loadMoreView;

    /**
     * Tab whose sort is in effect. It starts as the moods tab, so the first tap on moods flips its
     * direction instead of just applying it.
     */
    private View selectedTab;

    /**
     * Read from the intent in onViewCreated, and -1 when the extra is absent; list requests send
     * these ids only when they are above zero.
     */
    private long typeId;
    private long brandId;


    /**
     * Items per page, requested by both loadGoodsList and searchGoods.
     */
    private final int pageSize = 10;

    List<Goods> goodsList = new ArrayList<>();

    GoodsAdapter goodsAdapter;

    /**
     * 1-based page of the latest request. It is reset to 1 on a new search or tab change and
     * raised by LoadMoreListener.
     */
    int pageNumber = 1;

    /**
     * Sort direction sent with requests: "0" or "1" once a tab is tapped, and empty before that.
     */
    private String sortType = "";

    /**
     * Sort column code sent with requests: "1" or "4" for the moods tab depending on the seller
     * role, "2" for sales and "3" for price; it stays empty until a tab is tapped.
     */
    private String sortColumn = "";

    /**
     * Read by LoadMoreListener, which clears it before asking for the next page so that one scroll
     * cannot request the same page twice.
     */
    boolean hasNextPage;

    private View brandView;
    ImageView brandImg;

    /**
     * Current search text. In search mode an empty keyword blocks tab clicks and paging.
     */
    String keyword;

    WriteRecommWordsDialog cardDialog;

    /**
     * Share card for the goods shown in the share dialog; showShareDialog rebuilds it, and
     * putRecommendTag edits it before sharing.
     */
    CommonCard card;
    /**
     * Id of the goods last passed to showShareDialog, used as the key for saved recommendation
     * words.
     */
    private long goodsId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.fragment_goods_list, container, false);
        return rootView;
    }

    View footerView;
    /**
     * Adds the clear-history footer at most once: the view is inflated and wired on first use and
     * reused afterwards, and the count check keeps repeated calls from stacking duplicates.
     */
    final void addFooterView() {
        if (footerView == null) {
            footerView = inflater.inflate(R.layout.seacher_home_footer_layout, null, false);
            footerView.findViewById(R.id.foot_txt).setOnClickListener(this);
        }
        if (searchHistory.getFooterViewsCount() == 0) {
            searchHistory.addFooterView(footerView);
        }
    }

    /**
     * Does nothing if the footer was never inflated.
     */
    final void removeFooterView() {
        if (footerView != null) {
            searchHistory.removeFooterView(footerView);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.goods_list);
        itemRootView = rootView.findViewById(R.id.item_rootView);

        brandView = inflater.inflate(R.layout.good_brand_img_layout,null,false);
        brandImg = (ImageView) brandView.findViewById(R.id.brand_img);
        // The brand header, and the load-more footer below, are added before setAdapter, which
        // older ListView versions require.
        listView.getRefreshableView().addHeaderView(brandView);


        itemRootView.setVisibility(View.GONE);
        moodsTab = rootView.findViewById(R.id.moods);
        moodsTab.setOnClickListener(this);
        selectedTab = moodsTab;

        salesTab = rootView.findViewById(R.id.sales);
        salesTab.setOnClickListener(this);

        priceTab = rootView.findViewById(R.id.price);
        priceTab.setOnClickListener(this);

        moodsText = (TextView) rootView.findViewById(R.id.tab_one);
        priceText = (TextView) rootView.findViewById(R.id.price_txt);
        priceText.setTag("1");
        salesText = (TextView) rootView.findViewById(R.id.sales_txt);
        salesText.setTag("0");
        View divider = rootView.findViewById(R.id.layout);
        goodsLayout = rootView.findViewById(R.id.goods_layout);
        loadMoreView = new LoadMoreFooter(getActivity());
        listView.getRefreshableView().addFooterView(loadMoreView.getView());
        // Pull-to-refresh is off, so new pages come only from the last-item listener.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        goodsAdapter = new GoodsAdapter(getActivity(), this);
        listView.setAdapter(goodsAdapter);
        listView.setOnLastItemVisibleListener(new LoadMoreListener(this));

        listView.setOnItemClickListener(new GoodsItemClickListener(this));

        hotHeader = inflater.inflate(R.layout.shop_hot_header_layout, null, false);
        tagListView = (TagListView) hotHeader.findViewById(R.id.tagview);
        tagListView.setOnTagClickListener(this);


        searchHistory = (ListView) rootView.findViewById(R.id.search_history);
        historyAdapter = new HistoryAdapter2(this);
        searchHistory.setAdapter(historyAdapter);
        searchHistory.setOnItemClickListener(this);

        // -1 marks a missing extra.
        typeId = getActivity().getIntent().getLongExtra("extra_type_id", -1);
        brandId = getActivity().getIntent().getLongExtra("extra_brand_id", -1);

        // Seller roles see the first tab labelled as commission, other roles as popularity; in
        // both cases the tag, which stores the direction, starts at "0".
        if (CommonUtils.nullToFalse(AppApplication.getCurrentUserRole(activity.getBindIid())
                .getIsSeller())) {
            moodsText.setText("佣金");
            moodsText.setTag("0");
        } else {
            moodsText.setText("人气");
            moodsText.setTag("0");
        }

        // Listing mode shows the goods area and loads page one now. Search mode hides the brand
        // image and fills in hot keywords and history instead.
        if (getActivity() instanceof GoodsListActivity) {
            goodsLayout.setVisibility(View.VISIBLE);
            divider.setPadding(0, 0, 0, 0);
            itemRootView.setVisibility(View.VISIBLE);
            loadGoodsList(pageNumber);
        } else {
            brandImg.setVisibility(View.GONE);
            loadHotKeys();
            loadSearchHistory();
        }
    }

    /**
     * Builds a listing request from the current role, page, sort state and optional type and brand
     * ids. It passes page == 1 as the progress argument, so only first-page requests set it.
     */
    void loadGoodsList(int page) {
        GoodsListParam param = new GoodsListParam();
        param.setIid(String.valueOf(AppApplication.getCurrentUserRole(activity.getBindIid())
                        .getInterestId()));
        param.setPageNumber(String.valueOf(page));
        param.setPageSize(String.valueOf(pageSize));
        param.setSortType(sortType);
        param.setSortColum(sortColumn);
        param.setRid(String.valueOf(AppApplication.getCurrentUserRole(activity.getBindIid()).getId()));
        if (typeId > 0) {
            param.setTypeId(String.valueOf(typeId));
        }
        if (brandId > 0) {
            param.setBrandId(String.valueOf(brandId));
        }
        sendRequestWithProgress(new ApiRequest(param, new GoodsListListener(this, activity),
                new GoodsListErrorListener(this, activity)), page == 1);
    }

    /**
     * A null or empty keyword hides the item area and clears the list without sending a request;
     * any other keyword restarts paging at page one with the current sort.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        if (TextUtils.isEmpty(this.keyword)) {
            itemRootView.setVisibility(View.GONE);
            if (goodsAdapter != null) {
                goodsAdapter.setGoods(null);
            }
        } else {
            goodsLayout.setVisibility(View.VISIBLE);
            pageNumber = 1;
            searchGoods(keyword, pageNumber);
        }
    }

    /**
     * Sends a hot-keyword request for the current role with the progress argument false.
     */
    private void loadHotKeys() {
        GoodsHotsKeyParam param = new GoodsHotsKeyParam();
        param.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        sendRequestWithProgress(new ApiRequest(param, new HotKeyResponseListener(this,
                getActivity()), new HotKeyErrorListener(this,
                getActivity())), false);
    }

    /**
     * Marks v as the only selected tab and empties the list so rows in the old order disappear. It
     * then reloads from page one: directly in listing mode, or through search in search mode,
     * which resets the page itself.
     */
    private void selectTab(View v) {
        v.setSelected(true);
        if (selectedTab != null && selectedTab != v) {
            selectedTab.setSelected(false);
        }
        selectedTab = v;
        if (goodsAdapter != null) {
            goodsAdapter.setGoods(null);
        }
        if (getActivity() instanceof GoodsListActivity) {
            pageNumber = 1;
            loadGoodsList(pageNumber);
        } else {
            search(keyword);
        }
    }


    /**
     * Sends the typed recommendation words with the goods id; the response listener also receives
     * the words.
     */
    public void loadRecommend(String keyword, long goodsId) {
        RecommendParam param = new RecommendParam();
        param.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId().
                toString());
        param.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId().toString());
        param.setContent(keyword);
        param.setGoodsId(goodsId);
        sendRequest(new ApiRequest(param, new RecommendListener(this, activity, keyword),
                new RecommendErrorListener(this, activity)));

    }

    /**
     * Works like loadGoodsList, but sends the keyword as content and no type or brand ids; again
     * only page one sets the progress argument.
     */
    void searchGoods(String keyword, int page) {
        SearchGoodsParam param = new SearchGoodsParam();
        param.setIid(String.valueOf(AppApplication.getCurrentUserRole(activity.getBindIid())
                .getInterestId()));
        param.setPageNumber(String.valueOf(page));
        param.setPageSize(String.valueOf(pageSize));
        param.setSortType(sortType);
        param.setRid(String.valueOf(AppApplication.getCurrentUserRole(activity.getBindIid())
                .getId()));
        param.setSortColum(sortColumn);
        param.setContent(keyword);
        sendRequestWithProgress(new ApiRequest(param, new SearchGoodsListener(this, activity),
                new SearchGoodsErrorListener(this, activity)), page == 1);
    }

    /**
     * Rebuilds the shared tag list in place. Each word becomes a checked tag whose id is its
     * index, so ["a","b"] gives ids 0 and 1.
     */
    void showHotWords(List<String> list) {
        tagList.clear();
        for (int i = 0; i < list.size(); i++) {
            TagItem item = new TagItem();
            item.setId(i);
            item.setChecked(true);
            item.setTitle(list.get(i));
            item.setBackgroundResId(R.drawable.skin_tag_bg);
            tagList.add(item);
        }
        tagListView.setTags(tagList);
    }

    /**
     * Set before an add or remove request goes out. While it is true, addToStore and
     * removeFromStore return without sending, so only one store change runs at a time.
     */
    boolean storeRequesting;

    public void addToStore(Goods goods) {
        if (!storeRequesting) {
            storeRequesting = true;
            GoodsAddStoreParam param = new GoodsAddStoreParam();
            param.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
            param.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
            param.setId(goods.getId());
            sendRequestWithProgress(new ApiRequest(param, new AddStoreListener(this, getActivity(),
                    goods), new AddStoreErrorListener
                    (this, getActivity())), false);
        }
    }

    public void removeFromStore(Goods goods) {
        if (!storeRequesting) {
            storeRequesting = true;
            GoodsDelStoreParam param = new GoodsDelStoreParam();
            param.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
            param.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
            param.setId(goods.getId());
            sendRequestWithProgress(new ApiRequest(param, new DelStoreListener(this, getActivity(),
                    goods), new GoodsErrorListener
                    (this, getActivity())), false);
        }
    }

    /**
     * The card click JSON keeps its parameters as a string under "p". That string is parsed, given
     * a goodsRecommend entry and written back as a string, so a p of {goodsId: x} becomes
     * {goodsId: x, goodsRecommend: tag}. If "p" is missing, optString gives "", JSONObject rejects
     * it, and the card stays unchanged.
     */
    void putRecommendTag(String tag) {
        try {
            if (card != null) {
                String cardClickStr = card.getCardClick();
                JSONObject cardClick = new JSONObject(cardClickStr);
                String param = cardClick.optString("p");
                JSONObject object = new JSONObject(param);
                object.put("goodsRecommend", tag);
                cardClick.put("p", object.toString());
                card.setCardClick(cardClick.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moods:
                // In search mode with no keyword, tab taps are ignored and icons and sort state
                // stay as they are.
                if (TextUtils.isEmpty(keyword) && !(getActivity() instanceof GoodsListActivity)) {
                    break;
                }
                if (CommonUtils.nullToFalse(AppApplication.getCurrentUserRole(activity.getBindIid())
                        .getIsSeller())) {
                    sortColumn = "1";
                } else {
                    sortColumn = "4";
                }
                // Clears all three arrows first, so only the tab handled below shows one.
                resetSortIcons();
                // Tapping the already selected tab flips its stored direction. Tag "1" becomes
                // sortType "0" with the down icon; anything else becomes "1" with the up icon. The
                // tag keeps the new value.
                if (v == selectedTab) {
                    if (moodsText.getTag().equals("1")) {
                        sortType = "0";
                        moodsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_down, 0);
                        moodsText.setTag(sortType);
                    } else {
                        moodsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_up, 0);
                        sortType = "1";
                        moodsText.setTag(sortType);
                    }
                } else {
                    // Switching to this tab reuses the direction it last had instead of flipping
                    // it. For price, whose tag starts at "1": the first tap sends "1" with the up
                    // icon, a second tap sends "0", and a third sends "1" again.
                    sortType = moodsText.getTag().toString();
                    if (moodsText.getTag().equals("1")) {
                        moodsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_up, 0);
                    } else {
                        moodsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_down, 0);
                    }
                }
                selectTab(v);
                break;
            case R.id.sales:
                if (TextUtils.isEmpty(keyword) && !(getActivity() instanceof GoodsListActivity)) {
                    break;
                }
                resetSortIcons();
                if (v == selectedTab) {
                    if (salesText.getTag().equals("1")) {
                        sortType = "0";
                        salesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_down, 0);
                        salesText.setTag(sortType);
                    } else {
                        salesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_up, 0);
                        sortType = "1";
                        salesText.setTag(sortType);
                    }
                } else {
                    sortType = salesText.getTag().toString();
                    if (salesText.getTag().equals("1")) {
                        salesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_up, 0);
                    } else {
                        salesText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_down, 0);
                    }
                }
                // The column must be set before selectTab, because the reload it starts reads both
                // the column and the direction.
                sortColumn = "2";
                selectTab(v);
                break;
            case R.id.price:
                if (TextUtils.isEmpty(keyword) && !(getActivity() instanceof GoodsListActivity)) {
                    break;
                }
                resetSortIcons();
                if (v == selectedTab) {
                    if (priceText.getTag().equals("1")) {
                        sortType = "0";
                        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_down, 0);
                        priceText.setTag(sortType);
                    } else {
                        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_up, 0);
                        sortType = "1";
                        priceText.setTag(sortType);
                    }
                } else {
                    sortType = priceText.getTag().toString();
                    if (priceText.getTag().equals("1")) {
                        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_up, 0);
                    } else {
                        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                                .skin_store_home_page_down, 0);
                    }
                }
                sortColumn = "3";
                selectTab(v);
                break;
            case R.id.leftBtn:
                String text = cardDialog.getText();
                // Blank or whitespace-only text is refused with a toast, and the early return
                // leaves the dialog open.
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                    CommonUtils.showToastCenter(activity, "输入的内容不能为空");
                    return;
                }
                cardDialog.showProgress();
                try {
                    // The words are saved per goods id before sending, so showShareDialog can
                    // prefill them next time for the same goods.
                    PreferenceUtil.putString(GoodsRecommendKeys.
                            getRecommendWordsKey(goodsId), text);
                    loadRecommend(text , goodsId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rightBtn:
                // Shares without words: the dialog closes, goodsRecommend is set to an empty
                // string in the card, and the share dialog opens with that card. A null card does
                // nothing.
                if (card != null) {
                    cardDialog.dismiss();
                    putRecommendTag("");
                    CardShareDialog.getInstance().showDialog(activity, card);
                }
                break;
            case R.id.foot_txt:
                confirmClearHistory();
                break;
            default:
                break;
        }
    }

    private void resetSortIcons() {
        moodsText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable
                .store_home_page_empty, 0);
        salesText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.store_home_page_empty, 0);
        priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R
                .drawable.store_home_page_empty, 0);
    }

    /**
     * Does nothing if called before onViewCreated has set goodsLayout.
     */
    public void hideGoodsLayout() {
        if (goodsLayout != null) {
            goodsLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The dialog is created once and reused, with this fragment handling both buttons. Saved words
     * are filled in only when the text box is empty, so text the user already typed is kept.
     */
    public void showShareDialog(Goods goods) {
        goodsId = goods.getId();
        if (cardDialog == null) {
            cardDialog = new WriteRecommWordsDialog(getActivity());
            cardDialog.setLeftListener(this);
            cardDialog.setRightListener(this);
        }
        buildShareCard(goods);
        // A null card means buildShareCard never got as far as creating one; a parse-failure toast
        // is shown instead of the dialog.
        if (card != null) {
            if (TextUtils.isEmpty(cardDialog.getText())) {
                cardDialog.setText(PreferenceUtil.getString(GoodsRecommendKeys.
                        getRecommendWordsKey(goodsId), ""));
            }
            cardDialog.loadImage(card.getCardImage());
            cardDialog.show();
        } else {
            CommonUtils.showToast(activity, "数据解析失败");
        }
    }

    /**
     * The goods id is encrypted with a timestamp and the role id before the card is created, so if
     * that throws, the outer catch leaves card as it was. The click JSON nests the popup fields as
     * a string under "p" next to "aid" 26, and putRecommendTag later edits that string.
     */
    private void buildShareCard(Goods goods) {
        try {
            String goodsId = CryptoUtils.encryptWithTimestamp(goods.getId(),
                    AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
            card = new CommonCard();
            card.setCardType(0);
            card.setCardTitle(goods.getName());
            card.setCardImage(goods.getImage());
            card.setCardDescr("¥ " + goods.getRealPrice());
            JSONObject popup = new JSONObject();
            popup.put("goodsId", goodsId);
            popup.put("goodsPrice", goods.getPrice());
            popup.put("goodsRealPrice", goods.getRealPrice());
            popup.put("goodsLikeNumber", goods.getCheer_count());

            JSONObject click = new JSONObject();
            try {
                click.put("aid", 26);
                click.put("p", popup.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            card.setCardClick(click.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTagClick(TagView tagView, TagItem tag) {
        // Null tags and blank titles are ignored. Otherwise the title becomes the new keyword in
        // SearchGoodsActivity; other hosts do nothing.
        if (tag == null || TextUtils.isEmpty(tag.getTitle())) {
            return;
        }
        if (activity instanceof SearchGoodsActivity) {
            ((SearchGoodsActivity) activity).setKeyword(tag.getTitle());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item, such as the footer row added without data, is ignored.
        HistoryHomePage item = (HistoryHomePage) parent.getItemAtPosition(position);
        if (item != null) {
            if (activity instanceof SearchGoodsActivity) {
                ((SearchGoodsActivity) activity).setKeyword(item.getHistoryContent());
            }
        }
    }

    public void loadSearchHistory() {
        CommonUtils.executeAsyncTask(new HistoryLoadTask2(this));
    }

    /**
     * Asks before clearing all history. The red delete button runs ClearHistoryListener, and
     * cancel goes to DialogCancelListener.
     */
    private void confirmClearHistory() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
        dialog.setTitleText("是否清除所有历史记录?");
        dialog.addTextButton("取消", new DialogCancelListener(this, dialog));
        dialog.addColoredButton("删除", new ClearHistoryListener(this, dialog), getResources().getColor(R.color.red));
    }

    /**
     * Asks before deleting one entry. HistoryConfirmListener carries the chosen page, and cancel
     * uses CancelClickListener to dismiss.
     */
    void confirmDeleteHistory(HistoryHomePage page) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
        dialog.setTitleText("是否删除该记录?");
        dialog.addTextButton("取消", new CancelClickListener(this, dialog));
        dialog.addColoredButton("删除", new HistoryConfirmListener(this, dialog, page),
                getResources().getColor(R.color.red));
    }
}
