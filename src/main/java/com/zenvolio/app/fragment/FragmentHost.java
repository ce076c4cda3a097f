/*
 * Callback contract for the parent fragment or activity that BaseFragment resolves as its host.
 */
package com.zenvolio.app.fragment;

public interface FragmentHost {

    public void onFragmentAttached(BaseFragment fragment);
}
