/*
 * Routes a tap on a recommendation by its type. Type 1 builds an ActivityInfo from the item's
 * title, id, description and image, serializes it to JSON as the obj extra and starts
 * EventInfoActivity. Types 2 and 3 open OutdoorDetailActivity with 2 and 1 as the second argument
 * respectively, and any other type does nothing.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.HotObj;
import com.zenvolio.app.activity.EventInfoActivity;
import com.zenvolio.app.activity.outdoors.OutdoorDetailActivity;
import com.zenvolio.app.util.JsonUtils;

class RecommendClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;
    final HotObj hotObj;

    RecommendClickListener(RecommendAdapter adapter, HotObj hotObj) {
        this.adapter = adapter;
        this.hotObj = hotObj;
    }

    @Override
    public void onClick(View v) {
        switch (hotObj.getType()) {
            case 1:
                ActivityInfo activityInfo = new ActivityInfo();
                activityInfo.setTitle(hotObj.getTitle());
                activityInfo.setId(Long.valueOf(hotObj.getId()));
                activityInfo.setShareDesc(hotObj.getDesc());
                activityInfo.setPoster(hotObj.getImg());
                Intent intent = new Intent(adapter.fragment.getActivity(), EventInfoActivity.class);
                intent.putExtra("obj", JsonUtils.toJson(activityInfo));
                adapter.fragment.startActivity(intent);
                break;
            case 2:
                // Both outdoor cases pass the item's id and title and a trailing 0; only the
                // second argument differs.
                OutdoorDetailActivity.startOutdoorDetail(adapter.fragment.getActivity(), 2, hotObj.getId(), hotObj.getTitle(), 0);
                break;
            case 3:
                OutdoorDetailActivity.startOutdoorDetail(adapter.fragment.getActivity(), 1, hotObj.getId(), hotObj.getTitle(), 0);
                break;
            default:
                break;
        }
    }
}
