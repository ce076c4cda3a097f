/*
 * Runs onInit with a null bundle on one module page; ModuleContainerFragment.onFragmentAttached
 * posts it with a 500 ms delay.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;

class StartModuleRunnable implements Runnable{
    final BaseFragment module;
    final ModuleContainerFragment fragment;

    StartModuleRunnable(ModuleContainerFragment moduleContainerFragment, BaseFragment m){
        this.fragment=moduleContainerFragment;
        this.module = m;
    }

    @Override
    public void run() {
        module.onInit((Bundle) null);
    }
}
