/*
 * Renders one post row in the list. The constructor inflates the row layout, binds its views and
 * sets fonts once, and bindView fills them from the inherited post each time the row is shown.
 * Settings read from AppCache choose between two looks: a gradient mask over the thumbnail, or,
 * when the gradient is disabled, solid colour blocks painted behind each text line. bindView
 * returns true when the post has a thumbnail and false when it falls back to the image-less look.
 * The design colour set must hold at least two colours, because indexes 0 and 1 are read.
 */
package io.elvizo.core.views.themes.custom.thunnyd.vaude;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.PaddedLineBackgroundSpan;
import io.elvizo.core.views.themes.generic.PostView;

public class ThunnydListPostView extends PostView {

	@BindView (R.id.title) TextView title;
	@BindView (R.id.date) TextView date;
	@BindView (R.id.comments) TextView comments;
	@BindView (R.id.background) ImageView background;
	@BindView (R.id.background_mask) ImageView backgroundMask;
	@BindView (R.id.blend_view) ViewGroup blend;

	public ThunnydListPostView(Context context) {
		super(context);
		inflate(getContext(), R.layout.post_list_item_thunny, this);
		ButterKnife.bind(this);
		if (AppCache.appInfo.settings.postsListDateHide) date.setVisibility(GONE);

		title.setTypeface(FontManager.nunitoRegular);
		date.setTypeface(FontManager.nunitoLight);
		comments.setTypeface(FontManager.nunitoRegular);
		// Right padding keeps the title clear of the row's right tenth; on a 1080px-wide screen it
		// is 108px.
		title.setPadding(0, 0, (int) ((App.DeviceInfo.screenWidth * .10)), 0);

		// The inherited container field points at the blend group, not at this view itself.
		container = blend;
	}

	@Override
	public final boolean bindView() {
		// With the gradient off, the title gets 5dp padding and a transparent 5dp shadow, and a
		// span paints colour 0 behind each line with that same padding. Flag 33 is
		// Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
		if (AppCache.appInfo.settings.design5GradientDisable) {
			int padding = CommonUtils.dpToPx(getContext(), 5);
			title.setShadowLayer(padding, 0, 0, Color.TRANSPARENT);
			title.setPadding(padding, padding, (int) ((App.DeviceInfo.screenWidth * .10)), padding);

			Spannable textSpan = new SpannableString(post.title);
			textSpan.setSpan(
					new PaddedLineBackgroundSpan(AppCache.appInfo.design.colorset.colors.get(0).getColor(), padding),
					0, textSpan.length(), 33);
			title.setText(textSpan);
		}
		else title.setText(post.title);

		if (AppCache.appInfo.settings.design5GradientDisable) {
			int padding = CommonUtils.dpToPx(getContext(), 5);
			date.setShadowLayer(padding, 0, 0, Color.TRANSPARENT);
			date.setPadding(padding, padding, padding, padding);

			Spannable textSpan = new SpannableString(CommonUtils.formatTimestamp(getContext(), post.time));
			textSpan.setSpan(
					new PaddedLineBackgroundSpan(AppCache.appInfo.design.colorset.colors.get(0).getColor(), padding),
					0, textSpan.length(), 33);
			date.setText(textSpan);
		}
		else date.setText(CommonUtils.formatTimestamp(getContext(), post.time));

		// Shows the view count instead of the comment count when postsListViewsShow is set.
		comments.setText(String.valueOf(AppCache.appInfo.settings.postsListViewsShow ? post.viewCount : post.commentCount));

		title.setLineSpacing(0, 1f);

		GradientDrawable maskGradient = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
				new int[] {AppCache.appInfo.design.colorset.colors.get(0).getColor(),
						AppCache.appInfo.design.colorset.colors.get(1).getColor()});
		maskGradient.setCornerRadius(0);
		backgroundMask.setBackground(maskGradient);
		backgroundMask.setAlpha(.6f);
		// The mask runs from colour 0 at bottom-right to colour 1 at top-left at 60% opacity, and
		// it is hidden when the gradient is disabled.
		backgroundMask.setVisibility(AppCache.appInfo.settings.design5GradientDisable ? GONE : VISIBLE);


		if (post.getThumbnail() != null) {
			Glide.with(getContext()).load(post.getThumbnail().url).into(background);
			// A post counts as read when its id is in postCache. Multiplying by 0x7f per channel
			// roughly halves brightness (127/255). Otherwise the filter is cleared so that a
			// recycled row does not keep it.
			if (AppCache.appInfo.settings.postsDimRead && AppCache.postCache.containsKey(post.id))
				background.setColorFilter(0xff7f7f7f, PorterDuff.Mode.MULTIPLY);
			else
				background.clearColorFilter();
			return true;
		}

		// No image: the recycled row's earlier one is cleared and its load cancelled.
		Glide.with(getContext()).clear(background);
		// Without a thumbnail the mask is fully opaque; with the gradient disabled it is shown as
		// a solid block of colour 0.
		title.setTextColor(Color.WHITE);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.S19));
		backgroundMask.setAlpha(1.0f);

		if (AppCache.appInfo.settings.design5GradientDisable) {
			backgroundMask.setVisibility(VISIBLE);
			backgroundMask
					.setBackgroundColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
		}

		return false;
	}
}
