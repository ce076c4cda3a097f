/*
 * When run, calls setState on a LoadMoreFooter with the ViewState captured at construction.
 */
package com.zenvolio.app.view;

class StateNotifyTask implements Runnable {

    final LoadMoreFooter listener;
    final ViewState state;

    StateNotifyTask(LoadMoreFooter listener, ViewState state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void run() {
        listener.setState(state);
    }
}
