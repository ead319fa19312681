package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import io.elvizo.a8230.R;

/**
 * Fills the fields from the twitter layout. The avatar uses id profileimage, the others ids
 * matching their fields.
 */
public class BlueLionTwitterHeader_ViewBinding implements Unbinder {
    private BlueLionTwitterHeader target;

    public BlueLionTwitterHeader_ViewBinding(BlueLionTwitterHeader target) {
        this(target, target);
    }

    public BlueLionTwitterHeader_ViewBinding(BlueLionTwitterHeader target, View source) {
        this.target = target;

        target.userImage = b_2.b(source, R.id.profileimage, "field 'userImage'", ImageView.class);
        target.name = b_2.b(source, R.id.name, "field 'name'", TextView.class);
        target.twitterName = b_2.b(source, R.id.twitterName, "field 'twitterName'", TextView.class);
        target.follow = b_2.b(source, R.id.follow, "field 'follow'", Button.class);
    }
}
