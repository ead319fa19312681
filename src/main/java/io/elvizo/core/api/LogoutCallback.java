package io.elvizo.core.api;

import io.elvizo.core.api.models.Response;

/**
 * Defines the callback for the logout
 */
public final class LogoutCallback extends ResponseCallback<Response> {

    /**
     * Creates a new Logout callback
     */
    public LogoutCallback() {
    }

    @Override
    public final void onSuccess(Response body) {
    }

    @Override
    public final void onError(Throwable e, Response error) {
    }
}
