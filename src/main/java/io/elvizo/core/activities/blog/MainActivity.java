/*
 * Hosts the app's main screen. It builds the themed layout, page menu and toolbar, then puts one
 * page fragment into the content frame under the tag "PAGE" and pushes post fragments onto the
 * back stack under "POST". A fresh onCreate selects and shows the first page. After a restore,
 * onCreate reuses the surviving PAGE fragment and shows a saved POST fragment again. Launch
 * intents and new intents carry page links, post links or post ids, and handleIntent routes them
 * all. Posts come from AppCache when cached and from App.communication.api otherwise, with
 * setLoading switching the bottom loading indicator around each request.
 */
package io.elvizo.core.activities.blog;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.elvizo.a8230.R;
import io.elvizo.core.BaseActivity;
import io.elvizo.core.SplashScreen;
import io.elvizo.core.TutorialFragment;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.fragments.BaseFragment;
import io.elvizo.core.fragments.ContentFilterFragment;
import io.elvizo.core.fragments.ExtendedWebPageFragment;
import io.elvizo.core.fragments.FilterFragment;
import io.elvizo.core.fragments.LifecyclePlusFragment;
import io.elvizo.core.fragments.LifecyclePostListFragment;
import io.elvizo.core.fragments.LifecycleReadLaterFragment;
import io.elvizo.core.fragments.LifecycleSearchFragment;
import io.elvizo.core.fragments.LifecycleSettingsFragment;
import io.elvizo.core.fragments.LifecycleSliderFragment;
import io.elvizo.core.fragments.Selectable;
import io.elvizo.core.fragments.ShareFragment;
import io.elvizo.core.fragments.ThreeColumnContentFragment;
import io.elvizo.core.fragments.TwitterShareFragment;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.fragments.post.SavedPostFragment;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.views.themes.bluelion.BlueLionPostLoadingIndicator;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.core.views.themes.generic.ToolbarView;
import io.fabric.sdk.android.Fabric;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity
{
    @BindView(R.id.root_container)
    public ViewGroup rootContainer;
    @BindView(R.id.tutorial_container)
    public FrameLayout tutorialContainer;
    @BindView(R.id.screen_container)
    public RelativeLayout screenContainer;
    @BindView(R.id.main_content)
    public FrameLayout contentHost;
    @BindView(R.id.header_bar)
    public FrameLayout toolbarContainer;

    /**
     * Built by setupPageList from the app's pages and rebuilt on every setupLayout.
     */
    public PageMenuView pageList;
    public ActionBarView toolbar;
    /**
     * The page being shown: set by selectFirstPage, by a restore or by openPage, and its id is
     * passed to openPost for posts opened from here.
     */
    public AppInfo.Page currentPage;
    /**
     * Saved and restored by MainActivity_ across recreation.
     */
    public Post openedPost;

    /**
     * Points at this screen only between onResume and onPause, and is also cleared in onDestroy
     * when it still holds this screen, so get() gives null while no main screen is in the
     * foreground.
     */
    public static WeakReference<MainActivity> activityRef = new WeakReference<>(null);

    /**
     * Optional; onActivityResult passes every result to it after the billing processor has seen
     * it.
     */
    public PreferenceManager.OnActivityResultListener resultListener;

    /**
     * Static and shared by every instance; onDestroy tears it down only when its context is the
     * screen being destroyed.
     */
    public static WebView webView = null;

    /**
     * Recreated on each setupLayout and pinned to the bottom of screenContainer.
     */
    private ToolbarView loadingIndicator;

    /**
     * The last dy handed to the toolbar, which onPageScrolled compares against the next one.
     */
    private int scrollOffset = 0;
    /**
     * Non-null only while the three-column filter page is shown, so that back can reset the filter
     * once the back stack is empty.
     */
    private Selectable filterNavigator = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Crash reporting is set up once, even when the activity is created again.
        if (!Fabric.isInitialized())
        {
            Fabric.with(this, new Crashlytics());
            Crashlytics.setString("commit_hash", "b96f15a");
        }
        if (savedInstanceState != null)
        {
            // After a restore, App is set up and its extension loaded before setupLayout reads App
            // and AppCache; a fresh launch skips this step.
            App.init(this);
            App.loadExtension(this);
        }
        // stateRestored holds only when there is saved state and a PAGE fragment survived it;
        // otherwise setupLayout picks and shows the first page itself.
        setupLayout(savedInstanceState != null && getFragmentManager().findFragmentByTag("PAGE") != null);
        if (AppCache.appInfo.settings.cacheEnabled)
        {
            // Invisible WebView that keeps the app cache warm
            webView = new WebView(App.theme.getContext());
            webView.getSettings().setAppCachePath(App.theme.getContext().getFilesDir().getAbsolutePath());
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setDomStorageEnabled(true);
            // 1024 * 1024 * 1024 bytes sets a 1 GiB cap on the app cache.
            webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 1024);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

            // One pixel square and invisible, so the view is in the layout but unseen.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(1, 1);
            webView.setVisibility(View.INVISIBLE);
            rootContainer.addView(webView, params);

            AppCache.refreshAppInfo();
        }
        // Every back stack change shows the toolbar search again through refreshNavigator.
        getFragmentManager().addOnBackStackChangedListener(() -> refreshNavigator());
        // The tutorial appears only if the app has one, this session has not shown it and the
        // settings leave it enabled. It goes into tutorial_container through the support fragment
        // manager, not the platform one that holds pages.
        if (AppCache.appInfo.tutorial && !AppCache.sessionInfo.tutorialShown && !AppCache.appInfo.settings.generalTutorialDisable)
        {
            TutorialFragment tutorialFragment = new TutorialFragment();
            tutorialFragment.listener = () -> showTutorial(tutorialFragment);
            getSupportFragmentManager().beginTransaction().add(R.id.tutorial_container, tutorialFragment).commit();
        }

        // Location is requested only when posts sort by GPS, the permission is missing and no
        // rationale is due; 12345 is the request code the result will carry.
        if (AppCache.appInfo.settings.postsGpsSort && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION"))
        {
            ActivityCompat.requestPermissions(this, new String[] {"android.permission.ACCESS_FINE_LOCATION"}, 12345);
        }
        // The launch intent can open a page or a post over the page just set up, once: a restored
        // screen has shown it already.
        if (savedInstanceState == null)
        {
            handleIntent(getIntent());
        }

        if (savedInstanceState != null)
        {
            if (getFragmentManager().findFragmentByTag("POST") != null)
            {
                // Going through showFragment puts the saved post back onto the back stack with the
                // slide animations.
                showFragment(getFragmentManager().findFragmentByTag("POST"), "POST");
            }
            else if (getFragmentManager().findFragmentByTag("PAGE") != null)
            {
                // Otherwise the stack is emptied and the surviving PAGE fragment is put into the
                // content frame again.
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getFragmentManager().beginTransaction().replace(R.id.main_content, getFragmentManager().findFragmentByTag("PAGE"), "PAGE").commit();
            }
        }
    }

    private void refreshNavigator()
    {
        toolbar.showSearch();
    }

    /**
     * Removes the given tutorial fragment; it runs from that fragment's listener.
     */
    private void showTutorial(TutorialFragment tutorialFragment)
    {
        getSupportFragmentManager().beginTransaction().remove(tutorialFragment).commit();
    }

    /**
     * Destroys and drops the theme, then rebuilds the whole layout as a fresh start: App.getTheme
     * is asked for the theme again and the first page is selected and shown.
     */
    public final void clearSession()
    {
        if (App.theme != null)
        {
            App.theme.destroy();
        }
        App.theme = null;
        setupLayout(false);
    }

    /**
     * The order matters: showCurrentPage reads toolbar and loadingIndicator, so it runs only after
     * setupToolbar and after the indicator exists.
     */
    private void setupLayout(boolean stateRestored)
    {
        setContentView(App.getTheme(this).getLayoutId());
        // Binding comes after setContentView because the fields are looked up in the new layout.
        ButterKnife.bind(this);

        loadingIndicator = new BlueLionPostLoadingIndicator(this);
        screenContainer.addView(loadingIndicator);
        // addView gave the indicator RelativeLayout params; they are fetched, pinned to the bottom
        // and set back.
        RelativeLayout.LayoutParams loaderParams = (RelativeLayout.LayoutParams) loadingIndicator.getLayoutParams();
        loaderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        loadingIndicator.setLayoutParams(loaderParams);

        setupAnalytics();
        if (!stateRestored)
        {
            selectFirstPage();
        }
        else
        {
            // The restored page fragment names its page.
            currentPage = AppCache.appInfo.pageForId(getFragmentManager().findFragmentByTag("PAGE").getArguments().getInt("page_id"));
        }
        setupPageList();
        setupToolbar();
        if (!stateRestored)
        {
            showCurrentPage();
        }
        // Main flavor only: a 75 dp restart button sits in the bottom right corner above the
        // content.
        if (CommonUtils.isMainFlavor())
        {
            ImageView closeButton = new ImageView(this);
            closeButton.setImageResource(R.drawable.close);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.dpToPx(this, 75), CommonUtils.dpToPx(this, 75));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            screenContainer.addView(closeButton);
            closeButton.setLayoutParams(params);
            closeButton.setOnClickListener((v) ->
            {
                onRestartClicked(v);
            });
        }
    }

    private void onRestartClicked(View v)
    {
        // Cancels AppCache's tasks and passes -1 to App.switchApp, then starts SplashScreen and
        // finishes, so this screen leaves the task.
        AppCache.cancelTasks();
        App.switchApp(-1);
        startActivity(new Intent(this, SplashScreen.class));
        finish();
    }

    private void selectFirstPage()
    {
        // Expects at least one page; an empty list throws IndexOutOfBoundsException.
        currentPage = AppCache.appInfo.pages.get(0);
    }

    private void setupPageList()
    {
        // Titles are compared ignoring case, so "MODELLE" is dropped too; every other app gets a
        // copy of every page.
        List<AppInfo.Page> pages = new ArrayList<>();
        // App 5310 hides its "Modelle" page from the menu
        if (AppCache.sessionInfo.appId == 5310)
        {
            for (int i = 0; i < AppCache.appInfo.pages.size(); i++)
            {
                if (!AppCache.appInfo.pages.get(i).title.equalsIgnoreCase("Modelle"))
                {
                    pages.add(AppCache.appInfo.pages.get(i));
                }
            }
        }
        else
        {
            pages.addAll(AppCache.appInfo.pages);
        }
        pageList = App.getTheme(this).createPageMenu(this, pages);
        App.getTheme(this).attachPageMenu(this, pageList);
        pageList.applyTheme();
    }

    private void setupToolbar()
    {
        toolbar = App.theme.createToolbar(this);
        toolbarContainer.addView(toolbar);
        // From API 21 the status bar takes the first design color at 80% of its HSV value, e.g. a
        // value of 1.0 becomes 0.8, a darker shade of the same hue.
        if (Build.VERSION.SDK_INT >= 21)
        {
            float[] color = new float[3];
            Color.colorToHSV(AppCache.appInfo.design.colorset.colors.get(0).getColor(), color);
            color[2] *= 0.8f;
            int baseColor = Color.HSVToColor(color);
            getWindow().setStatusBarColor(baseColor);
        }
    }

    /**
     * Builds the fragment for currentPage's type, gives it page_id, empties the back stack and
     * puts it into main_content as "PAGE"; filterNavigator is reset first and set again only for
     * the three-column filter.
     */
    private void showCurrentPage()
    {
        BaseFragment fragment;
        filterNavigator = null;

        // While search is active the content fills the screen container; otherwise it sits below
        // header_bar.
        if (toolbar.isSearchActive())
        {
            contentHost.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        else
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.header_bar);
            contentHost.setLayoutParams(params);
        }

        Bundle arguments = new Bundle();
        arguments.putInt("page_id", currentPage.id);
        switch (currentPage.getPageType())
        {
            case MAIN_PAGE:
                fragment = new LifecyclePostListFragment();
                break;
            case FULLSCREEN_SLIDER:
                fragment = new LifecycleSliderFragment();
                break;
            case READ_LATER:
                fragment = new LifecycleReadLaterFragment();
                break;
            case HTML:
                fragment = new ExtendedWebPageFragment();
                break;
            case SHARE_APP:
                fragment = new ShareFragment();
                break;
            case FILTER:
                // App 5310 uses the three-column filter and consumes the additional content once
                if (AppCache.sessionInfo.appId == 5310)
                {
                    ThreeColumnContentFragment threeColumnFragment = new ThreeColumnContentFragment();
                    fragment = threeColumnFragment;
                    filterNavigator = threeColumnFragment;
                    AppInfo.Content content = new AppInfo.Content();
                    // After this visit additionalContent is empty, so reopening the page falls
                    // back to currentPage.content.
                    if (currentPage.additionalContent.size() > 0)
                    {
                        content.children = currentPage.additionalContent;
                    }
                    else
                    {
                        content.children = currentPage.content;
                    }
                    threeColumnFragment.content = content;
                    currentPage.additionalContent = new ArrayList<>();
                    break;
                }

                // Every other app gets ContentFilterFragment over the page's content;
                // filterNavigator stays null, so back only pops the stack.
                fragment = new ContentFilterFragment();
                AppInfo.Content content = new AppInfo.Content();
                content.children = currentPage.content;
                ((FilterFragment) fragment).content = content;
                break;
            case SEARCH:
                fragment = new LifecycleSearchFragment();
                break;
            case SETTINGS:
                fragment = new LifecycleSettingsFragment();
                break;
            case TWITTER:
                fragment = new TwitterShareFragment();
                break;
            case SUBPAGE:
                fragment = new SavedPostFragment();
                break;
            case PLUS_PAGE:
                fragment = new LifecyclePlusFragment();
                break;
            // Types not listed fall back to the post list, as MAIN_PAGE does.
            default:
                fragment = new LifecyclePostListFragment();
                break;
        }
        fragment.setArguments(arguments);
        // Popping to the root inclusively drops every pushed post, so after a page switch no posts
        // are left to go back to.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getFragmentManager().beginTransaction().replace(R.id.main_content, fragment, "PAGE").commit();

        // Hides any indicator a post request left showing.
        loadingIndicator.hide();
    }

    /**
     * Applies the mode to theme and toolbar. On API 19 and up, an open toolbar menu makes the
     * status bar translucent and pushes the toolbar and page list down by its height; a closed one
     * sets both back to zero. The content frame is then placed as in showCurrentPage.
     */
    public final void setActionBarMode(ActionBarView.Mode mode)
    {
        App.theme.setMode(mode);
        toolbar.setMode(mode);
        toolbar.setButtonColor(Color.WHITE);
        boolean isTransient = toolbar.isMenuOpen();

        if (Build.VERSION.SDK_INT >= 19)
        {
            if (isTransient)
            {
                int statusBarHeight = getStatusBarHeight();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbarContainer.getLayoutParams();
                params.topMargin = statusBarHeight;
                toolbarContainer.setLayoutParams(params);
                pageList.setPadding(0, statusBarHeight, 0, 0);
            }
            else
            {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbarContainer.getLayoutParams();
                params.topMargin = 0;
                toolbarContainer.setLayoutParams(params);
                pageList.setPadding(0, 0, 0, 0);
            }
        }
        if (toolbar.isSearchActive())
        {
            contentHost.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        else
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW, R.id.header_bar);
            contentHost.setLayoutParams(params);
        }
    }

    public final int getStatusBarHeight()
    {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // 0 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
        {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public final void openPage(AppInfo.Page page)
    {
        Crashlytics.log("Opening page #" + page.id);
        // The page view is reported without waiting, with an empty callback.
        App.communication.api.sendPageStatistics(AppCache.sessionInfo.appId, String.valueOf(page.id)).enqueue(new ResponseCallback.EmptyCallback());
        currentPage = page;
        showCurrentPage();
        // The menu is updated after currentPage changes so that it can pick up the new selection.
        pageList.updateSelection();
        pageList.clearItems();
    }

    public final void onPageScrolled(RecyclerView list, int dx, int dy)
    {
        // A step is dropped only when dy is 0, the previous dy was zero or negative, and the two
        // differ by more than 50. E.g. previous -60 then 0 is skipped, and scrollOffset stays -60.
        if (Math.abs(dy - scrollOffset) > 50 && dy == 0 && scrollOffset <= 0)
        {
            return;
        }
        toolbar.attachList(list, dx, dy);
        scrollOffset = dy;
    }

    /**
     * Opens post on page pageId as a SavedPostFragment tagged "POST". With cache true the back
     * stack is emptied first, so the post replaces any open post instead of stacking on it.
     */
    public final void openPost(int pageId, Post post, boolean cache)
    {
        Crashlytics.log("Opening post #" + post.id + " on page #" + pageId);
        Bundle arguments = new Bundle();
        arguments.putInt("page_id", pageId);
        arguments.putString("post_id", post.id);
        PostFragment fragment = new SavedPostFragment();
        fragment.post = post;
        fragment.setArguments(arguments);
        if (cache)
        {
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        showFragment(fragment, "POST");
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it replaces the content and pushes
     * the change, using the slide-left animations on the way in and the slide-right ones when
     * popped.
     */
    public final void showFragment(Fragment fragment, String tag)
    {
        if (isFinishing())
        {
            return;
        }
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit,
                        R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit)
                .replace(R.id.main_content, fragment, tag).addToBackStack(null).commit();
    }

    /**
     * True when a back stack entry exists or the three-column filter reports isChecked; goBack
     * undoes whichever applies, the stack first.
     */
    public final boolean canGoBack()
    {
        if (filterNavigator == null)
        {
            return getFragmentManager().getBackStackEntryCount() > 0;
        }
        return filterNavigator.isChecked() || getFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * With the filter page showing and no stack entries, back resets the filter instead of
     * popping. Without a filter a pop is always requested, and the loader is hidden in every case.
     */
    public final void goBack()
    {
        if (filterNavigator == null)
        {
            getFragmentManager().popBackStack();
        }
        else if (getFragmentManager().getBackStackEntryCount() > 0)
        {
            getFragmentManager().popBackStack();
        }
        else
        {
            filterNavigator.reset();
        }
        setLoading(false);
    }

    public final void setLoading(boolean loading)
    {
        if (loading)
        {
            loadingIndicator.show();
        }
        else
        {
            loadingIndicator.hide();
        }
    }

    /**
     * Fetches the post and opens it on the current page without caching it or clearing the back
     * stack; on error only the loader is hidden.
     */
    private void loadPostById(String id)
    {

        setLoading(true);
        App.communication.api.getPostInfo(AppCache.sessionInfo.appId, id).enqueue(new ResponseCallback<Response<Post>>()
        {
            @Override
            public final void onSuccess(Response<Post> result)
            {
                openPost(currentPage.id, result.payload, false);
                setLoading(false);
            }

            @Override
            public final void onError(Throwable t, Response e)
            {
                setLoading(false);
            }
        });
    }

    /**
     * Uses AppCache's copy when present; otherwise it fetches the post, caches and saves it, then
     * opens it. cache is handed to openPost as its back-stack-clearing flag.
     */
    public final void openPostById(String id, Boolean cache)
    {
        Post post = AppCache.getCachedPost(id);
        if (post == null)
        {
            setLoading(true);
            App.communication.api.getPostInfo(AppCache.sessionInfo.appId, id).enqueue(new ResponseCallback<Response<Post>>()
            {
                @Override
                public final void onSuccess(Response<Post> result)
                {
                    AppCache.cachePost(result.payload);
                    AppCache.saveCache();
                    // currentPage is read when the response arrives, so a page switched to in the
                    // meantime supplies its id.
                    openPost(currentPage.id, result.payload, cache);
                    setLoading(false);
                }

                @Override
                public final void onError(Throwable t, Response e)
                {
                    setLoading(false);
                }
            });
            return;
        }
        openPost(currentPage.id, post, cache);
    }

    /**
     * Every onError opens the URL outside the app, but for a link from outside: SplashScreen has
     * handed that to other apps already.
     */
    public final void openPostByUrl(String url, boolean fromOutside)
    {
        setLoading(true);
        App.communication.api.getPostInfoByUrl(AppCache.sessionInfo.appId, url).enqueue(new ResponseCallback<Response<Post>>()
        {
            @Override
            public final void onSuccess(Response<Post> result)
            {
                // Success opens the post without clearing the back stack.
                openPost(currentPage.id, result.payload, false);
                setLoading(false);
            }

            @Override
            public final void onError(Throwable t, Response e)
            {
                if (fromOutside)
                {
                    setLoading(false);
                    return;
                }
                // Not a known post: fall back to an external viewer
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try
                {
                    startActivity(browserIntent);
                }
                catch (Exception ex)
                {
                    // Shown when no app takes the VIEW intent or starting it fails.
                    Toast.makeText(MainActivity.this, R.string.link_open_error, Toast.LENGTH_LONG).show();
                }
                setLoading(false);
            }
        });
    }

    private void handleIntent(Intent intent)
    {
        String url = "";
        String slug;
        String id = null;
        if (intent.getData() != null)
        {
            try
            {
                // Any exception here leaves url empty, so such an intent opens nothing.
                url = intent.getData().toString().startsWith("http") ? intent.getData().toString() : intent.getData().toString().substring(intent.getScheme().length() + 3);
            }
            catch (Exception ex)
            {
                // ignore
            }
        }
        else
        {
            if (intent.hasExtra("showPost"))
            {
                id = intent.getStringExtra("showPost");
            }
        }
        if (!url.isEmpty())
        {
            // Links of other schemes arrive without their "scheme://" prefix.
            if (url.startsWith("page/"))
            {
                // replace removes every "page/", e.g. "page/12" gives "12", which is looked up by
                // id; a non-numeric slug is looked up by name.
                slug = url.replace("page/", "");
                AppInfo.Page page = CommonUtils.isNumeric(slug) ? AppCache.appInfo.pageForId(Integer.valueOf(slug)) : AppCache.appInfo.pageForName(slug);
                if (page != null)
                {
                    openPage(page);
                }
            }
            else if (url.startsWith("https://" + AppCache.sessionInfo.appId + ".app.example/page/"))
            {
                // The app's own https page links, built from the app id, are handled like "page/"
                // links.
                slug = url.replace("https://" + AppCache.sessionInfo.appId + ".app.example/page/", "");
                AppInfo.Page page = CommonUtils.isNumeric(slug) ? AppCache.appInfo.pageForId(Integer.valueOf(slug)) : AppCache.appInfo.pageForName(slug);
                if (page != null)
                {
                    openPage(page);
                }
            }
            else
            {
                // Any other link is looked up as a post; fromOutside true keeps onError from
                // opening it externally a second time.
                openPostByUrl(url, true);
            }
        }
        if (id != null)
        {
            // id is set only when the intent has no data, so a URI and a post id never both open.
            loadPostById(id);
        }
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Each new intent is routed like the launch intent, over whatever screen is showing.
        handleIntent(intent);
    }

    private void setupAnalytics()
    {
        // Runs when the app has an analytics id or in the main flavor, where a fixed tracker id
        // replaces the app's own. Stored hits are sent first, then exception, advertising-id and
        // activity tracking are switched on.
        if (AppCache.appInfo.analyticsId != null || CommonUtils.isMainFlavor())
        {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.dispatchLocalHits();
            Tracker tracker = analytics.newTracker(CommonUtils.isMainFlavor() ? "UA-00000000-0" : AppCache.appInfo.analyticsId);
            tracker.enableExceptionReporting(true);
            tracker.enableAdvertisingIdCollection(true);
            tracker.enableAutoActivityTracking(true);
        }
    }

    @Override
    public void onDestroy()
    {
        // A newer main screen may have taken over the theme and the reference already.
        if (App.theme != null && App.theme.getContext() == this)
        {
            App.theme.destroy();
        }
        if (activityRef.get() == this)
        {
            activityRef.clear();
        }
        // The cache run that loads into this screen's web view ends with it; a new screen starts its own.
        if (webView != null && webView.getContext() == this)
        {
            AppCache.cancelTasks();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // AppCache is saved each time the screen leaves the foreground, and activityRef stays
        // empty until onResume sets it again.
        AppCache.saveCache();
        activityRef.clear();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        activityRef = new WeakReference<>(this);
    }

    @Override
    public void onBackPressed()
    {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.main_content);
        // While the content fragment reports a second column, back does nothing here.
        if (fragment != null && fragment instanceof BaseFragment && ((BaseFragment) fragment).hasSecondColumn())
        {
            return;
        }
        super.onBackPressed();
        // Runs after the platform has popped or finished, so no indicator is left showing.
        loadingIndicator.hide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handlers receive every result, the subscription manager's first.
        if (App.subscriptionManager.billingProcessor != null)
        {
            App.subscriptionManager.billingProcessor.handleActivityResult(requestCode, resultCode, data);
        }
        if (resultListener != null)
        {
            resultListener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
