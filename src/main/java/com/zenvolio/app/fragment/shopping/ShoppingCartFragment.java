/*
 * Shows the current role's shopping cart in a RecyclerView, with a bottom bar for the selected
 * total, settling and deleting. loadCart fetches up to 200 items, with replies going to
 * CartResponseListener and CartErrorListener; showEmptyView and hideEmptyView swap between the
 * placeholder and the list. Quantity edits and removals go to the server through updateCartItem
 * and removeCartItem. The adapter holds the check state, and updateSummary recomputes the
 * select-all box, price, count and button enablement from it. The navigation bar's right text
 * serves as the edit toggle: toggleEditMode reads it to choose a mode, and getEditLabel reports
 * the label to show.
 */
package com.zenvolio.app.fragment.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.shopping.ConfirmOrderActivity;
import com.zenvolio.app.activity.shopping.ShoppingCartActivity;
import com.zenvolio.app.adapter2.ShoppingCartAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.business.ShoppingCartParam;
import com.zenvolio.app.network.restful.request.business.ShoppingCartRemoveParam;
import com.zenvolio.app.network.restful.request.business.ShoppingCartResponse;
import com.zenvolio.app.network.restful.request.business.ShoppingCartUpdateParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DecimalPattern;
import com.zenvolio.app.util.DividerItemDecoration;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.NumberFormatter;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.shop.CartBadgeUtils;
import com.zenvolio.app.view.dialog.InputDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener {
    private TextView totalLabel;
    private TextView totalPriceView;
    private TextView countView;
    private TextView settleView;
    private TextView deleteView;

    /**
     * When false, getEditLabel returns null instead of editLabel.
     */
    private boolean editing;

    /**
     * Current right-bar label, either the edit string or the finish string.
     */
    private String editLabel;
    private View emptyView;

    /**
     * Backing list handed to cartAdapter; created in onCreateView.
     */
    ArrayList<ShoppingCartResponse.List> cartItems;
    ShoppingCartAdapter cartAdapter;
    private CheckBox selectAllBox;
    /**
     * Cart count read from CartBadgeUtils at each loadCart.
     */
    int cartCount;

    /**
     * onCreateView reads both margins back and uses 0 for each when there are no arguments.
     */
    public static ShoppingCartFragment newInstance(int topMargin, int bottomMargin) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topMargin", topMargin);
        bundle.putInt("bottomMargin", bottomMargin);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Checked ids are packed at the front of an array sized for the whole list, in list order. For
     * example, ids 11 (checked), 12 and 13 (checked) fill slots 0 and 1 with "11" and "13"; the
     * array then goes to CommonUtils.joinWithComma.
     */
    public static String joinCheckedIds(ArrayList<ShoppingCartResponse.List> list) {
        String[] results = new String[list.size()];
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            ShoppingCartResponse.List item = list.get(i);
            if (item.isChecked()) {
                results[index++] = String.valueOf(item.getId());
            }
        }
        return CommonUtils.joinWithComma(results);
    }

    /**
     * The placeholder is built once and reused. Every existing child of the root RelativeLayout is
     * hidden before it is added, and the right-bar text is hidden so that no edit toggle shows.
     */
    final void showEmptyView() {
        if (emptyView == null) {
            emptyView = ErrorViewUtils.createEmptyView(inflater, R.drawable.page_null_icon_shopping_cart, getString(R.string.shopping_cart_alert));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(layoutParams);
        }

        for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
            ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.GONE);
        }

        ((NavigationBarActivity) activity).setNavigationRightTextVisible(false);
        editing = false;
        ((RelativeLayout) rootView).addView(emptyView);
    }

    /**
     * Reverses showEmptyView: it restores the edit label, removes the placeholder and makes all
     * remaining children visible. If the placeholder was never created, the children are left as
     * they are.
     */
    final void hideEmptyView() {
        editLabel = getString(R.string.edit);
        ((NavigationBarActivity) activity).setNavigationRightText(editLabel);
        editing = true;

        if (emptyView != null) {
            ((RelativeLayout) rootView).removeView(emptyView);
            for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
                ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Everything here is read from the adapter, so it has to run after any change to checks or
     * quantities. With nothing checked, both settle and delete are disabled.
     */
    public void updateSummary() {
        if (cartAdapter.isAllChecked()) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }
        int selectedCount = cartAdapter.getCheckedNumber();
        totalPriceView.setText("¥ " + NumberFormatter.formatNumber(cartAdapter.getCheckedPrice(), DecimalPattern.ZERO_POINT_ZERO_ZERO));
        countView.setText(String.format(getString(R.string.freight_alert),selectedCount));

        if (selectedCount == 0) {
            settleView.setEnabled(false);
            deleteView.setEnabled(false);
        } else {
            settleView.setEnabled(true);
            deleteView.setEnabled(true);
        }
    }

    /**
     * Input is limited to 3 numeric digits and starts at the current quantity. QuantityTextWatcher
     * receives itemCount, and ConfirmQuantityClickListener receives the item's data along with the
     * original quantity.
     */
    public void showQuantityDialog(final long cartItemId, final long goodId, final String specId, final int quantity, final int itemCount, final int position) {
        final InputDialog dialog = new InputDialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText(getString(R.string.buy_goods_num));
        dialog.setMaxLength(3);
        dialog.setCountVisible(false);
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.attachCountWatcher();
        dialog.setInputText(String.valueOf(quantity));
        dialog.getInput().addTextChangedListener(new QuantityTextWatcher(this,dialog, itemCount));
        dialog.setConfirmListener(new CloseDialogClickListener(this,dialog));
        dialog.setCancelListener(new ConfirmQuantityClickListener(this,dialog, position, itemCount, cartItemId, goodId, specId, quantity));
        dialog.show();
    }

    /**
     * The role comes from the activity's bound iid. depth and itemCount are passed only to the two
     * reply listeners, and position only to the error listener.
     */
    public void updateCartItem(long cartItemId, long goodId, String specId, int quantity, int itemCount, int position, int depth) {
        ShoppingCartUpdateParam param = new ShoppingCartUpdateParam();
        param.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        param.setId(cartItemId);
        param.setGoodsId(goodId);
        param.setNum(quantity);
        param.setProperty(specId);
        sendRequest(new ApiRequest(param, new CartUpdateResponseListener(this,activity, depth, itemCount), new CartUpdateErrorListener(this,activity, depth, itemCount, position)));
    }

    /**
     * cartItemId is passed through unchanged as a string; clearFirst goes only to
     * CartCheckResponseListener.
     */
    public void removeCartItem(String cartItemId, final boolean clearFirst) {
        ShoppingCartRemoveParam param = new ShoppingCartRemoveParam();
        param.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        param.setId(cartItemId);
        sendRequest(new ApiRequest(param, new CartCheckResponseListener(this,activity, clearFirst), new CartErrorListener2(this,activity)));
    }

    /**
     * Entering edit mode swaps settle for delete and hides the total label, price and count;
     * leaving edit mode restores them. Both branches update the right-bar label and the adapter's
     * editing flag.
     */
    public void setEditMode(boolean entering) {
        if (entering) {
            editLabel = getString(R.string.finish);
            ((NavigationBarActivity) activity).setNavigationRightText(editLabel);
            editing = true;
            cartAdapter.setEditing(true);
            settleView.setVisibility(View.GONE);
            deleteView.setVisibility(View.VISIBLE);

            totalLabel.setVisibility(View.GONE);
            totalPriceView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
        } else {

            editLabel = getString(R.string.edit);
            ((NavigationBarActivity) activity).setNavigationRightText(editLabel);
            editing = true;
            cartAdapter.setEditing(false);
            settleView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.GONE);

            totalLabel.setVisibility(View.VISIBLE);
            totalPriceView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each load starts in normal mode with the right-bar text hidden and editing false, so
     * getEditLabel returns null until hideEmptyView runs. It requests up to 200 items from query
     * time 0.
     */
    public void loadCart() {
        setEditMode(false);
        ((NavigationBarActivity) activity).setNavigationRightTextVisible(false);
        editing = false;
        cartCount = CartBadgeUtils.getCartNumber(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        ShoppingCartParam param = new ShoppingCartParam();
        param.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        param.setNum(200);
        param.setQueryTime(0L);
        param.setIsLt(true);
        sendRequest(new ApiRequest(param, new CartResponseListener(this,activity), new CartErrorListener(this,activity)));
    }

    public String getEditLabel() {
        if (!editing) {
            return null;
        } else {
            return editLabel;
        }
    }

    /**
     * The navigation bar's current text decides the mode: if it equals the finish string, edit
     * mode ends; otherwise edit mode starts.
     */
    public void toggleEditMode() {
        if (((NavigationBarActivity) activity).getNavigationRightText().equals(getString(R.string.finish))) {
            setEditMode(false);
        } else {
            setEditMode(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the settle button. On RESULT_OK a ShoppingCartActivity host
        // simply finishes; any other host removes the checked items from the adapter and
        // recomputes the summary. Other codes and results are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (activity instanceof ShoppingCartActivity) {
                        activity.finish();
                    } else {
                        cartAdapter.removeChecked();
                        updateSummary();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settleTv:
                ArrayList<ShoppingCartResponse.List> selectedItems = cartAdapter.getCheckedItems();
                if (selectedItems.size() == 0) {
                    Toast.makeText(activity, getString(R.string.select_closing_goods), Toast.LENGTH_SHORT).show();
                } else {
                    // The checked ids go to ConfirmOrderActivity with request code 1, which
                    // onActivityResult handles.
                    ConfirmOrderActivity.startFromCart(this,1, joinCheckedIds(selectedItems));
                }
                break;
            case R.id.deleteTv:
                if (cartAdapter.getCheckedItems().size() == 0) {
                    Toast.makeText(activity, getString(R.string.select_remove_shopcart), Toast.LENGTH_SHORT).show();
                    break;
                }
                // Deletion asks for confirmation first; CartDialogClickListener handles the
                // confirm button.
                final TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(activity);
                textButtonsDialog.setTitleText(getString(R.string.del_goods_alert));
                textButtonsDialog.addTextButton(getString(R.string.cancel), new CancelDialogClickListener(this,textButtonsDialog));
                textButtonsDialog.addTextButton(getString(R.string.sure), new CartDialogClickListener(this,textButtonsDialog));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        int topMargin = 0;
        int bottomMargin = 0;
        if (getArguments() != null) {
            topMargin = getArguments().getInt("topMargin");
            bottomMargin = getArguments().getInt("bottomMargin");
        }
        // Translucent status bar from KitKat on: leave room for it
        if (Build.VERSION.SDK_INT >= 19) {
            // Example: a topMargin of 48 on a device with a 24-pixel status bar becomes 72.
            topMargin += CommonUtils.getStatusBarHeight(getActivity());
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = topMargin;
        layoutParams.bottomMargin = bottomMargin;
        rootView.setLayoutParams(layoutParams);
        rootView.setVisibility(View.GONE);
        totalLabel = (TextView) rootView.findViewById(R.id.totalTv);
        totalPriceView = (TextView) rootView.findViewById(R.id.totalPriceTv);
        countView = (TextView) rootView.findViewById(R.id.countTv);
        settleView = (TextView) rootView.findViewById(R.id.settleTv);
        deleteView = (TextView) rootView.findViewById(R.id.deleteTv);

        settleView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // Giving the bottom bar its own click listener makes it consume taps, so they do not pass
        // through to the views beneath it.
        rootView.findViewById(R.id.bottomBar).setOnClickListener(new EmptyClickListener(this));

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, R.color.new_divider, ScreenUtils.dpToPx(0.33f), false, true));

        cartItems = new ArrayList<>();
        cartAdapter = new ShoppingCartAdapter(this,cartItems);
        recyclerView.setAdapter(cartAdapter);

        selectAllBox = (CheckBox) rootView.findViewById(R.id.selectAllCheckBox);
        // updateSummary also calls setChecked on this box, and Android fires the listener on
        // programmatic state changes too, so SelectAllCheckedListener runs for those as well.
        selectAllBox.setOnCheckedChangeListener(new SelectAllCheckedListener(this));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The cart is reloaded each time the view is created.
        loadCart();
    }
}
