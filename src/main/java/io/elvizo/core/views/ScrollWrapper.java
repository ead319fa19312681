package io.elvizo.core.views;

import android.view.View;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Over-scroll adapter for any vertically scrolling view: it is at its start or end when it cannot
 * scroll further that way.
 */
public class ScrollWrapper implements IOverScrollDecoratorAdapter {
    private final View view;

    public ScrollWrapper(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean isInAbsoluteStart() {
        return !view.canScrollVertically(-1);
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return !view.canScrollVertically(1);
    }
}
