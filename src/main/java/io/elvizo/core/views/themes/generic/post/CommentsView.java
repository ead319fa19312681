/*
 * Shows a post's comments as a count header above a lazily paged list. The constructor builds the
 * list and attaches a loading listener to it. It sizes the list from the post's comment count and
 * then starts a first refresh. The refresh fetches the first batch and resizes the list depending
 * on whether comments came back. Load-more asks for older comments, using the time of the last
 * loaded comment as a cursor. The loading flag is set before each request and cleared in every
 * callback. Clicks on comments go from the adapter to this view, which forwards them to an
 * optional external listener.
 */
package io.elvizo.core.views.themes.generic.post;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import io.elvizo.a8230.R;
import io.elvizo.core.adapters.CommentsAdapter;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.models.Comment;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.api.models.Response;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.views.ElvizoRecyclerView;
import io.elvizo.core.views.themes.generic.CommentView;

public final class CommentsView extends PostView implements CommentsAdapter.OnCommentClickListener {
    /**
     * Default false. The layout manager's canScrollVertically() override below returns this field as it stands at
     * each call.
     */
    public boolean scrollEnabled = false;
    /**
     * Added to the container below the count view.
     */
    ElvizoRecyclerView commentsRecyclerView;
    CommentsAdapter commentsAdapter;
    CommentView.CountView commentCountView;

    /**
     * Written by the callbacks but not read anywhere in this class.
     */
    private boolean loading = false;
    /**
     * May stay null; onClick checks for that before forwarding.
     */
    CommentsAdapter.OnCommentClickListener commentClickListener;

    public CommentsView(Context context, Post post) {
        super(context, post);
        // Inflates into this view, so the container looked up next belongs to this view's own
        // hierarchy.
        inflate(context, R.layout.module_comment, this);
        LinearLayout container = findViewById(R.id.container);

        commentsRecyclerView = new ElvizoRecyclerView(getContext());
        // The list cannot scroll vertically until scrollEnabled is set to true.
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public final boolean canScrollVertically() {
                return scrollEnabled;
            }
        });
        commentsRecyclerView.setAdapter(commentsAdapter = new CommentsAdapter());
        commentsRecyclerView.setBackgroundColor(Color.WHITE);
        // Pull-to-refresh is turned off; the only refresh comes from the constructor's refresh()
        // call.
        commentsRecyclerView.setPullRefreshEnabled(false);
        commentsRecyclerView.setLoadingListener(new ElvizoRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                App.communication.api.getPostComments(AppCache.sessionInfo.appId, post.id)
                        .enqueue(new ResponseCallback<Response<Comment.CommentList>>() {
                            @Override
                            public void onSuccess(Response<Comment.CommentList> response) {
                                commentsRecyclerView.refreshComplete();
                                // When comments exist the list becomes a full screen tall (for
                                // example 1920 px), replacing the one-fifth height set in the
                                // constructor. When there are none, its height drops to 0.
                                if (response.payload.comments != null && response.payload.comments.size() != 0) {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                            App.DeviceInfo.screenHeight);
                                    commentsRecyclerView.setLayoutParams(params);
                                } else {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                                    commentsRecyclerView.setLayoutParams(params);
                                }
                                // The 60 dp bottom margin is added on top of whichever height was
                                // just chosen.
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentsRecyclerView.getLayoutParams();
                                layoutParams.bottomMargin = CommonUtils.dpToPx(getContext(), 60);
                                commentsRecyclerView.setLayoutParams(layoutParams);
                                // The false argument marks this as the first batch, while
                                // load-more passes true.
                                commentsAdapter.addComments(response.payload, false);
                                loading = false;
                            }

                            @Override
                            public void onError(Throwable throwable, Response response) {
                                commentsRecyclerView.refreshComplete();
                                // On error the adapter is flagged empty and load-more is shut off.
                                commentsAdapter.isEmpty = true;
                                commentsRecyclerView.setNoMore(true);
                                loading = false;
                            }
                        });
            }

            @Override
            public void onLoadMore() {
                loading = true;

                // Uses the time of the last loaded comment as a cursor, so it needs at least one
                // comment in the adapter; an empty list would make get(-1) throw.
                App.communication.api.getPostComments(AppCache.sessionInfo.appId, post.id,
                        commentsAdapter.comments.get(commentsAdapter.comments.size() - 1).time)
                        .enqueue(new ResponseCallback<Response<Comment.CommentList>>() {
                            @Override
                            public void onSuccess(Response<Comment.CommentList> response) {
                                // An empty batch turns off further load-more, but the batch is
                                // still handed to the adapter.
                                if (response.payload.comments.size() == 0) {
                                    commentsRecyclerView.setNoMore(true);
                                }
                                commentsAdapter.addComments(response.payload, true);
                                commentsRecyclerView.loadMoreComplete();
                                loading = false;
                            }

                            @Override
                            public void onError(Throwable throwable, Response response) {
                                commentsRecyclerView.loadMoreComplete();
                                loading = false;
                            }
                        });
            }
        });

        // The adapter reports clicks to this view, which then forwards them in onClick.
        commentsAdapter.commentClickListener = this;

        commentCountView = App.theme.createCommentCountView();
        // Integer.valueOf is applied to commentCount here and again below, so a value it cannot
        // convert throws in the constructor.
        commentCountView.setCount(Integer.valueOf(post.commentCount));
        container.addView(commentCountView);
        container.addView(commentsRecyclerView);

        // With comments the list starts one fifth of the screen tall, for example 1920 / 5 = 384
        // px, until the first load resizes it. With none it keeps the size the container gave it.
        if (Integer.valueOf(post.commentCount) > 0) {
            int height = App.DeviceInfo.screenHeight / 5;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            commentsRecyclerView.setLayoutParams(params);
        }
        // The flag is set before refresh() and is cleared by whichever refresh callback runs.
        loading = true;
        commentsRecyclerView.refresh();
    }

    @Override
    public final void onClick(View view, Comment comment) {
        if (commentClickListener != null) {
            commentClickListener.onClick(view, comment);
        }
    }

    /**
     * Stores the listener that onClick forwards to; pass null to stop forwarding.
     */
    public final void setCommentClickAdapter(CommentsAdapter.OnCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }
}
