/*
 * Defers loadData until both onActivityCreated and the first visible hint have called loadIfReady,
 * in either order: the first call only sets loaded, and the second loads. Later onActivityCreated
 * calls load again, while visibility counts only once.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class LazyLoadFragment extends BaseFragment {

    private boolean firstVisit = true;
    private boolean loaded = false;

    private synchronized void loadIfReady() {
        if (loaded) {
            loadData();
        } else {
            loaded = true;
        }
    }

    protected abstract void loadData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && firstVisit) {
            firstVisit = false;
            loadIfReady();
        }
    }
}
