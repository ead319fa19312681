package io.elvizo.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import io.elvizo.contentapi.ContentApiServer;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppCache;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up: one content API stand-in for the whole run, which the app reaches through the
 * elvizo.api.url setting, and a fresh App for every test.
 */
public abstract class AppTest {
    protected static ContentApiServer server;

    static {
        try {
            server = new ContentApiServer(0);
            server.start();
            System.setProperty("elvizo.api.url", server.url());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected Context context;

    /** A fresh App; within a test, a restart that first lets the running app's requests finish. */
    @Before
    public void resetApp() throws Exception {
        settle();
        context = RuntimeEnvironment.getApplication();
        Field initialized = App.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        App.theme = null;
    }

    /**
     * Lets the test's own requests and posted work finish inside it, so none reaches the next test;
     * ButterKnife's click debouncing also needs the last click's post to run.
     */
    @After
    public void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        if (App.communication == null) return;
        Field client = App.communication.getClass().getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) client.get(App.communication)).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the app id as the app keeps it, so the next start loads that app. */
    protected void storeApp(int appId) {
        context.getSharedPreferences("sessionStore", Context.MODE_PRIVATE).edit()
                .putString("sessionInfo", "{\"appId\":" + appId + "}").commit();
    }

    /** Starts the app from the launcher with the given stored app and returns its main screen. */
    protected MainActivity mainScreen(int appId) throws Exception {
        storeApp(appId);
        return (MainActivity) next(launch(null).get()).get();
    }

    /** The app's page with that title. */
    protected static AppInfo.Page page(String title) {
        for (AppInfo.Page page : AppCache.appInfo.pages) {
            if (page.title.equals(title)) return page;
        }
        throw new AssertionError("no page " + title);
    }

    /** The preferences the app keeps its cache and session in. */
    protected static android.content.SharedPreferences prefs() {
        return App.preferences;
    }

    /** The fragment the main screen shows now. */
    protected static android.app.Fragment shown(Activity main) {
        return main.getFragmentManager().findFragmentById(io.elvizo.a8230.R.id.main_content);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Whether a view below root shows the text, as a Snackbar's message does. */
    protected static boolean shows(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) != null;
    }

    /** The first view below root, root included, that passes the test. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Predicate<View> test) {
        if (root == null) return null;
        if (test.test(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A request for a page's image, as the web view hands it to its client. */
    protected static WebResourceRequest imageRequest(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    /** Starts the activity the manifest marks as launcher, with the given data and extras. */
    protected ActivityController<? extends Activity> launch(Intent extra) throws ClassNotFoundException {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (extra != null) {
            intent.setData(extra.getData());
            if (extra.getExtras() != null) intent.putExtras(extra.getExtras());
        }
        return start(intent);
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits until the activity starts another one, then starts that one. */
    protected static ActivityController<? extends Activity> next(Activity from) throws ClassNotFoundException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }
}
