/*
 * Builds the theme's slider header from the generic SliderHeaderView and moves its page indicator
 * from the bottom to the top right corner. The indicator is sized to its content, with a 10 dp
 * margin on each side.
 */
package io.elvizo.core.views.themes.greenzebra;

import android.content.Context;
import android.widget.RelativeLayout;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.views.themes.generic.DetailFragment;
import io.elvizo.core.views.themes.generic.HeaderView;

public final class GreenzebraSliderHeaderView extends HeaderView.SliderHeaderView {
    public GreenzebraSliderHeaderView(Context context, boolean isSingleItem, Class<? extends DetailFragment> fragmentClass) {
        super(context, isSingleItem, fragmentClass);
        int margin = CommonUtils.dpToPx(context, 10);
        // Move the page indicator to the top right corner
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) circleIndicator.getLayoutParams();
        // Passing 0 removes the bottom alignment, which would otherwise conflict with the top
        // alignment added next.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.setMargins(margin, margin, margin, margin);
        // Only in MainActivity with the menu open, the top margin becomes 10 dp plus the status
        // bar height.
        if ((getContext() instanceof MainActivity) && (((MainActivity) getContext()).toolbar.isMenuOpen())) {
            // For example, with a 30 px margin and a 72 px status bar, the top margin becomes 102
            // px.
            params.topMargin += ((MainActivity) getContext()).getStatusBarHeight();
        }
        // Setting the params back on the indicator applies the changed rules and margins.
        circleIndicator.setLayoutParams(params);
    }
}
