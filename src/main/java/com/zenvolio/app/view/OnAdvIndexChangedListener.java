/*
 * Callback that receives an int advIndex through onIndexChanged.
 */
package com.zenvolio.app.view;

public interface OnAdvIndexChangedListener {
	public void onIndexChanged(int advIndex);
}
