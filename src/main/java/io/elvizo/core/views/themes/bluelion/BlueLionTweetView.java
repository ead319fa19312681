/*
 * Tweet row for the BlueLion theme. The constructor inflates and binds the layout and sets the
 * fonts once. bind fills the views from the inherited tweet field and reports success.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.TweetView;

public class BlueLionTweetView extends TweetView {
    @BindView(R.id.imageView1)
    ImageView userImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.handle)
    TextView handle;
    @BindView(R.id.content)
    TextView content;

    public BlueLionTweetView(Context context) {
        super(context);
        inflate(context, R.layout.twitter_post_item, this);
        ButterKnife.bind(this);
        name.setTypeface(FontManager.openSansRegular);
        handle.setTypeface(FontManager.openSansRegular);
        content.setTypeface(FontManager.openSansRegular);
    }

    @Override
    public final boolean bind() {
        // The tweet and its author must be set before bind is called. Glide loads the avatar
        // asynchronously into userImage.
        Glide.with(getContext())
                .load(tweet.author.avatarUrl)
                .into(userImage);
        name.setText(tweet.author.name);
        // Prefixes the screen name, so a screen name "abc" shows as "@abc".
        handle.setText("@" + tweet.author.screenName);
        content.setText(tweet.content);
        // Always returns true; no field is checked.
        return true;
    }
}
