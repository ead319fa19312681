/*
 * Tappable share row under a post. It inflates and binds its layout, sets the font of both texts,
 * and makes a tap anywhere on the view share the constructor's post through CommonUtils.sharePost.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.resources.R;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.post.SimplePostView;

public class BlueLionShareModule extends SimplePostView {

    @BindView(R.id.shareTitle)
    TextView shareTitle;
    @BindView(R.id.shareSubText)
    TextView shareSubText;

    public BlueLionShareModule(Context context, Post post) {
        super(context, post);

        inflate(context, R.layout.module_share, this);
        ButterKnife.bind(this);

        shareTitle.setTypeface(FontManager.openSansRegular);
        shareSubText.setTypeface(FontManager.openSansRegular);
        // The lambda uses the constructor's context and post arguments rather than fields; the
        // tapped view is passed along but not used.
        setOnClickListener(view -> onShareClicked(context, post, view));
    }

    /**
     * Static, so its result depends only on the arguments it is given.
     */
    private static void onShareClicked(Context context, Post post, View view) {
        CommonUtils.sharePost(context, post);
    }
}
