/*
 * Holds the app's shared state in static fields, saves it as JSON strings in App.preferences
 * through the shared Gson, and refreshes it from the API in stages. loadCache must run before
 * anything else reads these fields, and saveCache writes them all back. refreshAppInfo fetches app
 * info, then all posts. The posts start PostCacheTask, which refills each page's post list and the
 * post map on a background thread. It then starts ContentCacheTask, which fetches each post's HTML
 * and plays every stored page through MainActivity's web view, one at a time.
 */
package io.elvizo.core.helpers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.CommunicationManager;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Disqus;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.PostContent;
import io.elvizo.core.api.models.PushResponse;
import io.elvizo.core.api.models.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class AppCache {


	//cache management
	private static PostCacheTask postCacheTask;
	/**
	 * Each task field holds the most recently started run, set by fetchAllPosts and cachePages, so
	 * that cancelTasks can stop it.
	 */
	private static ContentCacheTask contentCacheTask;

	/**
	 * Push preferences and account details, stored under the "settings" key. Gson builds it
	 * through the implicit no-arg constructor, so a key missing from the stored JSON keeps its
	 * initializer: postsEnabled and videosEnabled default to true. registerDevice sends each flag
	 * as 1 or 0.
	 */
	public static class UserSettings {
		@SerializedName("only_important")
		public boolean onlyImportant;

		@SerializedName("posts")
		public boolean postsEnabled = true;

		@SerializedName("videos")
		public boolean videosEnabled = true;

		@SerializedName("disqus_auth")
		public Disqus.DisqusAuthState disqusAuth;

		@SerializedName("username")
		public String username = "";

		@SerializedName("email")
		public String email = "";
	}

	/**
	 * Per-install session state, stored under "sessionInfo". appId starts at 8230 when nothing is
	 * stored and is the app id passed to every API call in these files. registerDevice replaces
	 * taxonomies with the server's list.
	 */
	public static class SessionInfo {
		@SerializedName("tutorialShown")
		public boolean tutorialShown;

		@SerializedName("appId")
		public int appId = 8230;

		@SerializedName("isRegistered")
		public boolean isRegistered;

		@SerializedName("wp_session_id")
		public String wpSessionId;

		@SerializedName("taxonomies")
		public List<PushResponse.Taxonomy> taxonomies = new ArrayList<>();
	}

	/**
	 * These are null until loadCache runs, and afterwards only appInfo may still be null.
	 * pagePostCache is keyed by page id, or by filter id plus 10000. postCache maps a post id to
	 * its HTML, and cachedPosts maps a post id to its Post.
	 */
	public static AppInfo appInfo;
	public static SessionInfo sessionInfo;
	public static UserSettings settings;
	public static ConcurrentHashMap<Integer, PagePosts> pagePostCache;
	public static ArrayList<Post> readLaterCache;
	public static ConcurrentHashMap<String, String> postCache;
	public static ConcurrentHashMap<String, Post> cachedPosts;

	/**
	 * Gson returns null for the empty string used as each default, so a key that was never saved
	 * comes back null, and the checks below swap it for an empty object. appInfo is the only field
	 * left null, which hasDesign allows for. Every field is reassigned, so any reference taken
	 * before a reload still points at the old object.
	 */
	public static void loadCache() {
		String appInfoJSON = App.preferences.getString("appInfo", "");
		String sessionInfoJSON = App.preferences.getString("sessionInfo", "");
		String settingsJSON = App.preferences.getString("settings", "");
		String pagePostCacheJSON = App.preferences.getString("pagePostCache", "");
		String readLaterCacheJSON = App.preferences.getString("readLaterCache", "");
		String postCacheJSON = App.preferences.getString("postCache", "");
		// The stored key is "cachePosts", the same key saveCache writes for cachedPosts.
		String cachePosts = App.preferences.getString("cachePosts", "");

		appInfo = CommunicationManager.getGson().fromJson(appInfoJSON, AppInfo.class);
		sessionInfo = CommunicationManager.getGson().fromJson(sessionInfoJSON, SessionInfo.class);
		settings = CommunicationManager.getGson().fromJson(settingsJSON, UserSettings.class);
		// The anonymous TypeToken subclass keeps the generic arguments at runtime, so Gson builds
		// a ConcurrentHashMap with Integer keys rather than a default map with string keys.
		pagePostCache = CommunicationManager
				.getGson()
				.fromJson(pagePostCacheJSON, new TypeToken<ConcurrentHashMap<Integer, PagePosts>>() {
				}.getType());
		readLaterCache = CommunicationManager.getGson().fromJson(readLaterCacheJSON, new TypeToken<ArrayList<Post>>() {
		}.getType());
		postCache = CommunicationManager
				.getGson()
				.fromJson(postCacheJSON, new TypeToken<ConcurrentHashMap<String, String>>() {
				}.getType());
		cachedPosts = CommunicationManager
				.getGson()
				.fromJson(cachePosts, new TypeToken<ConcurrentHashMap<String, Post>>() {
				}.getType());

		if (sessionInfo == null) {
			sessionInfo = new SessionInfo();
		}
		if (settings == null) {
			settings = new UserSettings();
		}
		if (pagePostCache == null) {
			pagePostCache = new ConcurrentHashMap<>();
		}
		if (readLaterCache == null) {
			readLaterCache = new ArrayList<>();
		}
		if (postCache == null) {
			postCache = new ConcurrentHashMap<>();
		}
		if (cachedPosts == null) {
			cachedPosts = new ConcurrentHashMap<>();
		}
	}

	/**
	 * All keys are staged on one editor and committed with apply. apply updates the in-memory
	 * preferences at once and writes to disk in the background. A null appInfo is written as the
	 * JSON text null, which loadCache reads back as null.
	 */
	public static void saveCache() {
		SharedPreferences.Editor editor = App.preferences.edit();
		editor.putString("appInfo", CommunicationManager.getGson().toJson(appInfo));
		editor.putString("sessionInfo", CommunicationManager.getGson().toJson(sessionInfo));
		editor.putString("settings", CommunicationManager.getGson().toJson(settings));
		savePagePostCache(editor);

		editor.putString("readLaterCache", CommunicationManager.getGson().toJson(readLaterCache));
		editor.putString("postCache", CommunicationManager.getGson().toJson(postCache));
		editor.putString("cachePosts", CommunicationManager.getGson().toJson(cachedPosts));
		editor.apply();
	}

	/**
	 * Resets memory only. Preferences keep the old values until saveCache runs. The session goes
	 * back to its defaults, including appId 8230.
	 */
	public static void clearCache() {
		sessionInfo = new SessionInfo();
		pagePostCache = new ConcurrentHashMap<>();
		readLaterCache = new ArrayList<>();
		settings = new UserSettings();
		postCache = new ConcurrentHashMap<>();
		appInfo = null;
		cachedPosts = new ConcurrentHashMap<>();
	}

	/**
	 * Returns the live entry, creating and storing an empty one when the id is absent. Callers
	 * such as cachePages fill the returned object in place, and the change shows up in the map
	 * without another put.
	 */
	public static PagePosts getPagePostCache(int pageId) {
		PagePosts pagePosts;
		if (pagePostCache.containsKey(pageId)) {
			pagePosts = pagePostCache.get(pageId);
		} else {
			pagePosts = new PagePosts();
			pagePostCache.put(pageId, pagePosts);
		}
		return pagePosts;
	}

	/**
	 * Both branches end with pagePosts stored under pageId. Only the page map is written to
	 * preferences; the other keys stay as last saved.
	 */
	public static void setPagePostCache(int pageId, PagePosts pagePosts) {
		SharedPreferences.Editor editor = App.preferences.edit();
		if (pagePostCache.containsKey(pageId)) {
			pagePostCache.remove(pageId);
			pagePostCache.put(pageId, pagePosts);
		} else {
			pagePostCache.put(pageId, pagePosts);
		}
		savePagePostCache(editor);
		editor.apply();
	}

	/**
	 * Writes the same single key that savePagePostCache writes, then applies.
	 */
	public static void removePagePostCache(int pageId) {
		SharedPreferences.Editor editor = App.preferences.edit();
		pagePostCache.remove(pageId);
		editor.putString("pagePostCache", CommunicationManager.getGson().toJson(pagePostCache));
		editor.apply();
	}

	/**
	 * Passes readLaterCache itself, with null and 0 as the other two constructor arguments.
	 */
	public static Post.PostList getReadLaterList() {
		return new Post.PostList(readLaterCache, null, 0);
	}

	/**
	 * Only stages the value; the caller has to apply the editor.
	 */
	private static void savePagePostCache(SharedPreferences.Editor editor) {
		editor.putString("pagePostCache", CommunicationManager.getGson().toJson(pagePostCache));
	}

	/**
	 * False before the first app info arrives and after clearCache, because appInfo is null then.
	 */
	public static boolean hasDesign() {
		return appInfo != null && appInfo.design != null && appInfo.design.id != null;
	}

	/*
	 Cache refresh for all app files.
	 This should perform a full refresh of assets after
	 appInfo refresh is done.
	 */
	public static void refreshAppInfo() {
		// Runs only after the new app info is saved, so fetchAllPosts, and the page caching it
		// starts, reads the fresh page list.
		UpdateListener listener = () -> {
			fetchAllPosts();
		};
		// On error appInfo keeps its old value and no post fetch starts.
		App.communication.api.getAppInfo(AppCache.sessionInfo.appId).enqueue(new ResponseCallback<Response<AppInfo>>() {
			@Override
			public final void onSuccess(Response<AppInfo> result) {
				AppCache.appInfo = result.payload;
				AppCache.saveCache();
				Log.e("cachedAppInfo", "now");
				listener.onUpdateComplete();
			}

			@Override
			public final void onError(Throwable throwable, Response message) {
				// ignore
			}
		});
	}

	/**
	 * On success the whole post list goes to a new PostCacheTask. A failed request changes nothing
	 * and starts no task.
	 */
	private static void fetchAllPosts() {
		App.communication.api.getAllPosts(AppCache.sessionInfo.appId).enqueue(new ResponseCallback<Response<Post.PostList>>() {
			@Override
			public final void onSuccess(Response<Post.PostList> result) {
				// The array is sized to the list, so toArray fills it instead of allocating a new
				// one.
				Post[] posts = new Post[result.payload.posts.size()];
				postCacheTask = new PostCacheTask();
				postCacheTask.execute(result.payload.posts.toArray(posts));
			}

			@Override
			public final void onError(Throwable throwable, Response message) {
				// ignore
			}
		});
	}

	/**
	 * cachePages and cacheFilter replace only posts. totalItems and sliderItems keep whatever they
	 * held before.
	 */
	public final static class PagePosts {
		@SerializedName("posts")
		public List<Post> posts = new ArrayList<>();

		@SerializedName("totalItems")
		public int totalItems = 0;

		@SerializedName("sliderItems")
		public List<Post> sliderItems = new ArrayList<>();
	}

	/**
	 * cancel(true) interrupts a running background thread. In ContentCacheTask that interrupt ends
	 * the wait in showContents early. Any exception here is only printed.
	 */
	public static void cancelTasks() {
		try {
			if (postCacheTask != null) {
				postCacheTask.cancel(true);
			}
			if (contentCacheTask != null) {
				contentCacheTask.cancel(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches each post's HTML into postCache, then loads every stored HTML string into
	 * MainActivity's web view in turn, so ImageInterceptClient can store the images those pages
	 * reference. The background thread blocks until the last page finishes. The lock object is
	 * shared between that waiting thread and the callbacks on the UI thread.
	 */
	static final class ContentCacheTask extends AsyncTask<Post, Void, Long> {
		private CommunicationManager communication;
		private final Object lock = new Object();
		private WebView webView;

		private String[] extensions = new String[]{"jpg", "jpeg", "png", "gif", "JPG", "JPEG", "PNG", "GIF"};

		/**
		 * Each task uses its own CommunicationManager, not App.communication.
		 */
		private ContentCacheTask() {
			communication = new CommunicationManager();
		}

		@Override
		protected final Long doInBackground(Post... posts) {
			return cacheContents(posts);
		}

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
			Log.e("contentCache", "starting");
		}

		/**
		 * Requests run one at a time with execute(). Any exception only skips that post, including
		 * the one thrown by get(0) on an empty payload list. Only the first payload element is
		 * stored. All of postCache is replayed afterwards, not just this run's posts. For example,
		 * 3 new posts plus 5 already stored gives 8 pages to load.
		 */
		private Long cacheContents(Post... posts) {
			for (Post post : posts) {
				try {
					retrofit2.Response<Response<List<PostContent>>> result = communication.api.getPostContent(AppCache.sessionInfo.appId, post.id).execute();
					if (result.body() != null && result.body().payload != null) {
						AppCache.cachePostContent(post.id, result.body().payload.get(0).content);
						Log.e("contentCache", post.id);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			showContents(new ArrayList<>(AppCache.postCache.values()));
			AppCache.saveCache();
			return 0L;
		}

		/**
		 * This must run off the main thread. It posts the first load to the UI thread and then
		 * waits on lock, and waiting on the UI thread would block the callbacks that end the wait.
		 * An empty list returns at once.
		 */
		private void showContents(ArrayList<String> contents) {
			Log.e("contents", String.valueOf(contents.size()));
			if (contents.size() > 0) {
				// One-element array so the UI-thread callbacks can advance the count. The loop
				// re-checks it under the lock, so a wakeup before the end just waits again and a
				// notify before the wait is not lost.
				int[] counter = {0};
				((Activity) App.theme.getContext())
						.runOnUiThread(() -> loadNextContent(counter, contents));

				// Wait until every content has been loaded in the web view, or the task is cancelled
				synchronized (lock) {
					while (counter[0] < contents.size()) {
						try {
							lock.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
							// An interrupt, such as one from cancelTasks, returns without waiting
							// for the remaining pages.
							return;
						}
					}
				}
			}
			Log.e("cachedWebView", "now");
		}

		/**
		 * Runs on the UI thread. The client's onPageFinished calls the inner method of the same
		 * name, which advances counter and loads the next page, or notifies lock after the last
		 * one. With 3 pages: page 0 loads here, the first two finishes load pages 1 and 2, and the
		 * third finish raises counter to 3 and wakes the waiter.
		 */
		private void loadNextContent(int[] counter, ArrayList<String> contents) {
			webView = MainActivity.webView;
			if (webView != null) {
				webView.setWebViewClient(new ImageInterceptClient() {
					@Override
					public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
						super.onReceivedError(view, request, error);
						// onPageFinished follows, also for a failed load, and moves on to the next content.
						Log.e("error", error.toString());
						Log.e("cachedWebViewCount", String.valueOf(counter[0]));
					}

					@Override
					public final void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
						// The main-looper Handler starts the next step 1000 ms after each page
						// finishes.
						new Handler(Looper.getMainLooper()).postDelayed(() -> loadNextContent(counter, contents), 1000);
					}

					private void loadNextContent(int[] counter, ArrayList<String> contents) {
						Log.e("cachedWebViewCount", String.valueOf(counter[0]));
						counter[0]++;
						if (counter[0] >= contents.size()) {
							synchronized (lock) {
								lock.notify();
							}
						} else {
							webView.loadDataWithBaseURL("", contents.get(counter[0]), "text/html", "UTF-8", null);
						}
					}
				});
				webView.loadDataWithBaseURL("", contents.get(counter[0]), "text/html", "UTF-8", null);
			} else {
				// Setting counter to the list size before notifying makes the while condition in
				// showContents false, so the waiter leaves at once.
				counter[0] = contents.size();
				synchronized (lock) {
					lock.notify();
				}
			}
		}

		/**
		 * Runs on the main thread after cacheContents returns, and saves again.
		 */
		@Override
		protected final void onPostExecute(Long result) {
			Log.e("contentCache", "finished");
			AppCache.saveCache();
		}
	}

	/**
	 * Refreshes the post list of every page in appInfo.pages, stores the given posts in
	 * cachedPosts, then starts ContentCacheTask with the same posts. Every request uses execute()
	 * and runs in order on the task's background thread.
	 */
	static final class PostCacheTask extends AsyncTask<Post, Void, Long> {
		private CommunicationManager communication;

		private PostCacheTask() {
			communication = new CommunicationManager();
		}

		@Override
		protected final Long doInBackground(Post... posts) {
			return cachePages(posts);
		}

		@Override
		protected final void onPreExecute() {
			super.onPreExecute();
			Log.e("postPageCache", "starting");
		}

		/**
		 * Pages of type FILTER are cached through their content tree; any other page is cached by
		 * its own id. An IOException on one page is printed and the loop moves on. The caches are
		 * saved once after the pages and again after the posts, before the content task starts.
		 */
		private Long cachePages(Post... posts) {
			for (AppInfo.Page page : AppCache.appInfo.pages) {
				try {
					if (page.getPageType() == AppInfo.Page.PageType.FILTER) {
						for (AppInfo.Content content : page.content) {
							cacheFilter(content);
						}
					} else {
						Log.e("pageCache", page.title);
						retrofit2.Response<Response<Post.PostList>> pageResponse = communication.api.getPostList(AppCache.sessionInfo.appId, page.id).execute();
						PagePosts pagePosts = AppCache.getPagePostCache(page.id);
						// Unlike cacheFilter, the list is cleared before the body is checked, so
						// an empty body leaves the page with no posts.
						pagePosts.posts.clear();
						if (pageResponse.body() != null && pageResponse.body().payload != null && pageResponse.body().payload.posts != null) {
							pagePosts.posts.addAll(pageResponse.body().payload.posts);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			AppCache.saveCache();
			for (Post post : posts) {
				AppCache.cachePost(post);
			}
			AppCache.saveCache();
			AppCache.contentCacheTask = new ContentCacheTask();
			AppCache.contentCacheTask.execute(posts);
			return 0L;
		}

		/**
		 * Recurses into children and fetches posts only for leaves. For example, filter id 12 is
		 * stored under 10012. A leaf keeps its old list when the response carries no posts. An
		 * IOException here ends that whole filter page in cachePages, skipping its remaining
		 * content items.
		 */
		private void cacheFilter(AppInfo.Content filter) throws IOException {
			Log.e("filterCache", filter.title);
			if (filter.children != null) {
				for (AppInfo.Content child : filter.children) {
					cacheFilter(child);
				}
			} else {
				retrofit2.Response<Response<Post.PostList>> filterResponse = communication.api.getCategoryPostList(AppCache.sessionInfo.appId, filter.id).execute();
				// Filter pages are cached under an offset id to keep them apart from regular pages
				PagePosts filterPagePosts = AppCache.getPagePostCache(filter.id + 10000);
				if (filterResponse.body() != null && filterResponse.body().payload != null && filterResponse.body().payload.posts != null) {
					filterPagePosts.posts.clear();
					filterPagePosts.posts.addAll(filterResponse.body().payload.posts);
				}
			}
		}

		/**
		 * Saves again on the main thread. The content task started in cachePages may still be
		 * running.
		 */
		@Override
		protected final void onPostExecute(Long result) {
			Log.e("postPageCache", "finished");
			AppCache.saveCache();
		}
	}

	/**
	 * Single-method callback, used in refreshAppInfo as the lambda that runs fetchAllPosts after
	 * app info is saved.
	 */
	public interface UpdateListener {
		void onUpdateComplete();
	}

	/**
	 * Keyed by post id, so a post with the same id replaces the earlier one. Not saved until
	 * saveCache.
	 */
	public static void cachePost(Post post) {
		cachedPosts.put(post.id, post);
	}

	/**
	 * Returns null before loadCache has created the map, and for an unknown id.
	 */
	public static Post getCachedPost(String postId) {
		if (cachedPosts == null || !cachedPosts.containsKey(postId)) {
			return null;
		} else {
			return cachedPosts.get(postId);
		}
	}

	/**
	 * Replaces any earlier HTML for the id. ContentCacheTask later replays every value in this
	 * map.
	 */
	public static void cachePostContent(String postId, String postContent) {
		postCache.put(postId, postContent);
	}
}
