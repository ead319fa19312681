package io.elvizo.core.views.themes;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Base for the overlay shown when a post is saved to or removed from the read-later list; themes
 * supply layout and animation.
 */
public abstract class ReadLaterIndicator extends RelativeLayout {

    public ReadLaterIndicator(Context context) {
        super(context);
    }

    /**
     * Sets status of read later indicator.
     *
     * @param status indicator status
     */
    public abstract void setStatus(ReadLaterStatus status);

    /**
     * Perform animation, user feedback for saving post to read later list.
     *
     * @param endAction action to be performed on animation completion
     */
    public abstract void animateIn(Runnable endAction);

    public enum ReadLaterStatus {
        /** Post was added to read later list. */
        ADD, /** Post was removed from read later list. */
        DELETE
    }
}
