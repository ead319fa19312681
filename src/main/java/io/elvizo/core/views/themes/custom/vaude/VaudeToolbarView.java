/*
 * Toolbar for this theme. Its right button switches between a header image and a search shortcut
 * depending on the mode and on the main content. It also slides the shared scan footer out of view
 * when the list reaches its end. The footer is the one passed in by the theme factory that created
 * it.
 */
package io.elvizo.core.views.themes.custom.vaude;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.fragments.FilterFragment;
import io.elvizo.core.fragments.SearchFragment;
import io.elvizo.core.views.themes.bluelion.BlueLionToolbarView;
import io.elvizo.core.views.themes.generic.ActionBarView;

public final class VaudeToolbarView extends BlueLionToolbarView {
	VaudeQRFooterView footer;
	OnClickListener searchClickListener;

	public VaudeToolbarView(MainActivity activity, final VaudeQRFooterView qr) {
		super(activity);
		footer = qr;
		searchClickListener = v -> onSearchClick(activity, v);

		rightButton.setImageResource(R.drawable.search_icon_white);
	}

	private static void onSearchClick(MainActivity activity, View v) {
		Fragment fragment = new SearchFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("page_id", 0);
		fragment.setArguments(bundle);
		activity.showFragment(fragment, null);
	}

	/**
	 * In standard mode over a FilterFragment, the button gets the header image but keeps its
	 * earlier click listener. Otherwise, in post or standard mode, it becomes the search button.
	 * Other modes keep what the parent set.
	 */
	@Override public final void setMode(ActionBarView.Mode mode) {
		super.setMode(mode);

		if (mode == ActionBarView.Mode.STANDARD && activity.getFragmentManager().findFragmentById(R.id.main_content) instanceof FilterFragment) {
			rightButton.setImageResource(R.drawable.vaude_header);
			rightButton.setVisibility(View.VISIBLE);
		}

		else if (mode == ActionBarView.Mode.POST || mode == ActionBarView.Mode.STANDARD) {
			rightButton.setImageResource(R.drawable.search_icon_white);
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setOnClickListener(searchClickListener);
		}
	}

	@Override public final void attachList(RecyclerView listView, int dx, int dy) {
		super.attachList(listView, dx, dy);

		// A positive argument asks whether the list can scroll further down. When it cannot, the
		// footer slides down by its measured height over 300ms, and it slides back once the list
		// can scroll again.
		if (listView != null) {
			if (!listView.canScrollVertically(20)) {
				footer.animate().translationY(footer.getMeasuredHeight()).setDuration(300).start();
			} else {
				footer.animate().translationY(0).setDuration(300).start();
			}
		}
	}
}
