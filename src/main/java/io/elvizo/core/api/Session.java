package io.elvizo.core.api;

import io.elvizo.core.helpers.AppCache;

/**
 * Session Manager to store data from logged in users
 */
public final class Session {

    /**
     * Whether the user is logged in or not
     */
    public static boolean loggedIn;

    /**
     * The current session id
     */
    public static String sessionId;

    /**
     * Loads the current session
     */
    public static void loadSession() {
        sessionId = App.preferences.getString("sessionId", "");
        loggedIn = !sessionId.equals("");
    }

    /**
     * Saves the current session
     */
    public static void saveSession() {
        App.preferences.edit().putString("sessionId", sessionId).apply();
    }

    /**
     * Checks if a disqus token has been saved.
     *
     * @return true if the user has an access token
     */
    public static boolean hasDisqusToken() {
        return AppCache.settings.disqusAuth != null && AppCache.settings.disqusAuth.accessToken != null;
    }

    /**
     * Refreshes the disqus token
     */
    public static void refreshDisqusToken() {
        App.communication.api.refreshDisqusToken(AppCache.sessionInfo.appId, AppCache.settings.disqusAuth.refreshToken).enqueue(new DisqusRefreshCallback());
    }

    /**
     * Defines the callback interface for login
     */
    public interface LoginCallback {
        /**
         * Called when the user is logged in
         */
        void onLoggedIn();

        /**
         * Called when an error occurred
         * @param message the error message
         * @param throwable a throwable if that is the reason of the error
         */
        void onError(String message, Throwable throwable);
    }

    /**
     * Defines the callback for disqus
     */
    public interface DisqusCallback {
        /**
         * Called when the token was loaded successfully
         */
        void onSuccess();

        /**
         * Called if the token failed
         */
        void onError();
    }
}
