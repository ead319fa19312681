/*
 * Draws one comment row in the blue lion theme, and in a nested class the header that shows the
 * comment count. Each constructor inflates its layout, binds the declared view fields through
 * ButterKnife, and then applies fonts and the first colour of the cached app colour set. The
 * fields are null until that bind step has run. bind() then fills the row from the inherited
 * comment: reply depth drives an arrow and a left indent, the plus flag toggles two markers, and
 * Glide loads the avatar cropped to a circle.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.SimpleCircle;
import io.elvizo.core.views.themes.generic.CommentView;

public class BlueLionCommentView extends CommentView {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.mainLayout)
    RelativeLayout container;
    @BindView(R.id.plusLabel)
    TextView plusLabel;
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.filterView)
    ImageView depthArrow;
    @BindView(R.id.plusHighlighter)
    SimpleCircle plusHighlighter;

    public BlueLionCommentView(Context context) {
        super(context);
        inflate(context, R.layout.module_comment_item, this);
        ButterKnife.bind(this);

        plusLabel.setTypeface(FontManager.montserratBold);
        name.setTypeface(FontManager.muliRegular);
        date.setTypeface(FontManager.muliRegular);
        content.setTypeface(FontManager.muliRegular);

        // get(0) needs a colour set with at least one colour; an empty list throws
        // IndexOutOfBoundsException here.
        name.setTextColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        plusHighlighter.setBackgroundColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());

        // mutate() gives this view its own drawable state, so recolouring it leaves other views
        // built from the same resource unchanged. The cast needs the layout background to be a
        // shape drawable.
        GradientDrawable plusLabelBackground = ((GradientDrawable) plusLabel.getBackground().mutate());
        plusLabelBackground.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        plusLabel.setBackground(plusLabelBackground);
    }

    @Override
    public final boolean bind() {

        // The arrow shows only for replies, that is, depth above zero.
        if (comment.depth > 0) {
            depthArrow.setVisibility(VISIBLE);
        } else {
            depthArrow.setVisibility(GONE);
        }

        // Indent replies by a twelfth of the screen width per depth level
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) container.getLayoutParams());
        // The division happens before the multiplication. On a screen 1080 pixels wide, a depth-2
        // reply gets 90 * 2 = 180 pixels of left margin, and a depth-0 comment gets none.
        params.setMargins((App.DeviceInfo.screenWidth / 12) * comment.depth, 0, 0, 0);
        container.setLayoutParams(params);


        plusHighlighter.setVisibility(comment.isPlus ? VISIBLE : GONE);
        plusLabel.setVisibility(comment.isPlus ? VISIBLE : GONE);

        name.setText(comment.name);
        date.setText(CommonUtils.formatTimestamp(getContext(), comment.time));
        content.setText(comment.content);

        Glide.with(getContext())
                .load(comment.getAvatar())
                .apply(new RequestOptions().fitCenter().circleCrop())
                .into(userImage);

        // Returns false on every call.
        return false;
    }

    /**
     * Header placed above the comments; its colours and fonts are fixed once in the constructor.
     */
    public static class BlueLionCommentHeaderView extends CommentView.CountView {

        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.label)
        TextView label;

        public BlueLionCommentHeaderView(Context context) {
            super(context);
            inflate(context, R.layout.module_comment_header, this);
            ButterKnife.bind(this);

            setBackgroundColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
            count.setTextColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());

            count.setTypeface(FontManager.openSansRegular);
            label.setTypeface(FontManager.openSansRegular);
        }


        @Override
        public void setCount(int count) {
            // String.valueOf is needed because setText(int) would treat the number as a string
            // resource id, not as text.
            this.count.setText(String.valueOf(count));
        }
    }
}
