/*
 * Stored in PullLayout.state by its animation listeners when an animation ends.
 */
package com.zenvolio.app.view.deboostview;

public enum PullState {
	Open, Close
}
