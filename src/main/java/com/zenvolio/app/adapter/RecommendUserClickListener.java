/*
 * A click opens PersonalPageActivity for the recommended user's role id, passed as extra_role_id,
 * when the adapter's activity allows the action.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.bean.GoodRecommendBean;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app.util.CommonUtils;

class RecommendUserClickListener implements View.OnClickListener {
    final HomeAdapter adapter;

    private GoodRecommendBean recommendBean;

    public RecommendUserClickListener(HomeAdapter adapter, GoodRecommendBean recommendBean) {
        this.adapter = adapter;
        this.recommendBean = recommendBean;
    }

    @Override
    public void onClick(View v) {
        // All three must hold: actions are not blocked, a bean is present, and the company
        // interest id is not 1000. The role id comes from getRid.
        if (!AppStateUtil.isActionBlocked(adapter.activity) && (recommendBean != null) && (CommonUtils.getCompanyInterestId(adapter.activity) != 1000L)) {
            Intent intent = new Intent(adapter.activity, PersonalPageActivity.class);
            intent.putExtra("extra_role_id", recommendBean.getRid());
            adapter.activity.startActivity(intent);
        }
    }
}
