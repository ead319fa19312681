package io.elvizo.core.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import com.google.firebase.messaging.FirebaseMessaging;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.extension.Extension;
import io.elvizo.core.extension.ExtensionFactory;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.helpers.Push;
import io.elvizo.core.helpers.SubscriptionManager;
import io.elvizo.core.views.themes.BaseTheme;
import io.elvizo.core.views.themes.blogger.BloggerTheme;
import io.elvizo.core.views.themes.bluelion.BlueLionTheme;
import io.elvizo.core.views.themes.curved.CurvedTheme;
import io.elvizo.core.views.themes.greenzebra.GreenzebraTheme;
import io.elvizo.core.views.themes.redeagle.RedEagleThemeFactory;
import io.elvizo.core.views.themes.custom.thunnyd.vaude.ThunnydListPostViewFactory;
import io.elvizo.core.views.themes.custom.vaude.VaudeThemeFactory;

import java.util.Locale;

/**
 * Global variables and helpers
 */
public final class App {

    /**
     * Application wide preferences
     */
    public static SharedPreferences preferences;

    /**
     * Communication manager
     */
    public static CommunicationManager communication;

    /**
     * SubscriptionManager
     */
    public static SubscriptionManager subscriptionManager;

    /**
     * Theme of the app
     */
    public static BaseTheme theme;

    /**
     * Helper to see if app is already initialized
     */
    private static boolean initialized;

    /**
     * Extensions of the app
     */
    private static Extension extension;

    /**
     * Initializes the app and its components
     * @param context the base context
     */
    public static void init(Context context) {
        if (initialized) return;

        preferences = context.getSharedPreferences("sessionStore", Context.MODE_PRIVATE);

        //Load device info
        DeviceInfo.loadDeviceInfo(context);

        //Load Communication
        communication = new CommunicationManager();

        //Load cache
        AppCache.loadCache();

        //Load session
        Session.loadSession();

        //Load Subscription helper
        subscriptionManager = new SubscriptionManager(context);

        //Reload fonts
        FontManager.loadFonts(context);

        // Init firebase
        Push.messaging = FirebaseMessaging.getInstance();

        initialized = true;
    }

    /**
     * Resets the app to switch the app and theme
     * @param newAppId the new id
     */
    public static void switchApp(int newAppId) {
        if (theme != null) {
            theme.clearContext();
            theme = null;
        }

        //Clear information
        AppCache.clearCache();
        AppCache.sessionInfo.appId = newAppId;
        AppCache.saveCache();
    }

    /**
     * Loads a new extension
     * @param context the context of the extension
     * @return the new extension
     */
    public static Extension loadExtension(final Context context) {
        extension = ExtensionFactory.create(context);
        return extension;
    }

    /**
     * Gets the appropriate theme for the app
     * @param activity the current context
     * @return the theme
     */
    public static BaseTheme getTheme(MainActivity activity) {
        if (theme == null) {
            //Initialize the theme
            if (AppCache.sessionInfo.appId == 1968) { //Custom theme
                return theme = new VaudeThemeFactory(activity);
            } else if (AppCache.sessionInfo.appId == 930) { //Custom theme
                return theme = new ThunnydListPostViewFactory(activity);
            } else if (AppCache.appInfo != null && AppCache.appInfo.design.id == 5) { //Greenzebra theme
                return theme = new GreenzebraTheme(activity);
            } else if (AppCache.appInfo != null && AppCache.appInfo.design.id == 6) { //Curved Theme
                return theme = new CurvedTheme(activity);
            } else if (AppCache.appInfo != null && AppCache.appInfo.design.id == 3) { //Blogger Theme
                return theme = new BloggerTheme(activity);
            } else if (AppCache.appInfo != null && AppCache.appInfo.design.id == 4) { //Red Eagle Theme
                return theme = new RedEagleThemeFactory(activity);
            } else {
                return theme = new BlueLionTheme(activity);
            }
        } else if (theme.getContext() != activity) {
            theme.setContext(activity);
        }

        return theme;
    }

    /**
     * Device information
     */
    public static final class DeviceInfo {

        /**
         * The android id, sent as the device id
         */
        static String androidId;

        /**
         * The device language, "de" or else "en"
         */
        public static String language;

        /**
         * Height of the screen
         */
        public static int screenHeight;

        /**
         * Width of the screen
         */
        public static int screenWidth;

        /**
         * Load Device information
         */
        @SuppressLint("HardwareIds")
        static void loadDeviceInfo(Context context) {
            //Load android id
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            //Load screen height and width
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenHeight = size.y;
            screenWidth = size.x;

            //Set default language
            language = Locale.getDefault().getLanguage().equalsIgnoreCase("de") ? Locale.getDefault().getLanguage() : "en";
        }
    }
}
