/*
 * Base fragment that caches the hosting BaseActivity, a layout inflater and a FragmentHost when
 * attached, and ties network, upload and image work to its own lifetime. Requests are queued with
 * the fragment as tag plus the current role id. onDestroy cancels everything under that tag in
 * RequestManager, RequestRegistry and the image loader.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.garvarel.api.base.BaseRequest;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.download.RequestRegistry;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.util.LogHelper;

public class BaseFragment extends Fragment {

    public BaseActivity activity;
    protected LayoutInflater inflater;
    protected FragmentHost host;
    public View rootView;

    public void onInit(Bundle savedInstanceState) {
    }

    public void addRequest(OSSAsyncTask request) {
        // Registered under this fragment so that cancelByTag in onDestroy stops it.
        RequestRegistry.putRequest(this, request);
    }

    /**
     * Queued under this fragment as tag, without the progress overlay.
     */
    public void addRequest(BaseRequest request) {
        sendRequestWithProgress(request, false);
    }

    public void addRequest(BaseRequest request, boolean withProgress) {
        sendRequestWithProgress(request, withProgress);
    }

    public void sendRequest(BaseRequest request) {
        sendRequestWithProgress(request, true);
    }

    /**
     * activity must already be set by onAttach, and the progress overlay is shown before queueing.
     * When no role exists for the bound id, the request is queued with user id 0.
     */
    public void sendRequestWithProgress(BaseRequest request, boolean withProgress) {
        if (withProgress) {
            activity.showProgress();
        }
        if (AppApplication.getCurrentUserRole(activity.getBindIid()) != null)
            RequestManager.addToRequestQueue(request, this, AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        else {
            RequestManager.addToRequestQueue(request, this, 0);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        LogHelper.log("BaseFragment", getClass().getName() + " onAttach");
        super.onAttach(activity);
        Glide.with(this);
        this.activity = (BaseActivity) activity;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A parent fragment that is a FragmentHost takes precedence over the activity; if neither
        // is one, host stays null.
        if (getParentFragment() != null && getParentFragment() instanceof FragmentHost) {
            host = (FragmentHost) getParentFragment();
        } else if (activity instanceof FragmentHost) {
            host = (FragmentHost) activity;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.cancelPendingRequests(this);
        RequestRegistry.cancelByTag(this);
        //取消图片请求
        AppApplication.getImageLoader(getActivity()).cancelTag(this);
    }

}
