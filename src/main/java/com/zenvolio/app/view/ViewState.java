package com.zenvolio.app.view;

/**
 * States of a load-more footer.
 */
public enum ViewState {
    Idle,               //空闲状态
    Loading,            //正在加载更多数据
    TheEnd             //没有更多数据
}
