/*
 * Single-method callback that hands one string result back to its caller.
 */
package com.zenvolio.app.login;

public interface Callback {
    public void onResult(String result);
}
