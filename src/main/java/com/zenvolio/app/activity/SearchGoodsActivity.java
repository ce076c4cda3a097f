/*
 * Hosts a GoodsSearchFragment under the layout's own search bar, with the navigation bar hidden.
 * onCreate assigns goodsFragment before initViews attaches any click listener, so onClick always
 * finds the fragment set. A non-empty search passes the keyword to the fragment, saves it to
 * history for the current user role of bindIid, and reloads the fragment's history. Clearing
 * passes null to the fragment. setKeyword fills the box and reuses the same search path.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryHomePageManager;
import com.zenvolio.app.fragment.GoodsSearchFragment;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

public class SearchGoodsActivity extends NavigationBarActivity {

    EditText searchEdit;
    ImageView clearButton;
    TextView searchButton;
    GoodsSearchFragment goodsFragment;

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.tv_search_edit);
        searchButton = (TextView) findViewById(R.id.tv_search_action);
        searchButton.setOnClickListener(this);
        clearButton = (ImageView) findViewById(R.id.usernameClearImg);
        clearButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new GoodsSearchTextWatcher(this));
    }

    /**
     * Does nothing until initViews has set searchEdit. It places the cursor after the text and
     * then reuses the search button's click path, so an empty keyword only clears the box and
     * starts no search.
     */
    public void setKeyword(String keyword) {
        if (searchEdit != null) {
            searchEdit.setText(keyword);
            if (!TextUtils.isEmpty(keyword)) {
                searchEdit.setSelection(keyword.length());
            }
            onClick(findViewById(R.id.tv_search_action));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.usernameClearImg:
                searchEdit.getText().clear();
                // Passes null to the fragment as the keyword for a cleared box.
                goodsFragment.search((String) null);
                CommonUtils.hideSoftInput(this);
                break;
            case R.id.back_btn:
                CommonUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_search_action:
                //这里保存历史记录，如果搜索关键字不为空的话，就保存数据
                String searchKeyWord = searchEdit.getText().toString();
                if (!TextUtils.isEmpty(searchKeyWord)) {
                    goodsFragment.search(searchKeyWord);
                    // Saves the keyword under the current role's id and interest id, with a fixed
                    // 0 as the last argument.
                    HistoryHomePageManager.saveHistoryPage(searchKeyWord,
                            AppApplication.getCurrentUserRole(bindIid).getId(),
                            AppApplication.getCurrentUserRole(bindIid).getInterestId(),
                            0l);
                    CommonUtils.hideSoftInput(this);
                    // History is reloaded only after a non-empty keyword has been saved.
                    goodsFragment.loadSearchHistory();
                }
                break;
            default:
                // Any other id falls through to the base activity's click handling.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden before setContentView, and back is handled by back_btn in onClick.
        setNavigationBarVisible(false);
        setContentView(R.layout.activity_search_goods);
        goodsFragment = new GoodsSearchFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content, goodsFragment).commit();
        initViews();
    }
}
