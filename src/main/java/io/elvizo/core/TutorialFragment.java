/*
 * Three-page onboarding pager whose dot indicators follow the selected page. Selecting the third
 * page hides the title and dots and blocks touches; when scrolling settles there, the circle page
 * animates, the root background clears after 500 ms, and after 1500 ms the tutorial is marked
 * shown in AppCache, saved and reported to listener. TutorialPagerAdapter builds pages by position
 * and records live instances in a SparseArray, so the page listener can reach the circle fragment.
 * The first two pages tint a shape with the app's first design color; the circle page draws six
 * growing rings.
 */
package io.elvizo.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.FontManager;

public final class TutorialFragment extends Fragment {
	private TutorialPagerAdapter adapter;
	private ViewPager pager;
	private View radio0Dot;
	private View radio1Dot;
	private View radio2Dot;
	private TextView titleLabel;
	/**
	 * Optional callback for the end of the tutorial; when it is null the finished flag is still
	 * saved.
	 */
	public OnTutorialFinishedListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated without a parent and returned, so the framework attaches it to the container.
		View root = View.inflate(getActivity(), R.layout.activity_tutorial, null);

		pager = root.findViewById(R.id.pager);
		// The adapter works on the activity's FragmentManager, which then holds the page
		// fragments.
		adapter = new TutorialPagerAdapter(getActivity().getSupportFragmentManager());
		pager.setAdapter(adapter);

		radio0Dot = root.findViewById(R.id.radio0);
		radio1Dot = root.findViewById(R.id.radio1);
		radio2Dot = root.findViewById(R.id.radio2);
		// The three dots are indicators only and ignore taps.
		radio0Dot.setClickable(false);
		radio1Dot.setClickable(false);
		radio2Dot.setClickable(false);
		titleLabel = root.findViewById(R.id.textView6);

		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			// Keeps the last selected position, since onPageScrollStateChanged receives only the
			// scroll state.
			int selectedPage = 0;

			@Override
			public void onPageSelected(int position) {
				this.selectedPage = position;

				// Positions 0 and 1 move the selected dot; position 2, the last page, takes the
				// else branch.
				if (position == 0) {
					radio0Dot.setBackground(getResources().getDrawable(R.drawable.pointselected));
					radio1Dot.setBackground(getResources().getDrawable(R.drawable.pointnotselected));
					radio2Dot.setBackground(getResources().getDrawable(R.drawable.pointnotselected));
				} else if (position == 1) {
					radio0Dot.setBackground(getResources().getDrawable(R.drawable.pointnotselected));
					radio1Dot.setBackground(getResources().getDrawable(R.drawable.pointselected));
					radio2Dot.setBackground(getResources().getDrawable(R.drawable.pointnotselected));
				} else {
					titleLabel.setVisibility(View.GONE);
					radio0Dot.setVisibility(View.INVISIBLE);
					radio1Dot.setVisibility(View.INVISIBLE);
					radio2Dot.setVisibility(View.INVISIBLE);

					// Block further swiping on the last page
					pager.setOnTouchListener((view, event) -> true);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Once scrolling settles on the last page, the circle animation starts at once,
				// the background clears after 500 ms and the tutorial finishes after 1500 ms.
				if (selectedPage == 2 && state == ViewPager.SCROLL_STATE_IDLE) {
					new Handler(getActivity().getMainLooper()).postDelayed(this::finishTutorial, 1500);
					new Handler(getActivity().getMainLooper()).postDelayed(() -> clearBackground(root), 500);

					// getFragment returns the instance recorded by instantiateItem, or null when
					// none is live, in which case instanceof is false and no animation runs.
					if (adapter.getFragment(pager.getCurrentItem()) instanceof TutorialPages.CirclePageFragment) {
						((TutorialPages.CirclePageFragment) adapter.getFragment(pager.getCurrentItem())).animateCircles();
					}
				}
			}

			private void finishTutorial() {
				// The shown flag is set and saved before the listener runs, so it persists even
				// with no listener.
				AppCache.sessionInfo.tutorialShown = true;
				AppCache.saveCache();
				if (listener != null) {
					listener.onFinished();
				}
			}

			private void clearBackground(View root) {
				root.setBackgroundColor(Color.TRANSPARENT);
			}
		});

		return root;
	}

	public static final class TutorialPages {
		public static final class ReadLaterPageFragment extends Fragment {
			@Override
			public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
				ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.tutpage1, container, false);

				ImageView icon = rootView.findViewById(R.id.imageView1);
				Drawable drawable = rootView.findViewById(R.id.view2).getBackground();
				// Tints the shape behind the icon with the first design color prefixed by #, so
				// "3366ff" becomes "#3366ff"; a missing design or bad value is logged and the
				// layout's own color stays.
				try {
					if (drawable instanceof ShapeDrawable) {
						((ShapeDrawable) drawable).getPaint().setColor(Color.parseColor("#" + AppCache.appInfo.design.colorset.colors.get(0).color));
					} else if (drawable instanceof GradientDrawable) {
						((GradientDrawable) drawable).setColor(Color.parseColor("#" + AppCache.appInfo.design.colorset.colors.get(0).color));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				icon.setImageResource(R.drawable.readlater);

				ImageView filters = rootView.findViewById(R.id.filterView);
				filters.setImageResource(R.drawable.iphone);

				TextView title = rootView.findViewById(R.id.welcomeLabel);
				title.setTypeface(FontManager.ralewayLight);

				TextView subTitle = rootView.findViewById(R.id.textView2);
				subTitle.setTypeface(FontManager.ralewayLight);

				title.setText(getContext().getResources().getString(R.string.spaeter));
				subTitle.setText(getContext().getResources().getString(R.string.spaeterDesc));

				return rootView;
			}
		}

		/**
		 * Same layout and tinting as the read-later page, with its own images and texts.
		 */
		public static final class PushPageFragment extends Fragment {
			@Override
			public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
				ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.tutpage1, container, false);
				ImageView icon = rootView.findViewById(R.id.imageView1);
				Drawable drawable = rootView.findViewById(R.id.view2).getBackground();
				try {
					if (drawable instanceof ShapeDrawable) {
						((ShapeDrawable) drawable).getPaint().setColor(Color.parseColor("#" + AppCache.appInfo.design.colorset.colors.get(0).color));
					} else if (drawable instanceof GradientDrawable) {
						((GradientDrawable) drawable).setColor(Color.parseColor("#" + AppCache.appInfo.design.colorset.colors.get(0).color));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				icon.setImageResource(R.drawable.tuticon);

				ImageView filters = rootView.findViewById(R.id.filterView);
				filters.setImageResource(R.drawable.tutorial);

				TextView title = rootView.findViewById(R.id.welcomeLabel);
				title.setTypeface(FontManager.ralewayLight);

				TextView subTitle = rootView.findViewById(R.id.textView2);
				subTitle.setTypeface(FontManager.ralewayLight);

				title.setText(getContext().getResources().getString(R.string.push));
				subTitle.setText(getContext().getResources().getString(R.string.pushDesc));

				return rootView;
			}
		}

		public static final class CirclePageFragment extends Fragment {
			/**
			 * Set in onCreateView; animateCircles uses them, so it needs this page's view to
			 * exist.
			 */
			RelativeLayout circleContainer;
			ImageView circleImage;
			TextView welcomeLabel;
			TextView descriptionLabel;

			@Override
			public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
				ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.tutpage2, container, false);
				welcomeLabel = rootView.findViewById(R.id.welcomeLabel);
				descriptionLabel = rootView.findViewById(R.id.textView2);
				circleContainer = rootView.findViewById(R.id.circleContainer);
				circleImage = rootView.findViewById(R.id.imageView1);

				welcomeLabel.setTypeface(FontManager.ralewayLight);
				descriptionLabel.setTypeface(FontManager.ralewayLight);

				return rootView;
			}

			public void animateCircles() {
				// One color per ring: five fixed ones, then the app's first design color for the
				// last ring.
				int[] colors = {Color.parseColor("#feb72b"), Color.parseColor("#f7831e"), Color.parseColor("#de3c3a"), Color.parseColor("#8e4096"), Color.parseColor("#33cc33"), AppCache.appInfo.design.colorset.colors.get(0).getColor()};

				for (int i = 0; i < 6; i++) {
					ImageView circle = new ImageView(getContext());
					// mutate gives each ring its own drawable state, so one ring's stroke and size
					// leave the others unchanged.
					GradientDrawable ring = (GradientDrawable) getResources().getDrawable(R.drawable.circle).mutate();
					// Ring i has stroke 10 + 20i and size 90 + 20i + 20i squared: ring 0 is 90 px
					// with a 10 px stroke, ring 2 is 210 px with 50, ring 5 is 690 px with 110.
					ring.setStroke((i * 20) + 10, colors[i]);
					ring.setSize((i * 20) + 90 + ((i * i) * 20), (i * 20) + 90 + ((i * i) * 20));
					ring.setColor(Color.TRANSPARENT);
					circle.setImageDrawable(ring);
					circleContainer.addView(circle);
					// Each ring starts at scale 0 and, after 250 ms, grows over 1500 ms to a
					// factor taken from the screen height.
					circle.setScaleX(0);
					circle.setScaleY(0);
					circle.animate().scaleX(App.DeviceInfo.screenHeight / 130 * 3).scaleY(App.DeviceInfo.screenHeight / 130 * 3).setDuration(1500).setStartDelay(250).setInterpolator(new AccelerateDecelerateInterpolator()).start();
					((RelativeLayout.LayoutParams) circle.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
				}
				// The center image shrinks to nothing while the rings grow.
				circleImage.animate().scaleX(0).scaleY(0).setStartDelay(250).setDuration(1000).setInterpolator(new AnticipateInterpolator()).start();

				// The labels vanish 650 ms in, partway through the ring animation.
				welcomeLabel.postDelayed(this::hideLabels, 650);
			}

			private void hideLabels() {
				welcomeLabel.setVisibility(View.GONE);
				descriptionLabel.setVisibility(View.GONE);
			}
		}
	}

	public interface OnTutorialFinishedListener {
		void onFinished();
	}

	final class TutorialPagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * Live page instances by position, filled in instantiateItem and cleared in destroyItem.
		 */
		SparseArray<Fragment> fragments = new SparseArray<>();

		public TutorialPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Fixed at three pages; getItem maps 0 and 1 to their pages and any other position to
			// the circle page.
			return 3;
		}

		@Override
		public Fragment getItem(int position) {
			if (position == 0) {
				return new TutorialPages.ReadLaterPageFragment();
			}

			if (position == 1) {
				return new TutorialPages.PushPageFragment();
			}

			return new TutorialPages.CirclePageFragment();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// super can return a fragment the manager already holds instead of a new one from
			// getItem, so the instance actually shown is the one recorded.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.put(position, fragment);
			return fragment;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removed before super destroys it, so getFragment stops returning a page that is
			// being torn down.
			fragments.remove(position);
			super.destroyItem(container, position, object);
		}

		Fragment getFragment(int position) {
			return fragments.get(position);
		}
	}
}
