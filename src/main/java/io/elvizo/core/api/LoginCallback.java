/*
 * Adapts a Session.LoginCallback to Retrofit responses. On success it records and persists the
 * returned session id, which the interceptor then attaches to every request. On failure it passes
 * a message or a throwable on.
 */
package io.elvizo.core.api;

import io.elvizo.core.api.models.AuthResponse;
import io.elvizo.core.api.models.Response;

/**
 * Defines the handler for login requests
 */
public final class LoginCallback extends ResponseCallback<Response<AuthResponse>> {

    /**
     * The callback
     */
    final Session.LoginCallback callback;

    /**
     * Creates a new login callback
     * @param callback the callback
     */
    public LoginCallback(Session.LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Response<AuthResponse> body) {
        Session.sessionId = body.payload.sessionId;
        Session.loggedIn = true;
        Session.saveSession();

        //Callback
        callback.onLoggedIn();
    }

    @Override
    public final void onError(Throwable e, Response error) {
        String message = "";
        // HTTP errors arrive with e null and an error that ResponseCallback has already filled in,
        // so its title is passed on. Network failures carry a throwable and an empty message.
        if (e == null && error != null) {
            message = error.error.title;
            callback.onError(message, null);
        } else {
            callback.onError(message, e);
        }
    }
}
