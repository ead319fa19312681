/*
 * Abstract toolbar layout that each theme shows and hides through its own show and hide.
 */
package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class ToolbarView extends RelativeLayout {

    public ToolbarView(Context context) {
        super(context);
    }

    public abstract void show();
    public abstract void hide();

}
