/*
 * A CurvedTheme variant that swaps in its own list item and header fragment and uses a shorter
 * header, keeping everything else from CurvedTheme.
 */
package io.elvizo.core.views.themes.blogger;

import android.content.Context;

import io.elvizo.core.api.App;
import io.elvizo.core.views.themes.curved.CurvedTheme;
import io.elvizo.core.views.themes.generic.DetailFragment;
import io.elvizo.core.views.themes.generic.PostView;

public final class BloggerTheme extends CurvedTheme {
    
    public BloggerTheme(Context context) {
        super(context);
    }

    @Override
    public final PostView createPostView() {
        // Uses the theme's current context, which is null after clearContext or destroy.
        return new BloggerListPostView(context);
    }

    @Override
    public final Class<? extends DetailFragment> getSliderHeaderClass(){
        // The sliding header and the fixed header both use the same fragment class.
        return BloggerSlider.class;
    }

    @Override
    public final Class<? extends DetailFragment> getFixedHeaderClass(){
        return BloggerSlider.class;
    }

    @Override
    public final int getHeaderHeight(){
        // The header height comes from the screen height divided by 2.6, and the cast truncates
        // the result. For example, 1920 / 2.6 = 738.46, which gives 738.
        return (int) (App.DeviceInfo.screenHeight / 2.6);
    }
}
