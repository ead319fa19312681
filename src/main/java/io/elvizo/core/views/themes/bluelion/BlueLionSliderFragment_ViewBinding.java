package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import io.elvizo.a8230.R;

/**
 * Fills the fields from post_slider_2. Each id must exist there with the view type given.
 */
public class BlueLionSliderFragment_ViewBinding implements Unbinder {
    private BlueLionSliderFragment target;

    public BlueLionSliderFragment_ViewBinding(BlueLionSliderFragment target, View source) {
        this.target = target;

        target.title = b_2.b(source, R.id.title, "field 'title'", TextView.class);
        target.date = b_2.b(source, R.id.date, "field 'date'", TextView.class);
        // divider is bound as a plain View, matching its field type.
        target.divider = b_2.a(source, R.id.divider, "field 'divider'");
        target.background = b_2.b(source, R.id.background, "field 'background'", ImageView.class);
        target.filter = b_2.b(source, R.id.filter, "field 'filter'", ImageView.class);
    }
}
