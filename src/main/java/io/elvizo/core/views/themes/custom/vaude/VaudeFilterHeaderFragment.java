/*
 * Extends the BlueLion post-list header. When there is no content title, it hides the title
 * underline and the search bar, centres an empty title, and adds a white tappable box with a
 * search icon and an upper-case heading. Tapping the box opens a SearchFragment through
 * MainActivity. When a title exists, the parent's header is left unchanged.
 */
package io.elvizo.core.views.themes.custom.vaude;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.fragments.SearchFragment;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.views.themes.bluelion.BlueLionFilterHeaderFragment;

/** Custom header displayed on top of the list of posts. */
public class VaudeFilterHeaderFragment extends BlueLionFilterHeaderFragment {
	@Override public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (content == null || content.title == null) {
			titleUnderline.setVisibility(View.INVISIBLE);
			RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
			// A value of 0 removes the ALIGN_PARENT_RIGHT rule, so CENTER_HORIZONTAL can take
			// effect.
			titleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			titleParams.bottomMargin = 0;
			title.setLayoutParams(titleParams);

			title.setText("");

			// The box is added before its layout params are read, because RelativeLayout gives a
			// child added without params its own LayoutParams type, which the cast below needs.
			// The root view must be a RelativeLayout.
			RelativeLayout container = new RelativeLayout(getContext());
			((RelativeLayout) view).addView(container);

			RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
			containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			containerParams.addRule(RelativeLayout.CENTER_VERTICAL);
			// The box has a 30dp margin on every side, plus 30dp horizontal and 15dp vertical
			// padding inside.
			containerParams.setMargins(CommonUtils.dpToPx(getActivity(), 30), CommonUtils.dpToPx(getActivity(), 30), CommonUtils.dpToPx(getActivity(), 30), CommonUtils.dpToPx(getActivity(), 30));
			container.setLayoutParams(containerParams);
			container.setPadding(CommonUtils.dpToPx(getActivity(), 30), CommonUtils.dpToPx(getActivity(), 15), CommonUtils.dpToPx(getActivity(), 30), CommonUtils.dpToPx(getActivity(), 15));
			container.setBackgroundColor(getResources().getColor(android.R.color.white));

			ImageView icon = new ImageView(getActivity());
			icon.setImageResource(R.drawable.search_icon);
			// The id lets the heading be placed RIGHT_OF the icon.
			icon.setId(R.id.search_icon);
			container.addView(icon);

			TextView heading = new TextView(getActivity());
			heading.setText(getResources().getString(R.string.vaude_header).toUpperCase());
			heading.setTypeface(FontManager.montserratBold);
			container.addView(heading);

			// The heading was added to the box first, so its params are already
			// RelativeLayout.LayoutParams here.
			RelativeLayout.LayoutParams headingParams = (RelativeLayout.LayoutParams) heading.getLayoutParams();
			headingParams.addRule(RelativeLayout.RIGHT_OF, R.id.search_icon);
			headingParams.addRule(RelativeLayout.CENTER_VERTICAL);
			heading.setLayoutParams(headingParams);
			heading.setTextColor(getResources().getColor(R.color.custom_vaude_font));
			heading.setPadding(CommonUtils.dpToPx(getActivity(), 5), 0, 0, 0);

			searchBar.setVisibility(View.GONE);

			container.setOnClickListener(this::onContentClick);
		}
	}

	private void onContentClick(View v) {
		// Does nothing unless hosted by MainActivity; the search opens with page_id 0.
		if (getActivity() instanceof MainActivity) {
			Fragment fragment = new SearchFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("page_id", 0);
			fragment.setArguments(bundle);
			((MainActivity) getActivity()).showFragment(fragment, null);
		}
	}
}
