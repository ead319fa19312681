/*
 * Shows Tweet items in a RecyclerView through TweetView rows made by App.theme. addTweets follows
 * the other paged adapters here. An empty page only sets isEmpty. An appended page goes to the end
 * with a ranged insert notice. A replacing page clears the list, refills it and refreshes all
 * rows. The feed id picks the AppCache page this adapter holds.
 */
package io.elvizo.core.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import io.elvizo.core.api.App;
import io.elvizo.core.api.models.Tweet;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.generic.TweetView;

import java.util.ArrayList;
import java.util.List;

public final class TweetsAdapter extends RecyclerView.Adapter {
    private int feedId;
    private AppCache.PagePosts pageData;
    public boolean isEmpty = false;
    public List<Tweet> tweets = new ArrayList<>();

    public static final class TweetViewHolder extends RecyclerView.ViewHolder {
        TweetView tweetView;

        TweetViewHolder(TweetView itemView) {
            super(itemView);
            this.tweetView = itemView;
        }
    }

    public TweetsAdapter(int feedId) {
        this.feedId = feedId;
        // The cached page for this feed. Its posts are cleared on each replacing page before the
        // cache is saved.
        this.pageData = AppCache.getPagePostCache(feedId);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TweetViewHolder viewHolder = (TweetViewHolder) holder;
        Tweet tweet = this.tweets.get(position);
        viewHolder.tweetView.setTweet(tweet);
        // Unlike comment rows, these holders stay recyclable, so a TweetView may be rebound to
        // another tweet.
        viewHolder.tweetView.bind();
    }

    @Override
    public final int getItemViewType(int position) {
        // All rows share one view type, so onCreateViewHolder always makes a TweetView.
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.tweets.size();
    }

    public final void addTweets(Tweet.TweetList tweetList, boolean addOnly) {
        // A null or empty page leaves the rows alone and only flags the adapter as empty.
        if (tweetList.tweets == null || tweetList.tweets.size() == 0) {
            this.isEmpty = true;
        } else if (addOnly) {
            this.tweets.addAll(tweetList.tweets);
            // The insert starts at the old size. For example, 15 tweets plus 5 new ones notifies
            // positions 15 to 19.
            notifyItemRangeInserted(this.tweets.size() - tweetList.tweets.size(), tweetList.tweets.size());
        } else {
            this.isEmpty = false;
            this.tweets.clear();
            this.pageData.posts.clear();
            this.tweets.addAll(tweetList.tweets);
            AppCache.saveCache();
            notifyDataSetChanged();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TweetViewHolder(App.theme.createTweetView());
    }
}
