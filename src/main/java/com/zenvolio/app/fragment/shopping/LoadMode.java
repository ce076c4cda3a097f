/*
 * Two list loading modes, Refresh and LoadMore, with no fields or methods.
 */
package com.zenvolio.app.fragment.shopping;

enum LoadMode {
    Refresh, LoadMore
}
