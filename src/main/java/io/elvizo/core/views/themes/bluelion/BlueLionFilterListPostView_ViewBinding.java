package io.elvizo.core.views.themes.bluelion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.elvizo.a8230.R;
import io.elvizo.core.views.RoundedImageView;

public class BlueLionFilterListPostView_ViewBinding implements Unbinder {
  private BlueLionFilterListPostView target;

  public BlueLionFilterListPostView_ViewBinding(BlueLionFilterListPostView target) {
    this(target, target);
  }

  public BlueLionFilterListPostView_ViewBinding(BlueLionFilterListPostView target, View source) {
    this.target = target;

    target.title = butterknife.a.b_2.b(source, R.id.categorieTitle, "field 'title'", TextView.class);
    target.subtitle = butterknife.a.b_2.b(source, R.id.subTitle, "field 'subtitle'", TextView.class);
    target.categoryIcon = butterknife.a.b_2.b(source, R.id.typeIcon, "field 'categoryIcon'", RoundedImageView.class);
    // circleIndicator is a plain View, so it is looked up without a class argument. The other
    // three pass the class they are cast to.
    target.circleIndicator = butterknife.a.b_2.a(source, R.id.circle, "field 'circleIndicator'");
  }
}
