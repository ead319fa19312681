/*
 * Shows one post's HTML in a WebView inside a nested scroll view, with an optional stretchable
 * header, ad banners, a loading or error footer, and, once the page finishes, a footer of share
 * bar, related posts, previous/next links and comments. onCreateView builds the view tree, picks
 * the neighbouring posts from the current page's cached list for swipe navigation, and then calls
 * loadContent. loadContent fetches the HTML, stores it in AppCache.postCache, and falls back to
 * that cache when the request fails. showContent hands the HTML to the WebView, whose
 * onPageFinished fades it in, reveals the banners and builds the footer once. Taps on links are
 * routed to an image dialog, in-app pages or posts, or an external app.
 */
package io.elvizo.core.fragments.post;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Comment;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.PostContent;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.fragments.BaseFragment;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.ImageInterceptClient;
import io.elvizo.core.helpers.TransparentTouchLayout;
import io.elvizo.core.views.ParallaxHelper;
import io.elvizo.core.views.ScrollWrapper;
import io.elvizo.core.views.themes.generic.ActionBarView;
import io.elvizo.core.views.themes.generic.FooterView;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.post.AdjacentPostView;
import io.elvizo.core.views.themes.generic.post.BaseCommentView;
import io.elvizo.core.views.themes.generic.post.CommentsView;
import io.elvizo.core.views.themes.generic.post.RecommendationsView;
import io.elvizo.core.views.themes.generic.post.SimplePostView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

public class PostFragment extends BaseFragment {

  /**
   * Post being shown; when null, no header, parallax or post footer is built, and the id comes
   * from the arguments or from the subpage's first content item.
   */
  public Post post;

  /**
   * Id sent to the content API and used as the key in AppCache.postCache; read from the "post_id"
   * argument and possibly replaced for subpages.
   */
  public String postId = null;
  /**
   * HTML last obtained from the API or from the cache, and passed to the WebView by showContent.
   */
  public String content;
  TransparentTouchLayout rootLayout;
  LinearLayout contentLayout;
  FooterView stateView;
  WebView webView;
  IOverScrollDecor stickyScroller;
  private boolean loading = false;
  private NestedScrollView scrollView;
  /**
   * Guards addPostFooter so the footer views are added only once, even though onPageFinished can
   * fire again after a retry; reset in onCreateView.
   */
  private boolean contentAdded = false;
  private SimplePostView shareBar;
  private CommentsView commentsView;
  private BaseCommentView commentForm;
  private RecommendationsView relatedPosts;
  private AdjacentPostView prevNextView;
  private HeaderView header;
  private RelativeLayout headerBannerLayout;
  private RelativeLayout footerBannerLayout;
  private ViewTreeObserver.OnScrollChangedListener scrollListener;
  /**
   * Neighbours of post in the current page's list; both stay null when the post is not in that
   * list.
   */
  private Post previousPost;
  private Post nextPost;

  /**
   * Receives every touch through onTouch, which rootLayout calls; horizontal flings move to the
   * neighbouring posts when the settings allow it.
   */
  final GestureDetector swipeDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      try {
        // Positive diffX means the finger moved left: a fling from x=500 to x=400 gives 100, which
        // is over 60, so it counts as a swipe to the next post if the speed is above 100.
        float diffY = e1.getY() - e2.getY();
        float diffX = e1.getX() - e2.getX();
        // More than 200 px of vertical travel is treated as scrolling, not a swipe.
        if (Math.abs(diffY) > 200) {
          return false;
        }
        if (diffX > 60 && Math.abs(velocityX) > 100) {
          if (AppCache.appInfo.settings.postsSwipeNext) {
            if (nextPost != null && activity != null) {
              activity.openPost(0, nextPost, true);
            }
          } else {
            return super.onFling(e1, e2, velocityX, velocityY);
          }
        } else if (e2.getX() - e1.getX() > 60 && Math.abs(velocityX) > 100) {
          if (AppCache.appInfo.settings.postsSwipePrev) {
            if (previousPost == null) {
              if (activity != null) {
                activity.goBack();
              }
            } else {
              if (activity != null) {
                activity.openPost(0, previousPost, true);
              }
            }
          } else {
            return super.onFling(e1, e2, velocityX, velocityY);
          }
        }
      } catch (Exception e) {
      }
      // Any exception from the settings lookup or navigation is swallowed, and the fling falls
      // through to the default result.
      return super.onFling(e1, e2, velocityX, velocityY);
    }
  });

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Requires arguments to be set; a missing "post_id" leaves postId null.
    postId = getArguments().getString("post_id");


    if (activity != null) {
      activity.onPageScrolled(null, 0, 0);
    }
    // Sent on every view creation; the response is ignored.
    App.communication.api.sendPostStatistics(AppCache.sessionInfo.appId, postId).enqueue(new ResponseCallback.EmptyCallback());

    rootLayout = new TransparentTouchLayout(getActivity());
    scrollView = new NestedScrollView(getActivity());
    // Blocking descendant focus stops focus changes inside the WebView from scrolling the
    // NestedScrollView to the focused child.
    scrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    rootLayout.addView(scrollView);

    contentLayout = new LinearLayout(getActivity());
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(contentLayout);

    // Needs activity and its current page's post cache to exist at this point, since neither is
    // checked for null.
    List<Post> sourcePosts = AppCache.getPagePostCache(activity.currentPage.id).posts;

    // Neighbours in the current page's post list, used for swipe navigation
    int postIndex = sourcePosts.indexOf(post);
    // Example: for the list [A, B, C] and post B at index 1, the previous post is A and the next
    // is C; for A, previous is null; for C, index 2 with size 3, next is null.
    if (postIndex > 0) {
      previousPost = sourcePosts.get(postIndex - 1);
    } else {
      previousPost = null;
    }

    // The postIndex >= 0 test matters: a missing post gives -1, and without it a non-empty list
    // would yield item 0 as "next".
    if (postIndex >= 0 && sourcePosts.size() != postIndex + 1) {
      nextPost = sourcePosts.get(postIndex + 1);
    } else {
      nextPost = null;
    }

    if (post != null) {
      if (activity != null) {
        activity.openedPost = post;
      }

      // The header is always built from a one-item list so the over-scroll listener below can
      // resize it; it is only added to the layout when showPostHeader is false.
      header = App.theme.createHeaderView();

      ArrayList<Post> list = new ArrayList<>();
      list.add(post);
      header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, App.theme.getHeaderHeight()));
      header.setData(list);

      if (!AppCache.appInfo.settings.showPostHeader) {
        contentLayout.addView(header);
      }

      // Over-scrolling past the top stretches the header, giving a parallax pull effect.
      stickyScroller = new ParallaxHelper(new ScrollWrapper(scrollView));
      stickyScroller.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
        private int initialHeight = 0;

        @Override
        public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
          // Only positive offsets, meaning a pull at the top edge, are handled.
          if (offset <= 0.0F)
            return;

          if (activity != null) {
            activity.onPageScrolled(null, 0, -(int) offset);
          }

          // The first measured height is kept and every later update grows from it: an initial
          // height of 300 and an offset of 45.7 give 345.
          if (initialHeight == 0) {
            initialHeight = header.getMeasuredHeight();
          }
          LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) header.getLayoutParams());
          params.height = (int) (initialHeight + offset);
          header.setLayoutParams(params);
        }
      });
    } else {
      // For a subpage with no post, the page's first content item supplies the id to load.
      if (activity != null && activity.currentPage.getPageType() == AppInfo.Page.PageType.SUBPAGE) {
        postId = activity.currentPage.content.get(0).content;
      }
    }

    webView = new WebView(getActivity());
    // The WebView starts transparent and fades in from onPageFinished once the HTML has rendered.
    webView.setAlpha(0f);

    webView.setWebChromeClient(new WebChromeClient());

    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setLoadsImagesAutomatically(true);

    // Mode 0 is MIXED_CONTENT_ALWAYS_ALLOW, letting http resources load inside https pages on API
    // 21 and above.
    if (Build.VERSION.SDK_INT >= 21) webView.getSettings().setMixedContentMode(0);

    // Every branch of shouldOverrideUrlLoading ends by returning true, so the WebView never
    // navigates away from the post itself.
    webView.setWebViewClient(new ImageInterceptClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("url", url);


        if (url != null) try {
          // Matches the extension anywhere in the URL, ignoring case, so ".../photo.JPG?w=1" opens
          // the image dialog.
          if (url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg") ||
              url.toLowerCase().contains(".png") || url.toLowerCase().contains(".webp")) {
            CommonUtils.showCustomDialog(getActivity(), url);
            return true;
          }

          // Custom page links: the rest of the URL is a numeric page id, a "parent/child/..."
          // path, or a single page name.
          if (url.startsWith("elvizo://page/")) {
            String pageRelated = url.replace("elvizo://page/", "");
            AppInfo.Page foundPage = null;

            if (CommonUtils.isNumeric(pageRelated)) {
              foundPage = AppCache.appInfo.pageForId(Integer.valueOf(pageRelated));
            } else if (pageRelated.contains("/")) {
              // A path that starts with "/" (index 0) leaves foundPage null, so nothing is opened.
              if (pageRelated.indexOf("/") > 0) {
                String parentSlug = pageRelated.substring(0, pageRelated.indexOf("/"));
                foundPage = AppCache.appInfo.pageForName(parentSlug);
                String childPath = pageRelated.substring(parentSlug.length() + 1);

                // Walk the content tree slug by slug; stop at the first slug without a match
                String[] slugs = childPath.split("/");
                Log.e("pages", Arrays.toString(slugs));

                // Trace for "news/sports/local": the parent is "news" and the slugs are [sports,
                // local]; "sports" is matched in the page content, then "local" in the children of
                // sports. If "local" is missing, the walk stops with sports as the match.
                AppInfo.Content foundContent = null;
                for (int i = 0; i < slugs.length; i++) {
                  AppInfo.Content match = null;
                  if (i == 0) {
                    for (AppInfo.Content content : foundPage.content) {
                      if (content.slug.equalsIgnoreCase(slugs[i])) {
                        match = content;
                        break;
                      }
                    }
                    if (match == null) {
                      break;
                    }
                  } else {
                    for (AppInfo.Content content : foundContent.children) {
                      if (content.slug.equalsIgnoreCase(slugs[i])) {
                        match = content;
                        break;
                      }
                    }
                    if (match == null) {
                      break;
                    }
                  }
                  foundContent = match;
                }

                if (foundContent != null) {
                  // The matched node's children replace the page's additionalContent before the
                  // page opens.
                  foundPage.additionalContent = foundContent.children;
                }
              }
            } else {
              foundPage = AppCache.appInfo.pageForName(pageRelated);
            }

            if (foundPage != null) {
              activity.openPage(foundPage);
            }

            return true;

          } else if (url.startsWith("https://" + AppCache.sessionInfo.appId + ".app.elvizo.io/page/")) {
            String pageRelated = url.replace("https://" + AppCache.sessionInfo.appId + ".app.elvizo.io/page/", "");
            AppInfo.Page foundPage = CommonUtils.isNumeric(pageRelated) ?
                AppCache.appInfo.pageForId(Integer.valueOf(pageRelated)) :
                AppCache.appInfo.pageForName(pageRelated);

            if (foundPage != null) {
              activity.openPage(foundPage);
            }

            return true;
          } else if (AppCache.appInfo.wpBlog != null && url.contains(AppCache.appInfo.wpBlog.hostname)) {
            activity.openPostByUrl(url, false);
            return true;
          } else if (url.startsWith("elvizo://post/")) {
            if (activity != null) {
              final String postPath = url.substring("elvizo://post/".length());
              // With a "?nostack" suffix, only the text before "?" is used and true is passed:
              // "123?nostack" opens id "123". Otherwise the whole path is passed with false.
              if (postPath.contains("?nostack") || postPath.contains("?inverted&nostack")) {
                final String postId = postPath.substring(0, postPath.indexOf("?"));
                if (postId != null && !postId.trim().isEmpty()) {
                  activity.openPostById(postId, true);
                }
              } else {
                if (postPath != null && !postPath.trim().isEmpty()) {
                  activity.openPostById(postPath, false);
                }
              }
            }
          } else {
            // Any other URL goes to an external app as a browsable VIEW intent in a new task; if
            // no app can handle it, a toast is shown.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setComponent(null);
            i.setSelector(null);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
              getActivity().startActivity(i);
            } catch (Exception e) {
              Toast.makeText(getActivity(), R.string.link_open_error, Toast.LENGTH_LONG).show();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Also returns true after an exception, so a failed link never loads inside the WebView.
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        setLoading(false);
        webView.animate().alpha(1f).setStartDelay(150).start();
        // Called on every finished load; addPostFooter returns early after the first time.
        addPostFooter();

        if (headerBannerLayout != null)
          headerBannerLayout.setVisibility(View.VISIBLE);

        if (footerBannerLayout != null)
          footerBannerLayout.setVisibility(View.VISIBLE);
      }
    });

    // With caching on, the WebView prefers cached resources over the network; the app cache limit
    // is 1024³ bytes, which is 1 GiB.
    if (AppCache.appInfo.settings.cacheEnabled) {
      webView.getSettings().setDomStorageEnabled(true);
      webView.getSettings().setAppCachePath(getActivity().getFilesDir().getAbsolutePath());
      webView.getSettings().setAppCacheEnabled(true);
      webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 1024);
      webView.getSettings().setAllowFileAccess(true);
      webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    // Shown only to users who are not subscribed and only when a header banner is configured. Size
    // 0 gives BANNER, 1 gives LARGE_BANNER, and any other value gives MEDIUM_RECTANGLE.
    if (!App.subscriptionManager.isSubscribed() && AppCache.appInfo.admobInfo != null && AppCache.appInfo.admobInfo.headerBanner != null) {
      headerBannerLayout = new RelativeLayout(getActivity());
      headerBannerLayout.setPadding(0, CommonUtils.dpToPx(getActivity(), 10), 0, CommonUtils.dpToPx(getActivity(), 10));
      headerBannerLayout.setBackgroundResource(R.color.curved_header);
      AdView headerAd = new AdView(getActivity());
      headerAd.setAdUnitId(AppCache.appInfo.admobInfo.headerBanner.id);
      headerAd.setAdSize(AppCache.appInfo.admobInfo.headerBanner.size == 0 ? AdSize.BANNER :
          AppCache.appInfo.admobInfo.headerBanner.size == 1 ? AdSize.LARGE_BANNER :
              AdSize.MEDIUM_RECTANGLE);
      headerBannerLayout.addView(headerAd);
      contentLayout.addView(headerBannerLayout);

      // The ad's params are RelativeLayout params only after addView, so this cast must follow it.
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerAd.getLayoutParams();
      params.addRule(RelativeLayout.CENTER_IN_PARENT);
      headerAd.setLayoutParams(params);

      // Kept hidden until onPageFinished, so the ad does not appear above an empty page.
      headerBannerLayout.setVisibility(View.GONE);
      headerAd.loadAd(new AdRequest.Builder().build());
    }

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    webView.setLayoutParams(layoutParams);
    contentLayout.addView(webView);

    // The listener is stored so onDestroyView can remove the same instance.
    scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener = this::onScrollChanged);

    // Shows loading and error states below the WebView; its retry button calls loadContent again.
    stateView = App.theme.createFooterView(FooterView.FooterState.LOADING);
    stateView.setVisibility(View.GONE);
    stateView.setRefreshClickListener(this::onRetryClick);
    contentLayout.addView(stateView);

    if (!App.subscriptionManager.isSubscribed() && AppCache.appInfo.admobInfo != null && AppCache.appInfo.admobInfo.footerBanner != null) {
      footerBannerLayout = new RelativeLayout(getActivity());
      footerBannerLayout.setPadding(0, CommonUtils.dpToPx(getActivity(), 10), 0, CommonUtils.dpToPx(getActivity(), 10));
      footerBannerLayout.setBackgroundResource(R.color.curved_header);
      AdView footerAd = new AdView(getActivity());
      footerAd.setAdUnitId(AppCache.appInfo.admobInfo.footerBanner.id);
      footerAd.setAdSize(AppCache.appInfo.admobInfo.footerBanner.size == 0 ? AdSize.BANNER :
          AppCache.appInfo.admobInfo.footerBanner.size == 1 ? AdSize.LARGE_BANNER :
              AdSize.MEDIUM_RECTANGLE);

      footerBannerLayout.addView(footerAd);
      contentLayout.addView(footerBannerLayout);

      RelativeLayout.LayoutParams footerParams = (RelativeLayout.LayoutParams) footerAd.getLayoutParams();
      footerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      footerAd.setLayoutParams(footerParams);

      footerBannerLayout.setVisibility(View.GONE);

      footerAd.loadAd(new AdRequest.Builder().build());
    }

    // Reset so a recreated view builds its footer again. loadContent runs last because its
    // callbacks use stateView and webView.
    contentAdded = false;
    updateActionBarMode();
    loadContent();
    rootLayout.setTransparentTouchListener(this::onTouch);

    return rootLayout;
  }


  /**
   * On each scroll, reports the offset to the activity and updates the comment views based on how
   * much of them is visible.
   */
  private void onScrollChanged() {
    if (activity != null) {
      activity.onPageScrolled(null, 0, scrollView.getScrollY());
    }

    if (commentsView != null) {
      // diff is the comments' bottom minus the visible bottom edge: a bottom of 3000, height 1000
      // and scrollY 2100 give -100, so the comments list may scroll itself.
      int diff = (commentsView.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
      commentsView.scrollEnabled = diff <= 0;
    }

    if (commentsView != null && commentForm != null) {
      // The comment form appears once the top of the comments enters the viewport and hides again
      // when it leaves.
      if (commentsView.getTop() - (scrollView.getHeight() + scrollView.getScrollY()) <= 0) {
        commentForm.show();
      } else {
        commentForm.hide();
      }
    }
  }

  private void onRetryClick(View v) {
    loadContent();
  }

  private boolean onTouch(View view, MotionEvent event) {
    return swipeDetector.onTouchEvent(event);
  }

  /**
   * On success, the result is cached and shown. On failure, cached HTML is used if present;
   * otherwise the footer switches to the error state, where retry is offered.
   */
  private void loadContent() {
    stateView.startLoading();
    loading = true;
    setLoading(true);
    App.communication.api.getPostContent(AppCache.sessionInfo.appId, postId).enqueue(new ResponseCallback<Response<List<PostContent>>>() {
      @Override
      public void onSuccess(Response<List<PostContent>> data) {
        // Only the first payload item's content is used.
        content = data.payload.get(0).content;
        if (AppCache.postCache != null && postId != null) {
          AppCache.postCache.put(postId, content);
          AppCache.saveCache();
        }

        loading = false;
        updateActionBarMode();
        showContent();
      }

      @Override
      public void onError(Throwable e, Response errorResponse) {
        loading = false;
        setLoading(false);

        // Fall back to the cached content if the request failed
        if (AppCache.postCache != null && postId != null) {
          if (AppCache.postCache.containsKey(postId)) {
            content = AppCache.postCache.get(postId);
            updateActionBarMode();
            showContent();
            return;
          } else {
            stateView.stopLoading();
            stateView.setState(FooterView.FooterState.ERROR);
          }

        } else {
          stateView.stopLoading();
          stateView.setState(FooterView.FooterState.ERROR);
        }
      }
    });
  }

  public void updateActionBarMode() {
    if (activity != null)
      activity.setActionBarMode(post != null ? ActionBarView.Mode.POST : ActionBarView.Mode.FIXED);
  }

  public void showContent() {
    // The callback can arrive after the view is gone, so the WebView is left alone then.
    if (isDetached() || activity == null) return;

    // The share URL is used as the base so relative links and resources resolve against the post's
    // address; non-post pages use an empty base.
    webView.loadDataWithBaseURL(post != null ? post.shareUrl : "", content, "text/html", "UTF-8", null);
  }

  public void addPostFooter() {
    // The non-short-circuit | still evaluates both sides; either a footer already added or a
    // missing post returns early.
    if (contentAdded | post == null) return;

    if (!AppCache.appInfo.settings.postsSharebarHide) {
      shareBar = App.theme.createShareBar(post);
      contentLayout.addView(shareBar);
    }

    if (!AppCache.appInfo.settings.postsRelatedDisable && !post.notRelated) {
      relatedPosts = App.theme.createRelatedPostsView(post);
      contentLayout.addView(relatedPosts);
    }

    if (AppCache.appInfo.settings.postsPrevnext) {
      prevNextView = App.theme.createPrevNextView(post);
      contentLayout.addView(prevNextView);
    }

    // Any non-zero commentStatus shows the comments list.
    if (post.commentStatus != 0) {
      commentsView = App.theme.createCommentsView(post);
      contentLayout.addView(commentsView);
    }

    if (post.canComment) {
      // ADJUST_RESIZE makes the keyboard shrink the window, so the form at the bottom stays
      // visible.
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      commentForm = App.theme.createCommentForm(post);
      // Tapping a comment passes it to the form through onCommentClick.
      if (commentsView != null) commentsView.setCommentClickAdapter(this::onCommentClick);
      // On the bottom edge, from which onShow slides it up.
      RelativeLayout.LayoutParams formParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      formParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      rootLayout.addView(commentForm, formParams);
    }

    contentAdded = true;
  }

  private void onCommentClick(View commentView, Comment comment) {
    commentForm.setComment(comment);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Clears and destroys the WebView so it stops loading and releases its resources with the
    // view.
    if (webView != null) {
      webView.clearHistory();
      webView.removeAllViews();
      webView.clearView();
      webView.destroy();
    }

    if (scrollListener != null && scrollView != null)
      scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);

    if (relatedPosts != null) {
      relatedPosts.detach();
    }
  }

}
