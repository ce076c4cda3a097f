package com.zenvolio.app.view.deboostview;

import com.d.a.a_2;
import com.d.a.b_2;

class PullLayoutCloseAnimListener implements b_2 {
    final PullLayout layout;

    PullLayoutCloseAnimListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void a(a_2 paramAnimator) {
        layout.dragging = true;
    }

    @Override
    public void b(a_2 paramAnimator) {
    }

    @Override
    public void c(a_2 paramAnimator) {
        layout.dragging = false;
        layout.state = PullState.Close;
    }
}
