/*
 * Lists a user's activities that still need payment, page by page, and opens the order screen for
 * a tapped entry. loadData builds a page request from the base fragment's groupId, recommendId and
 * userId and hands the answer to NeedPayResponseListener, which also advances page. onViewCreated
 * creates the adapter and schedules the first refresh 500 ms later. Returning from the order
 * screen with a paySuccess extra removes the tapped entry locally instead of reloading.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.NeedPayInfo;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.ActivityGetNeedPayCall;
import com.garvarel.api.request.ActivityGetNeedPayRequest;
import com.zenvolio.app.activity.OrderInfoActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app880.R;

public class NeedPayListFragment extends BaseFeedListFragment {

    NeedPayAdapter adapter2;
    int page = 1;
    /**
     * Created in onViewCreated but attached to the list only when the first response arrives.
     */
    View emptyView;
    /**
     * Entry opened by the last tap; onActivityResult removes it from the adapter after a
     * successful payment.
     */
    private NeedPayInfo selectedPayInfo;

    /**
     * Stores iid, rid and uid as long arguments under those keys.
     */
    public static NeedPayListFragment newInstance(long iid, long rid, long uid){
        NeedPayListFragment fragment = new NeedPayListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("iid", iid);
        bundle.putLong("rid", rid);
        bundle.putLong("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData(boolean isShowDialog, boolean isRefresh) {
        ActivityGetNeedPayRequest request2 = new ActivityGetNeedPayRequest(AppApplication.getAccessToken());
        request2.setIid(groupId);
        request2.setRid(recommendId);
        // A refresh always asks for page 1; the response listener then sets page to 2, so the next
        // load-more continues from there.
        if (isRefresh) {
            request2.setPageNum(1);
        } else {
            request2.setPageNum(page);
        }
        request2.setPageSize(10);
        request2.setUid(userId);
        sendRequestWithProgress(new ActivityGetNeedPayCall(request2, new NeedPayResponseListener(this, getActivity(),isRefresh)
                , new NeedPayErrorListener(this, getActivity())), isShowDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the startActivityForResult call in onItemClick.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("paySuccess", false)) {
                adapter2.removeItem(selectedPayInfo);
                adapter2.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading through parent.getAdapter() keeps positions aligned with any header rows the
        // list adds.
        NeedPayInfo info = (NeedPayInfo) parent.getAdapter().getItem(position);
        if (info != null) {
            selectedPayInfo = info;
            Intent intent = new Intent(getActivity(), OrderInfoActivity.class);
            intent.putExtra("gid", info.getInfo().getId());
            UserRole role = AppApplication.getRoleByInterest(info.getInfo().getIid().longValue());
            // uids is only sent when the user holds a role for the activity's interest id.
            if(role != null){
                intent.putExtra("uids", role.getId());
            }
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = ErrorViewUtils.createEmptyView(getActivity().getLayoutInflater(), R.drawable.page_null_icon_find,"当前没有待付款的活动");
        // The adapter starts with no items; the first response fills it.
        adapter2=new NeedPayAdapter(this, getActivity(), null);
        listView.setAdapter(adapter2);
        listView.postDelayed(new NeedPayRefreshRunnable(this), 500L);
    }
}
