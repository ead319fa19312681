/*
 * List item view that fills a post card from its Post: counts, description, title, link box, date,
 * and a thumbnail scaled to the screen width. bindView works on the fields bound from the layout
 * by FacebookListPostView_ViewBinding, so that binding must run first. Empty parts are hidden by
 * setting their layout height to zero. A post without a thumbnail swaps the overlaid interaction
 * badge for the no-thumbnail badge and separator.
 */
package io.elvizo.core.views.themes.generic;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;

public class FacebookListPostView extends PostView {

    @BindView(R.id.background)
    public ImageView background;

    @BindView(R.id.interactions)
    public RelativeLayout interactions;

    @BindView(R.id.noThumbSeperator)
    public View noThumbSeperator;

    @BindView(R.id.interactionsNoThumb)
    public RelativeLayout interactionsNoThumb;

    @BindView(R.id.interactionCount)
    public TextView interactionCount;

    @BindView(R.id.interactionCountNoThumb)
    public TextView interactionCountNoThumb;

    @BindView(R.id.date)
    public TextView date;

    @BindView(R.id.hostname)
    public TextView link;

    @BindView(R.id.linkTitle)
    public TextView linkTitle;

    @BindView(R.id.story)
    public TextView story;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.linkBox)
    public RelativeLayout linkBox;

    @BindView(R.id.typeIcon)
    public ImageView typeIcon;

    @BindView(R.id.linkBoxIcon)
    public ImageView linkBoxIcon;

    @Override
    public boolean bindView() {
        
        interactionCountNoThumb.setTypeface(FontManager.openSansBold);
        // Both badges get the same count; the thumbnail check below decides which one is visible.
        interactionCountNoThumb.setText(String.valueOf(post.interactions));
        interactionCount.setTypeface(FontManager.openSansBold);
        interactionCount.setText(String.valueOf(post.interactions));

        story.setTypeface(FontManager.openSansBold);
        story.setText(post.description);

        if (post.description.isEmpty())
            story.getLayoutParams().height = 0;

        // Runs once after the next layout: the listener removes itself first, then lifts the badge
        // by half its measured height, so a 60 px badge moves up 30 px. Without the removal it
        // would move again on every layout pass.
        interactions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout(){
                interactions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                interactions.setY(interactions.getY() - interactions.getMeasuredHeight() / 2);
            }
        });

        // A missing colour entry or an unparsable colour lands in the catch and leaves both badges
        // with their previous backgrounds. One drawable with a 5 px corner radius is shared by
        // both badges.
        try {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(5);
            shape.setColor(Color.parseColor("#" + AppCache.appInfo.design.colorset.colors.get(0).color));
            interactions.setBackground(shape);
            interactionsNoThumb.setBackground(shape);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        title.setTypeface(FontManager.openSansRegular);
        title.setText(post.title);

        if (title.getText().toString().trim().equalsIgnoreCase(""))
            title.getLayoutParams().height = 0;

        // if post has image thumbnail, resize the image
        if (post.getThumbnail() != null) {
            // The height keeps the thumbnail's aspect ratio at full screen width. For example, an
            // 800x600 thumbnail on a 1080 px screen gives 0.75 × 1080 = 810 px, and Glide is asked
            // for that same size.
            final float ratio = (float) post.getThumbnail().height / post.getThumbnail().width;
            final int height = (int) (ratio * App.DeviceInfo.screenWidth);
            background.getLayoutParams().height = height;
            Glide.with(getContext()).load(post.getThumbnail().url).apply(new RequestOptions().override(App.DeviceInfo.screenWidth, height)).into(background);
        } else {
            background.getLayoutParams().height = 0;
            background.setImageResource(0);
            interactions.getLayoutParams().height = CommonUtils.dpToPx(getContext(), 30);
            interactions.setVisibility(INVISIBLE);
            interactionsNoThumb.setVisibility(VISIBLE);
            noThumbSeperator.setVisibility(VISIBLE);
        }

        // 4% of screen height; for example, 1920 px gives 76.8, truncated to 76 px.
        typeIcon.getLayoutParams().height = (int) (App.DeviceInfo.screenHeight / 100.0f * 4);
        
        // The link fields below are still filled for every post, but they stay hidden while the
        // box is collapsed.
        if (post.getType() != Post.Type.LINK)
            linkBox.getLayoutParams().height = 0;

        linkBoxIcon.getLayoutParams().height = (int) (App.DeviceInfo.screenHeight / 100.0f * 3);
        link.setText(post.link);
        link.setTypeface(FontManager.openSansSemibold);
        linkTitle.setTypeface(FontManager.openSansRegular);
        linkTitle.setText(post.title);

        date.setVisibility(AppCache.appInfo.settings.postsListDateHide ? GONE : VISIBLE);
        date.setTypeface(FontManager.openSansBold);
        date.setText(CommonUtils.formatTimestamp(getContext(), post.time));

        return true;

    }

    protected FacebookListPostView() {
        super(null);
    }
}
