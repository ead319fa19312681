/*
 * Fragment page for one recommended post. It inflates its card and shows the post title, an
 * upper-cased category badge in the first design colour when the post has related text, and a
 * thumbnail sized relative to the screen. The post field comes from RecommendationsFragment and
 * must be set before the view is created.
 */
package io.elvizo.core.views.themes.bluelion;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.elvizo.resources.R;
import io.elvizo.core.api.App;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.post.RecommendationsView;

public class BlueLionRecommendationFragment extends RecommendationsView.RecommendationsFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.image)
    ImageView background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.module_recommendation_fragment, container, false);
        // A fragment is not a View, so binding needs the inflated view as the search root.
        ButterKnife.bind(this, view);

        title.setTypeface(FontManager.openSansRegular);
        category.setTypeface(FontManager.openSansRegular);

        GradientDrawable bgShape = (GradientDrawable) category.getBackground().mutate();
        bgShape.setColor((AppCache.appInfo.design.colorset.colors.get(0).getColor()));
        category.setBackground(bgShape);


        title.setText(post.title);

        // A null or empty related value hides the badge; toUpperCase uses the default locale.
        if (post.related != null && !post.related.isEmpty()) {
            category.setText(post.related.toUpperCase());
        } else {
            category.setVisibility(View.GONE);
        }

        if (post.hasThumbnail()) {

            // Requests a centre-cropped image 75% of the screen width by a quarter of the screen
            // height, for example 810 x 480 px on a 1080 x 1920 screen.
            Glide.with(getContext()).load(post.getThumbnail().url).apply(new RequestOptions().override((int) (App.DeviceInfo.screenWidth * 0.75), App.DeviceInfo.screenHeight / 4).centerCrop()).into(background);
        }

        return view;
    }
}
