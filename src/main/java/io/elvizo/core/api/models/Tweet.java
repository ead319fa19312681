/*
 * Holds a tweet, its author and its entities as public fields. Gson @SerializedName maps each
 * field to a snake_case JSON key, and @Parcel marks each class for the Parcel wrappers. Boxed Long
 * and Integer fields can hold null, and the wrappers carry that null with a marker int.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@SuppressWarnings("WeakerAccess")
@Parcel
public class Tweet {

    @SerializedName("time")
    public Long time;

    @SerializedName("author")
    public Author author;

    @SerializedName("entities")
    public Entities entities;

    @SerializedName("favorite_count")
    public Integer favoriteCount;

    @SerializedName("account_id")
    public Long accountId;

    @SerializedName("retweet_count")
    public Integer retweetCount;

    @SerializedName("content")
    public String content;

    @SerializedName("id")
    public String id;

    @SerializedName("last_refresh")
    public Long lastRefresh;

    @Parcel
    public static class Url {

        @SerializedName("display_url")
        public String displayUrl;

        /**
         * Starts as an empty list, but a parceled size of -1 replaces it with null when read back,
         * so callers cannot rely on it being non-null.
         */
        @SerializedName("indices")
        public List<Integer> indices = new ArrayList<>();

        @SerializedName("expanded_url")
        public String expandedUrl;

        @SerializedName("url")
        public String url;
    }

    @Parcel
    public static class Entities {

        /**
         * Each list starts empty, but a list parceled as null comes back null and overrides this
         * initializer.
         */
        @SerializedName("hashtags")
        public List<String> hashtags = new ArrayList<>();

        @SerializedName("symbols")
        public List<String> symbols = new ArrayList<>();

        @SerializedName("user_mentions")
        public List<String> userMentions = new ArrayList<>();

        @SerializedName("urls")
        public List<Url> urls = new ArrayList<>();
    }

    @Parcel
    public static class Author {

        @SerializedName("tweets_count")
        public Integer tweetsCount;

        @SerializedName("avatar_url")
        public String avatarUrl;

        @SerializedName("last_update")
        public String lastUpdate;

        @SerializedName("name")
        public String name;

        @SerializedName("description")
        public String description;

        @SerializedName("id")
        public Long id;

        @SerializedName("screen_name")
        public String screenName;

        @SerializedName("followers_count")
        public Integer followersCount;

        @SerializedName("url")
        public String url;
    }

    /**
     * Has a final list and no no-argument constructor, so its wrapper must read every tweet first
     * and then call this constructor.
     */
    @Parcel
    public static class TweetList {

        @SerializedName("tweets")
        public final List<Tweet> tweets;

        public TweetList(List<Tweet> tweets) {
            this.tweets = tweets;
        }
    }
}
