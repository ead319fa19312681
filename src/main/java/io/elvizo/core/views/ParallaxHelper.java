package io.elvizo.core.views;

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Vertical over-scroll with a bounce back; its update listener gets the drag offset, which the
 * lists use to stretch their header.
 */
public class ParallaxHelper extends VerticalOverScrollBounceEffectDecorator {
    public ParallaxHelper(IOverScrollDecoratorAdapter adapter) {
        super(adapter);
    }
}
