/*
 * A post's list row in the curved theme. The constructor inflates the row, binds its views,
 * applies fonts and the date-hiding setting, and hands the blend group to PostView as its
 * container. bindView then fills the row from the inherited post and returns true when a thumbnail
 * is loaded, or false when a coloured placeholder stands in for it.
 */
package io.elvizo.core.views.themes.curved;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.generic.PostView;

public class CurvedListPostView extends PostView {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.background_alternative)
    TextView bgText;

    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.blend_view)
    ViewGroup blend;

    public CurvedListPostView(Context context) {
        super(context);

        View.inflate(getContext(), R.layout.post_list_item_6, this);
        ButterKnife.bind(this);

        if (AppCache.appInfo.settings.postsListDateHide) {
            date.setVisibility(GONE);
        }

        title.setTypeface(FontManager.nunitoLight);
        date.setTypeface(FontManager.nunitoLight);
        bgText.setTypeface(FontManager.nunitoLight);

        // The blend group is exposed through the inherited container field.
        this.container = blend;
    }

    @Override
    public final boolean bindView() {
        title.setText(post.title);
        date.setText(CommonUtils.formatTimestamp(getContext(), post.time));
        // The background text gets day and month, for example "07.03." for 7 March. It is only
        // made visible in the no-thumbnail branch.
        bgText.setText(CommonUtils.formatDate(post.time, "dd.MM."));
        title.setLineSpacing(0, 1);
        if (post.getThumbnail() != null) {
            Glide.with(getContext()).load(post.getThumbnail().url).into(background);
            // Read posts, those whose id is in postCache, are darkened by multiplying with grey
            // 0x7F, which scales each channel by 127/255, about one half.
            if (AppCache.appInfo.settings.postsDimRead) {
                if (AppCache.postCache.containsKey(post.id)) {
                    background.setColorFilter(0xFF7F7F7F, PorterDuff.Mode.MULTIPLY);
                }
            }
            return true;
        } else {
            // Without a thumbnail, a 55 by 55 dp bitmap filled with the first palette colour
            // replaces the image.
            Bitmap placeholder = Bitmap.createBitmap(CommonUtils.dpToPx(getContext(), 55), CommonUtils.dpToPx(getContext(),55) ,Bitmap.Config.ARGB_8888);
            placeholder.eraseColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
            background.setImageBitmap(placeholder);
            bgText.setVisibility(VISIBLE);
            return false;
        }
    }

}
