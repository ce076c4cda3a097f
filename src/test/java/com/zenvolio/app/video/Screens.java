package com.zenvolio.app.video;

import android.view.View;
import android.view.ViewGroup;

/** The views the user sees, by their id, for the video jobs' tests. */
public final class Screens {

    private Screens() {
    }

    /** The shown views with this id in the tree, in layout order. */
    public static java.util.List<View> views(View view, int id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        collect(view, id, out);
        return out;
    }

    private static void collect(View view, int id, java.util.List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }
}
