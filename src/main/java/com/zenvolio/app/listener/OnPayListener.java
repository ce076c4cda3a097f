package com.zenvolio.app.listener;

/**
 * Told of the outcome of a WeChat payment; 0 means paid, any other code means not paid.
 */
public interface OnPayListener {
    void onPayResult(int result);
}
