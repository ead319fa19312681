/*
 * Shows the first content entry of a page as a URL in a WebView and decides which links leave it.
 * onCreateView takes the URL from an "url" argument or from the activity's current page. It
 * installs a chrome client that sends file-chooser requests through startActivityForResult and a
 * view client that intercepts images, blog posts and app page links. onActivityResult hands chosen
 * files back to the stored callback, and hasSecondColumn steps back through the WebView history.
 */
package io.elvizo.core.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.views.themes.generic.ActionBarView;

import java.util.ArrayList;

public class WebPageFragment extends BaseFragment
{
    private WebView webView;

    private ValueCallback<Uri> fileUriCallback;
    /**
     * Callback the WebView is waiting on for chosen files; onShowFileChooser sets it, and it is
     * cleared once answered or when no picker app exists.
     */
    public ValueCallback<Uri[]> fileCallback;

    /**
     * Request code that ties onActivityResult back to the file chooser launched here.
     */
    private static final int REQUEST_SELECT_FILE = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        webView = new WebView(getActivity());

        assert activity != null;

        AppInfo.Page page;

        // An explicit URL argument wins: it is wrapped in a one-entry page so both sources go
        // through the same loading code below.
        if (getArguments().containsKey("url")) {
            String url = getArguments().getString("url");

            page = new AppInfo.Page();
            page.content = new ArrayList<>();

            AppInfo.Content pageContent = new AppInfo.Content();
            pageContent.content = url;

            page.content.add(pageContent);
        } else {
            page = activity.currentPage;
        }

        // Without a page or content, the WebView stays blank and no clients are installed, but the
        // action bar mode is still set.
        if (page != null && page.content != null && page.content.size() != 0) {
            webView.setOnLongClickListener(WebPageFragment::consumeLongClick);
            webView.setHapticFeedbackEnabled(false);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser (WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    // An earlier chooser that never got a result is answered with null first, so
                    // its request ends before the new callback replaces it.
                    if(fileCallback!= null) {
                        fileCallback.onReceiveValue(null);
                        fileCallback = null;
                    }
                    fileCallback = filePathCallback;

                    Intent intent = fileChooserParams.createIntent();
                    try
                    {
                        startActivityForResult(intent, REQUEST_SELECT_FILE);
                        // Returning true tells the WebView this code will deliver the result
                        // through fileCallback.
                        return true;
                    }
                    catch (ActivityNotFoundException e)
                    {
                        // No app can pick files, so the callback is dropped unanswered and false
                        // is returned to the WebView.
                        fileCallback = null;
                        Toast.makeText(getActivity(), R.string.error_file_chooser, Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url)
                {
                    if (url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".jpeg") || url.toLowerCase().contains(".png") || url.toLowerCase().contains(".webp")) {
                        CommonUtils.showCustomDialog(getActivity(), url);
                        return true;
                    }

                    if (AppCache.appInfo.wpBlog != null && url.contains(AppCache.appInfo.wpBlog.hostname) && !url.contains("?no_post")) {
                        // wordpress post; if it cannot be resolved, load it as a plain page marked with "?no_post"

                        App.communication.api.getPostInfoByUrl(AppCache.sessionInfo.appId, url).enqueue(new ResponseCallback<Response<Post>>() {
                            @Override
                            public void onSuccess(Response<Post> post)
                            {
                                activity.openPost(getArguments().getInt("page_id"), post.payload, false);
                            }

                            @Override
                            public void onError(Throwable throwable, Response response)
                            {
                                // If this URL passes through the check again, the marker keeps it
                                // out of the blog branch, so a failed lookup cannot repeat.
                                WebPageFragment.this.webView.loadUrl(url + "?no_post");
                            }
                        });
                        return true;
                    } else if (url.startsWith("elvizo://page/")) {
                        String pageId = url.replace("elvizo://page/", "");

                        // Only a plain page id names a page.
                        AppInfo.Page page = CommonUtils.isNumeric(pageId) ? AppCache.appInfo.pageForId(Integer.valueOf(pageId)) : null;
                        if (page != null) {
                            activity.openPage(page);
                        }

                        return true;
                    } else if (url.startsWith("https://" + AppCache.sessionInfo.appId + ".app.elvizo.io/page/")) {
                        String pageId = url.replace("https://" + AppCache.sessionInfo.appId + ".app.elvizo.io/page/", "");

                        AppInfo.Page page = CommonUtils.isNumeric(pageId) ? AppCache.appInfo.pageForId(Integer.valueOf(pageId)) : null;
                        if (page != null) {
                            activity.openPage(page);
                        }

                        return true;
                    }

                    // All other URLs load in the WebView; the loading state set here is cleared in
                    // onPageFinished.
                    setLoading(true);
                    return false;
                }

                @Override
                public void onPageFinished(WebView webView, String url)
                {
                    super.onPageFinished(webView, url);
                    setLoading(false);
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // Concatenating with an empty string makes the content a String; a null content
            // becomes the text "null".
            webView.loadUrl(page.content.get(0).content + "");

            setLoading(true);
        }

        if (activity != null) {
            boolean fixedBar = AppCache.appInfo.settings.pagesWebsiteHeaderEnable;
            activity.setActionBarMode(fixedBar ? ActionBarView.Mode.FIXED : ActionBarView.Mode.TRANSPARENT);
        }

        return webView;
    }

    // swallows long clicks so no context menu or text selection appears
    private static boolean consumeLongClick(View view)
    {
        return true;
    }

    @Override
    public boolean hasSecondColumn()
    {
        // Back navigation stays inside the WebView while it has history; true reports the step as
        // handled, and false leaves it to the caller.
        if (webView.canGoBack()) {
            setLoading(true);
            webView.goBack();
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // On API 21 and up, the result goes to the Uri array callback; parseResult gives null for
        // a cancelled or failed pick.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (fileCallback == null) return;
                fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                fileCallback = null;
            }
        } else {
            if (requestCode == 1) {
                if (fileUriCallback == null) return;
                // Older API path: the picked Uri is passed only for RESULT_OK with data, otherwise
                // null.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                fileUriCallback.onReceiveValue(result);
                fileUriCallback = null;
            }
        }
    }
}
