package io.elvizo.core.api;

import io.elvizo.core.api.models.Disqus;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;

/**
 * Defines the callback for disqus token requests
 */
public final class DisqusTokenCallback extends ResponseCallback<Response<Disqus.DisqusAuthState>> {

    /**
     * The callback as a result
     */
    final Session.DisqusCallback callback;

    /**
     * Creates a new disqus callback handler
     * @param callback the result callback
     */
    public DisqusTokenCallback(Session.DisqusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Response<Disqus.DisqusAuthState> body) {
        //Save body
        AppCache.settings.disqusAuth = body.payload;
        AppCache.settings.disqusAuth.expireTime = 0;
        AppCache.saveCache();

        //call callback success
        if (callback != null) callback.onSuccess();
    }

    @Override
    public final void onError(Throwable e, Response error) {
        if (callback != null) callback.onError();
    }
}
