/*
 * Fills a slider page's title, date and background image from the post, choosing between two text
 * layouts by the app's date-hiding setting. The title, date and background views and the post come
 * from BlueLionSliderFragment, and all must be set by the time onViewCreated runs.
 */
package io.elvizo.core.views.themes.bluelion;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;

public class BlueLionPostSliderFragment extends BlueLionSliderFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When dates are hidden, the date view shows the post title instead. The title view is
        // made INVISIBLE, so it still takes up layout space, and the larger S17 size moves to the
        // date view.
        if (AppCache.appInfo.settings.postsSingleDateHide) {
            title.setPadding(0, 0, 0, CommonUtils.dpToPx(getActivity(), 10));
            title.setVisibility(View.INVISIBLE);
            date.setText(post.title);
            date.setTypeface(FontManager.openSansSemibold);
            title.setTypeface(FontManager.montserratBold);
            date.setLineSpacing(0, 1.1f);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S15));
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S17));
        } else {
            // Otherwise the date view shows the formatted timestamp and the title view shows the
            // post title with 30 dp of bottom padding. The sizes swap back to S17 for the title
            // and S14 for the date.
            title.setPadding(0, 0, 0, CommonUtils.dpToPx(getActivity(), 30));
            title.setVisibility(View.VISIBLE);
            date.setText(CommonUtils.formatTimestamp(getActivity(), post.time));
            title.setText(post.title);
            date.setTypeface(FontManager.montserratBold);
            title.setTypeface(FontManager.openSansSemibold);
            title.setLineSpacing(0, 1.1f);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S17));
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S14));
        }

        // Without a thumbnail, the background keeps whatever the layout gives it.
        if (post.getThumbnail() != null) Glide.with(getActivity()).load(post.getThumbnail().url).into(background);

    }
}
