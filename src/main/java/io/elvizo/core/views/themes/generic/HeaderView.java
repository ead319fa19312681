/*
 * Base for list headers built on PostView, with SliderHeaderView as the slider form: a ViewPager
 * whose pages are DetailFragment instances made from a list of posts or contents. setData stores
 * the list, and bindView tells the adapter to rebuild its pages and hides the dot indicator when
 * there is exactly one page. A timer advances the pager every 4.5 s while the header is on the
 * window, wrapping to the first page after the last. When not fullscreen, resizing the header
 * fades the current page and the indicator.
 */
package io.elvizo.core.views.themes.generic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.helpers.AppCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public abstract class HeaderView extends PostView {

    /**
     * Starts at the theme's header height; onSizeChanged measures the fade against it.
     */
    protected int headerHeight;

    /**
     * When set, the same Bundle is given to every page fragment, so the "mode" string written in
     * instantiateItem lands in this shared object.
     */
    protected Bundle args;

    public HeaderView(Context context) {
        super(context);
        headerHeight = App.theme.getHeaderHeight();
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public abstract void setData(List<?> items);

    public static class SliderHeaderView extends HeaderView {

        boolean fullscreen = false;
        /**
         * The adapter reads this list directly, and a null list counts as no pages.
         */
        List<?> items;

        @BindView(R.id.slider_pager)
        public ViewPager pager;

        @BindView(R.id.indicator)
        public CircleIndicator circleIndicator;

        Class<? extends DetailFragment> fragmentClass;

        SliderPagerAdapter adapter;

        /** Automatic Slide **/
        Timer autoSlideTimer = new Timer();
        TimerTask autoSlideTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, so the pager is touched only through runOnUiThread,
                // which needs the context to be an Activity. For example, with 3 pages on page 2,
                // 2 + 1 is not below 3, so it returns to page 0.
                if (pager.getCurrentItem() + 1 < adapter.getCount())
                    ((Activity) getContext()).runOnUiThread(this::advanceSlide);
                else
                    ((Activity) getContext()).runOnUiThread(this::resetSlide);
            }

            private void advanceSlide() {
                pager.arrowScroll(ViewPager.FOCUS_RIGHT);
            }

            private void resetSlide() {
                pager.setCurrentItem(0);
            }
        };

        public SliderHeaderView(Context context, boolean fullscreen, Class<? extends DetailFragment> clazz) {
            super(context);
            this.items = new ArrayList<>();
            this.fullscreen = fullscreen;
            this.fragmentClass = clazz;
            inflate(getContext(), R.layout.fragment_post_list_header, this);
            ButterKnife.bind(this);
            // The context must be a FragmentActivity, or this cast fails.
            adapter = new SliderPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
            pager.setAdapter(adapter);
            circleIndicator.setViewPager(pager);
            // Keeps the indicator's dot count in step with changes to the adapter data.
            adapter.registerDataSetObserver(circleIndicator.getDataSetObserver());

            this.setAutoSlide(AppCache.appInfo.settings.pagesSliderAutoSlide);
        }

        public void setAutoSlide(boolean autoSlide) {
            // Cancelling first means at most one timer fires at a time; a cancelled Timer cannot
            // schedule again, so a new one is made.
            this.autoSlideTimer.cancel();

            if (!autoSlide)
                return;

            this.autoSlideTimer = new Timer();
            // Ticks every 4.5 s, with the first tick after 4.5 s. A task runs on one timer only,
            // so each timer gets its own that hands on to autoSlideTask.
            this.autoSlideTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    autoSlideTask.run();
                }
            }, 4500, 4500);
        }

        /** The timer runs only while the header is on the window. */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            setAutoSlide(AppCache.appInfo.settings.pagesSliderAutoSlide);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            setAutoSlide(false);
        }

        @Override
        public void setData(List<?> items) {
            // The list is kept by reference, so later changes to it appear after the next notify.
            this.items = items;
            bindView();
        }

        @Override
        public boolean bindView() {
            adapter.notifyDataSetChanged();
            // Zero pages still leaves the indicator visible; only exactly one page hides it.
            if (adapter.getCount() == 1)
                circleIndicator.setVisibility(GONE);
            else
                circleIndicator.setVisibility(VISIBLE);

            return false;
        }

        public final Fragment createItem(Object obj) {
            try {
                // newInstance needs an accessible no-argument constructor, and null is returned on
                // failure. An item that is neither a Post nor a Content yields a fragment with
                // both fields null.
                DetailFragment header = fragmentClass.newInstance();
                header.setArguments(args);
                if (obj instanceof Post)
                    header.post = (Post)obj;
                else if (obj instanceof AppInfo.Content)
                    header.content = (AppInfo.Content)obj;
                return header;
            } catch (InstantiationException | IllegalAccessException e) {
                // the fragment class could not be instantiated
            }
            return null;
        }

        public final class SliderPagerAdapter extends FragmentStatePagerAdapter {

            /**
             * Holds the live fragments by position, so onSizeChanged can reach the page on screen.
             */
            SparseArray<Fragment> fragments = new SparseArray<>();

            SliderPagerAdapter(FragmentManager fm) {
                super(fm);
            }

            @Override
            public final Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // The mode is written only to a fragment without a view, so isFullscreen sees it
                // before that view is built.
                if (fragment.getView() == null) {
                    Bundle bundle = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
                    bundle.putString("mode", fullscreen ? "fullscreen" : "normal");
                    fragment.setArguments(bundle);
                }

                fragments.put(position, fragment);
                return fragment;
            }

            @Override
            public final Parcelable saveState() {
                // No saved state is returned, so the adapter has nothing to restore and pages are
                // built again through getItem.
                return null;
            }

            @Override
            public final int getCount() {
                if (items != null)
                    return items.size();
                return 0;
            }

            @Override
            public final Fragment getItem(int position) {
                return createItem(items.get(position));
            }

            @Override
            public final void destroyItem(ViewGroup container, int position, Object object) {
                fragments.remove(position);
                super.destroyItem(container, position, object);
            }

        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (fullscreen) return;
            // Alpha is 1 at the normal height and 0 once the header grows by an eighth of the
            // screen height. For example, on a 1600 px screen a header 100 px over gives 1 −
            // 100/200 = 0.5.
            final float offset = h - headerHeight;
            final float alpha = 1 - offset / (App.DeviceInfo.screenHeight / 8 * 1.0f);
            if (adapter.getCount() != 0)
                ((DetailFragment)adapter.fragments.get(pager.getCurrentItem())).applySlideOffset(alpha);
            circleIndicator.setAlpha(alpha);
        }

    }

}
