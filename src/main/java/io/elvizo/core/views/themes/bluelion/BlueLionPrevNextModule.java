/*
 * Footer for a post with links to the neighbouring posts, built entirely in the constructor. It
 * inflates and binds the layout, styles both buttons with the first design colour, then picks one
 * of four layouts from hasNextPost and hasPreviousPost: only next, only previous, both, or
 * neither. Each side that is shown gets the neighbour's title, its thumbnail if it has one, a
 * layout weight and a click handler that opens that post in MainActivity. When there is neither
 * neighbour, the whole view is hidden.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.resources.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.post.AdjacentPostView;

public class BlueLionPrevNextModule extends AdjacentPostView {

    /**
     * The two sides' layout params are cast to LinearLayout.LayoutParams, so they sit in one
     * LinearLayout and their weights split its space.
     */
    @BindView(R.id.prevLayout)
    RelativeLayout prevLayout;
    @BindView(R.id.nextLayout)
    RelativeLayout nextLayout;

    @BindView(R.id.prevBackground)
    ImageView prevBackground;
    @BindView(R.id.nextBackground)
    ImageView nextBackground;

    @BindView(R.id.prevButton)
    TextView prevButton;
    @BindView(R.id.nextButton)
    TextView nextButton;

    @BindView(R.id.prevTitle)
    TextView prevTitle;
    @BindView(R.id.nextTitle)
    TextView nextTitle;

    public BlueLionPrevNextModule(Context context, Post post) {
        super(context, post);

        inflate(context, R.layout.module_prevnext, this);
        ButterKnife.bind(this);

        prevTitle.setTypeface(FontManager.openSansSemibold);
        nextTitle.setTypeface(FontManager.openSansSemibold);

        prevButton.setTypeface(FontManager.openSansRegular);
        nextButton.setTypeface(FontManager.openSansRegular);


        // mutate gives this button its own drawable, so recolouring it does not change other views
        // built from the same background resource. colors must hold at least one entry, or get(0)
        // throws IndexOutOfBoundsException.
        GradientDrawable prevButtonBG = (GradientDrawable) prevButton.getBackground().mutate();
        prevButtonBG.setColor((AppCache.appInfo.design.colorset.colors.get(0).getColor()));
        prevButton.setBackground(prevButtonBG);

        GradientDrawable nextButtonBG = (GradientDrawable) nextButton.getBackground().mutate();
        nextButtonBG.setColor((AppCache.appInfo.design.colorset.colors.get(0).getColor()));
        nextButton.setBackground(nextButtonBG);

        // Only a next post: the next side gets weight 2 and the previous side 0, so the next side
        // takes all of the row's spare space.
        if (hasNextPost() && !hasPreviousPost()) {
            nextTitle.setText(nextPost.title);
            if (nextPost.hasThumbnail()) {
                Glide.with(getContext()).load(nextPost.getThumbnail().url).into(nextBackground);
            }

            LinearLayout.LayoutParams nextLayoutParams = (LinearLayout.LayoutParams) nextLayout.getLayoutParams();
            nextLayoutParams.weight = 2;
            nextLayout.setLayoutParams(nextLayoutParams);

            LinearLayout.LayoutParams prevLayoutParams = (LinearLayout.LayoutParams) prevLayout.getLayoutParams();
            prevLayoutParams.weight = 0;
            prevLayout.setLayoutParams(prevLayoutParams);

            nextLayout.setOnClickListener(view -> openNext(view));

        } else if (hasPreviousPost() && !hasNextPost()) {
            // Only a previous post: the mirror of the branch above, with weight 0 for next and 2
            // for previous.
            prevTitle.setText(previousPost.title);
            if (previousPost.hasThumbnail()) {
                Glide.with(getContext()).load(previousPost.getThumbnail().url).into(prevBackground);
            }

            LinearLayout.LayoutParams nextLayoutParams = (LinearLayout.LayoutParams) nextLayout.getLayoutParams();
            nextLayoutParams.weight = 0;
            nextLayout.setLayoutParams(nextLayoutParams);

            LinearLayout.LayoutParams prevLayoutParams = (LinearLayout.LayoutParams) prevLayout.getLayoutParams();
            prevLayoutParams.weight = 2;
            prevLayout.setLayoutParams(prevLayoutParams);

            prevLayout.setOnClickListener(view -> openPrevious(view));

        } else if (hasNextPost() && hasPreviousPost()) {
            // Both neighbours: weights of 1 and 1 give each side half of the row's spare space,
            // and each side opens its own post.
            prevTitle.setText(previousPost.title);
            if (previousPost.hasThumbnail()) {
                Glide.with(getContext()).load(previousPost.getThumbnail().url).into(prevBackground);
            }

            nextTitle.setText(nextPost.title);
            if (nextPost.hasThumbnail()) {
                Glide.with(getContext()).load(nextPost.getThumbnail().url).into(nextBackground);
            }

            LinearLayout.LayoutParams nextLayoutParams = (LinearLayout.LayoutParams) nextLayout.getLayoutParams();
            nextLayoutParams.weight = 1;
            nextLayout.setLayoutParams(nextLayoutParams);

            LinearLayout.LayoutParams prevLayoutParams = (LinearLayout.LayoutParams) prevLayout.getLayoutParams();
            prevLayoutParams.weight = 1;
            prevLayout.setLayoutParams(prevLayoutParams);

            prevLayout.setOnClickListener(view -> openPreviousFromBoth(view));
            nextLayout.setOnClickListener(view -> openNextFromBoth(view));

        } else {
            // No neighbour at all, so the module takes no space.
            setVisibility(View.GONE);
        }
    }

    /**
     * The context must be a MainActivity, or this cast throws ClassCastException. The post opens
     * with 0 and false as openPost's other arguments.
     */
    private void openNext(View view) {
        ((MainActivity) getContext()).openPost(0, nextPost, false);
    }

    private void openPrevious(View view) {
        ((MainActivity) getContext()).openPost(0, previousPost, false);
    }

    /**
     * Makes the same call as openPrevious; the both-sides case only keeps its own handler names.
     */
    private void openPreviousFromBoth(View view) {
        ((MainActivity) getContext()).openPost(0, previousPost, false);
    }

    private void openNextFromBoth(View view) {
        ((MainActivity) getContext()).openPost(0, nextPost, false);
    }
}
