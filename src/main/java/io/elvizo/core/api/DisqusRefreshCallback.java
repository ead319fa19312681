package io.elvizo.core.api;

import io.elvizo.core.api.models.Disqus;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;

import java.util.Date;

/**
 * Defines the callback handler for disqus refresh calls
 */
final class DisqusRefreshCallback extends ResponseCallback<Response<Disqus.DisqusAuthState>> {

    /**
     * Optional callback
     */
    final Session.DisqusCallback callback;

    /**
     * Creates a new Refresh disqus callback.
     */
    DisqusRefreshCallback() {
        this.callback = null;
    }

    @Override
    public final void onSuccess(Response<Disqus.DisqusAuthState> body) {
        //Save body
        AppCache.settings.disqusAuth = body.payload;
        AppCache.settings.disqusAuth.expireTime = new Date().getTime() + body.payload.expiresIn;
        AppCache.saveCache();

        //call callback success
        if (callback != null) callback.onSuccess();
    }

    @Override
    public final void onError(Throwable e, Response error) {
        if (callback != null) callback.onError();
    }
}
