package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's listener of a sign-in, user-info or share call.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
