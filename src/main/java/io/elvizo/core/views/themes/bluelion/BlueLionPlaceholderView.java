/*
 * Shows a centred placeholder for empty or failed content states: an icon in a coloured circle,
 * with a title and a description. The constructor inflates and binds the layout, tints the circle
 * and shows the given state. showPlaceholder can then be called again to switch to another state
 * in place.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.resources.R;
import io.elvizo.core.views.themes.generic.FooterView;
import io.elvizo.core.views.themes.generic.FooterView.FooterState;

public class BlueLionPlaceholderView extends FooterView {

    @BindView(R.id.sign)
    ImageView icon;
    @BindView(R.id.circle)
    View circle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subText)
    TextView detail;

    public BlueLionPlaceholderView(Context context, FooterState state) {
        super(context);
        inflate(context, R.layout.place_holder, this);
        ButterKnife.bind(this);

        // The circle's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable circleBG = (GradientDrawable) circle.getBackground();
        circleBG.setColor(getResources().getColor(R.color.placeholder_circle));

        showPlaceholder(state);
    }

    @Override
    public final void showPlaceholder(FooterState state) {
        // Cleared first so that only the ERROR state leaves the circle clickable as a retry
        // button.
        circle.setOnClickListener(null);
        // A null state throws NullPointerException here. Each case sets icon, title and detail, so
        // none of the previous state's content remains.
        switch (state) {
            case NO_POSTS:
                icon.setImageResource(R.drawable.sidebar_item_3);
                title.setText(R.string.placeholder_posts);
                // Cleared explicitly because this state has no description, and the text from a
                // prior state would otherwise stay on screen.
                detail.setText("");
                break;
            case SEARCH_HINT:
                icon.setImageResource(R.drawable.search_icon_white);
                title.setText(R.string.search_placeholder_title);
                detail.setText(R.string.search_placeholder_description);
                break;
            case NO_SEARCH_RESULTS:
                icon.setImageResource(R.drawable.search_icon_white);
                title.setText(R.string.search_noresults_title);
                detail.setText(R.string.search_noresults_description);
                break;
            case NO_READ_LATER_POSTS:
                icon.setImageResource(R.drawable.readlater);
                title.setText(R.string.placeholder_readlater_title);
                detail.setText(R.string.placeholder_readlater_description);
                break;
            case TWEETS:
                icon.setImageResource(R.drawable.twitter_logo);
                title.setText(R.string.placeholder_twitter_title);
                detail.setText(R.string.placeholder_twitter_description);
                break;
            case ERROR:
                icon.setImageResource(R.drawable.ic_refresh_black_24dp);
                title.setText(R.string.placeholder_connection_title);
                detail.setText(R.string.placeholder_connection_description);
                // retryListener is the FooterView field this view reads; whatever it holds when
                // this state is shown is what a tap on the circle runs.
                circle.setOnClickListener(retryListener);
                break;
        }
    }
}
