/*
 * Base for comment input views. It sends a comment through one of two API endpoints and shows a
 * toast with the result. It also tracks whether the input is shown and which comment, if any, is
 * being answered. Subclasses supply the visual reactions through abstract hooks. show and hide
 * call their hooks only on a real change of state. setComment and clearComment keep hasComment and
 * parentComment in step before calling their hooks. onCommentSent runs only after a send succeeds.
 */
package io.elvizo.core.views.themes.generic.post;

import android.content.Context;
import android.widget.Toast;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.Session;
import io.elvizo.core.api.models.Comment;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;

public abstract class BaseCommentView extends PostView {
    /**
     * Kept equal to parentComment != null by setComment and clearComment.
     */
    protected boolean hasComment = false;
    /**
     * Not passed to either send call in sendComment, so it only informs subclasses.
     */
    protected Comment parentComment;

    /**
     * Starts hidden, so the first show() always calls onShow().
     */
    private boolean visible = false;

    public BaseCommentView(Context context, Post post) {
        super(context, post);

    }

    protected final void sendComment(String message) {
        // The keyboard is hidden before the request is queued, so it closes whether the send
        // succeeds or fails.
        CommonUtils.hideKeyboard(this);

        //disqus comment when disqus is enabled and a token exists, otherwise a regular post comment
        if (AppCache.appInfo.isDisqusEnabled() && Session.hasDisqusToken()) {
            // The Disqus path sends the stored access token and no username or email.
            App.communication.api.sendPostCommentWithDisqus(AppCache.sessionInfo.appId, post.id, AppCache.settings.disqusAuth.accessToken, message)
                    .enqueue(new ResponseCallback<Response<Comment>>() {
                        @Override
                        public void onSuccess(Response<Comment> response) {
                            Toast.makeText(getContext(), R.string.comment_success, Toast.LENGTH_LONG).show();
                            // Only success calls onCommentSent; on error only the failure toast
                            // appears, so subclasses may keep the typed text for a retry.
                            onCommentSent();
                        }

                        @Override
                        public void onError(Throwable throwable, Response response) {
                            Toast.makeText(getContext(), R.string.comment_fail, Toast.LENGTH_LONG).show();
                        }
                    });

        } else {
            // The regular path sends the username and email from cached settings with the message.
            App.communication.api.sendPostComment(AppCache.sessionInfo.appId, post.id, AppCache.settings.username,
                    AppCache.settings.email, message).enqueue(new ResponseCallback<Response<Comment>>() {
                @Override
                public void onSuccess(Response<Comment> response) {
                    Toast.makeText(getContext(), R.string.comment_success, Toast.LENGTH_LONG).show();
                    onCommentSent();
                }

                @Override
                public void onError(Throwable throwable, Response response) {
                    Toast.makeText(getContext(), R.string.comment_fail, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public final void show() {
        // A repeated show() does nothing, so onShow runs once for each hidden-to-visible change.
        if (!visible) {
            onShow();
        }
        visible = true;
    }

    public final void hide() {
        // A hide() on a view that is already hidden skips onHide.
        if (visible) {
            onHide();
        }
        visible = false;
    }

    protected abstract void onShow();

    protected abstract void onHide();

    public final void setComment(Comment comment) {
        hasComment = true;
        this.parentComment = comment;
        onCommentSet();
    }

    public final void clearComment() {
        hasComment = false;
        parentComment = null;
        onCommentCleared();
    }

    protected abstract void onCommentSet();

    protected abstract void onCommentCleared();

    protected abstract void onCommentSent();
}
