package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import io.elvizo.a8230.R;

/**
 * Fills the fields from twitter_post_item. The avatar uses id imageView1.
 */
public class BlueLionTweetView_ViewBinding implements Unbinder {
    private BlueLionTweetView target;

    public BlueLionTweetView_ViewBinding(BlueLionTweetView target) {
        this(target, target);
    }

    public BlueLionTweetView_ViewBinding(BlueLionTweetView target, View source) {
        this.target = target;

        target.userImage = b_2.b(source, R.id.imageView1, "field 'userImage'", ImageView.class);
        target.name = b_2.b(source, R.id.name, "field 'name'", TextView.class);
        target.handle = b_2.b(source, R.id.handle, "field 'handle'", TextView.class);
        target.content = b_2.b(source, R.id.content, "field 'content'", TextView.class);
    }
}
