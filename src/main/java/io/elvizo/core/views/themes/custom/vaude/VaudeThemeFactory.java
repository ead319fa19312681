/*
 * BlueLion theme variant that adds a bottom scan footer, a search-aware toolbar, a header one
 * third of the screen high, and VaudeFilterHeaderFragment as the post header. createToolbar builds
 * the footer and shares it with the toolbar, and setMode later toggles that same footer's
 * visibility.
 */
package io.elvizo.core.views.themes.custom.vaude;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.fragments.FilterFragment;
import io.elvizo.core.views.themes.bluelion.BlueLionTheme;
import io.elvizo.core.api.App;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.DetailFragment;
import io.elvizo.core.views.themes.generic.PageMenuView;

public final class VaudeThemeFactory extends BlueLionTheme
{
	/**
	 * Null until createToolbar runs; each call replaces it with a new footer.
	 */
	private VaudeQRFooterView qrFooter;

	public VaudeThemeFactory(Context context) { super(context); }

	@Override
	public final Class<? extends DetailFragment> getPostHeaderClass() { return VaudeFilterHeaderFragment.class; }

	@Override
	public final ActionBarView createToolbar(MainActivity activity) {
		qrFooter = new VaudeQRFooterView(activity);
		// The footer is added first so the container supplies the LayoutParams for the cast below.
		// That cast holds only if screenContainer is a RelativeLayout.
		activity.screenContainer.addView(qrFooter);
		RelativeLayout.LayoutParams footerParams = (RelativeLayout.LayoutParams) qrFooter.getLayoutParams();
		footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		footerParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		footerParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		qrFooter.setLayoutParams(footerParams);

		return new VaudeToolbarView(activity, qrFooter);
	}

	/**
	 * On a 1920px-high screen the header is 640px; integer division drops any remainder.
	 */
	@Override public final int getHeaderHeight() { return App.DeviceInfo.screenHeight / 3; }

	@Override public final void attachPageMenu(MainActivity activity, PageMenuView pageMenu) {
		super.attachPageMenu(activity, pageMenu);
	}

	@Override public final void setMode(ActionBarView.Mode mode) {
		super.setMode(mode);
		// Needs qrFooter, so createToolbar must run first. The footer shows only in standard
		// mode while a FilterFragment is the main content.
		if (mode == ActionBarView.Mode.STANDARD && ((MainActivity) context).getFragmentManager().findFragmentById(R.id.main_content) instanceof FilterFragment) {
			qrFooter.setVisibility(View.VISIBLE);
		} else qrFooter.setVisibility(View.GONE);
	}


}
