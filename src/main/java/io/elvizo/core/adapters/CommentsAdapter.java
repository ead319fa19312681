/*
 * Supplies Comment items to a RecyclerView through rows made by App.theme. Callers feed pages
 * through addComments, which either appends with a ranged insert notice or replaces the whole list
 * and refreshes every row. An empty page only sets isEmpty. A click on any row is forwarded to
 * commentClickListener, when one is set, with the comment bound at that row.
 */
package io.elvizo.core.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.elvizo.core.api.App;
import io.elvizo.core.api.models.Comment;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.generic.CommentView;

import java.util.ArrayList;
import java.util.List;

public final class CommentsAdapter extends RecyclerView.Adapter {
    public List<Comment> comments = new ArrayList<>();
    public OnCommentClickListener commentClickListener;
    /**
     * Set when a page arrives with no comments. Only a non-empty replacing page resets it, and an
     * appended page leaves it as it is.
     */
    public boolean isEmpty = false;
    private int offset = 0;
    private AppCache.PagePosts pageData = new AppCache.PagePosts();

    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        CommentView commentView;

        CommentViewHolder(CommentView itemView) {
            super(itemView);
            this.commentView = itemView;
        }
    }

    public interface OnCommentClickListener {
        void onClick(View view, Comment comment);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind sets the comment, redraws the view and marks the holder non-recyclable, so
        // RecyclerView does not reuse this row for another position.
        final CommentViewHolder viewHolder = (CommentViewHolder) holder;
        final Comment comment = this.comments.get(position);
        viewHolder.commentView.setComment(comment);
        viewHolder.commentView.bind();
        viewHolder.setIsRecyclable(false);
        // A new listener is set on every bind and captures this comment, so a click reports the
        // item shown now.
        viewHolder.commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CommentsAdapter.this.dispatchClick(comment, view);
            }
        });
    }

    private void dispatchClick(Comment comment, View view) {
        if (this.commentClickListener != null) {
            this.commentClickListener.onClick(view, comment);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // All rows share one view type, so onCreateViewHolder always makes the same view.
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.comments.size();
    }

    public final void addComments(Comment.CommentList commentList, boolean addOnly) {
        // A null or empty page changes no rows; it only flags the adapter as empty.
        if (commentList.comments == null || commentList.comments.size() == 0) {
            this.isEmpty = true;
        } else if (addOnly) {
            this.comments.addAll(commentList.comments);
            // The insert starts at the old size. For example, 10 comments plus 5 new ones notifies
            // positions 10 to 14.
            notifyItemRangeInserted(this.comments.size() - commentList.comments.size(), commentList.comments.size());
        } else {
            this.isEmpty = false;
            this.comments.clear();
            this.pageData.posts.clear();
            this.comments.addAll(commentList.comments);
            // The cache is saved after the page holder's posts are cleared and the new comments
            // are in place.
            AppCache.saveCache();
            notifyDataSetChanged();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(App.theme.createCommentView());
    }
}
