/*
 * Header that shows the author of the first tweet in a list. setData stores that author, and
 * bindView fills the avatar, name and "@" handle from it. bindView also wires the follow button to
 * open the Twitter follow page for the screen name through an ACTION_VIEW intent. setData must run
 * before bindView for anything to show.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.api.models.Tweet;
import io.elvizo.core.views.themes.generic.HeaderView;

import java.util.List;

public class BlueLionTwitterHeader extends HeaderView {
    @BindView(R.id.profileimage)
    ImageView userImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.twitterName)
    TextView twitterName;
    @BindView(R.id.follow)
    Button follow;
    Tweet.Author author;

    public BlueLionTwitterHeader(Context context) {
        super(context);
        inflate(context, R.layout.twitter, this);
        ButterKnife.bind(this);
    }

    @Override
    public final boolean bindView() {
        // Without an author the inflated views are left as they are, and bindView still reports
        // true.
        if (author == null)
            return true;
        Glide.with(getContext())
                .load(author.avatarUrl)
                .into(userImage);
        name.setText(author.name);
        twitterName.setText("@" + author.screenName);
        // The listener is attached only after author has passed the null check above.
        follow.setOnClickListener(this::onFollowClick);
        return true;
    }

    private void onFollowClick(View view) {
        // The screen name is appended to the follow address as given, with no encoding.
        String url = "https://twitter.com/intent/follow?screen_name=" + author.screenName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        getContext().startActivity(intent);
    }

    @Override
    public void setData(List<?> data) {
        // Only the first element is read. A null or empty list, or a first element that is not a
        // Tweet, leaves author at its previous value.
        if (data != null && !data.isEmpty() && (data.get(0) instanceof Tweet)) {
            Tweet tweet = (Tweet) data.get(0);
            author = tweet.author;
        }
    }
}
