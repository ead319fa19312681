/*
 * Abstract base for a view showing one Tweet: setTweet stores it and each theme's bind draws it.
 */
package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.widget.RelativeLayout;

import io.elvizo.core.api.models.Tweet;

public abstract class TweetView extends RelativeLayout {

    protected Tweet tweet;

    public TweetView(Context context) {
        super(context);
    }

    public void setTweet(Tweet tweet) {
        this.tweet = tweet;
    }

    public abstract boolean bind();

}
