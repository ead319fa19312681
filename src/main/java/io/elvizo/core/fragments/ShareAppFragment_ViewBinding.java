package io.elvizo.core.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;

/**
 * The ids subTitle and headerImage differ from the field names subtitle and header. share_page
 * must declare them as written.
 */
public class ShareAppFragment_ViewBinding implements Unbinder {
    private ShareAppFragment target;

    public ShareAppFragment_ViewBinding(ShareAppFragment target, View root) {
        this.target = target;

        target.title    = butterknife.a.b_2.b(root, R.id.title, "field 'title'", TextView.class);
        target.subtitle = butterknife.a.b_2.b(root, R.id.subTitle, "field 'subtitle'", TextView.class);
        target.header   = butterknife.a.b_2.b(root, R.id.headerImage, "field 'header'", ImageView.class);

        target.shareButton = butterknife.a.b_2.b(root, R.id.shareButton, "field 'shareButton'", TextView.class);
    }
}
