/*
 * Describes a feed post with its nested author, thumbnails, categories and page of posts, mapping
 * JSON keys through Gson's SerializedName. Each class is marked @Parcel so the wrapper classes can
 * copy it into a Parcel. Beyond plain fields, Post picks one thumbnail from the size-keyed map by
 * a fixed preference order and maps its integer content type to an enum. FilterCategoryPost is a
 * post built in code, carrying a content object and the FILTER_CATEGORY type code.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Post {

    @SerializedName("no_related")
    public boolean notRelated;

    @SerializedName("status_type")
    public String statusType;

    @SerializedName("author")
    public Author author;

    /**
     * link is filled from the JSON key hostname, not from a key named link.
     */
    @SerializedName("hostname")
    public String link;

    @SerializedName("description")
    public String description;

    @SerializedName("dislikes")
    public Integer dislikes;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    @SerializedName("comment_count")
    public String commentCount;

    @SerializedName("comment_status")
    public Integer commentStatus;

    @SerializedName("interactions")
    public Integer interactions;

    @SerializedName("related")
    public String related;

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("id")
    public String id;

    @SerializedName("time")
    public Long time;

    @SerializedName("can_comment")
    public Boolean canComment;

    @SerializedName("categories")
    public Category[] categories;

    @SerializedName("views_str")
    public String viewCount;

    @SerializedName("thumbnails")
    public HashMap<String, Thumbnail> thumbnails;

    @SerializedName("real_id")
    public String realId;

    /**
     * Package-private, so only code in this package, such as the Parcel wrapper, can set it.
     */
    @SerializedName("category")
    String category;

    @SerializedName("content_type")
    public Integer contentType;

    @SerializedName("likes")
    public Integer likes;

    /**
     * Maps the stored code through ContentType.valueOf(int), so any code it does not list comes
     * back as DEFAULT.
     */
    public ContentType getContentType() {
        return ContentType.valueOf(contentType);
    }

    /**
     * Only the exact string link gives LINK; any other value, such as Link, gives UNKNOWN.
     */
    public Type getType() {
        switch (type) {
            case "link":
                return Type.LINK;
            default:
                return Type.UNKNOWN;
        }
    }

    /**
     * Takes the first key present in the order large, maxres, high, foundation_featured_image,
     * full, so a map holding high and full returns the high thumbnail. With none of those keys it
     * returns whichever value the HashMap iterates first, and null for a null or empty map.
     */
    public Thumbnail getThumbnail() {
        if (thumbnails == null) {
            return null;
        } else if (thumbnails.containsKey("large")) {
            return thumbnails.get("large");
        } else if (thumbnails.containsKey("maxres")) {
            return thumbnails.get("maxres");
        } else if (thumbnails.containsKey("high")) {
            return thumbnails.get("high");
        } else if (thumbnails.containsKey("foundation_featured_image")) {
            return thumbnails.get("foundation_featured_image");
        } else if (thumbnails.containsKey("full")) {
            return thumbnails.get("full");
        } else if (!thumbnails.isEmpty()) {
            return (Thumbnail) thumbnails.values().toArray()[0];
        }
        return null;
    }

    public boolean hasThumbnail() {
        return getThumbnail() != null;
    }

    /**
     * Equality and the hash are by id alone, so id must be non-null on the post equals is called
     * on. All other fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof Post) {
            result = id.equals(((Post) o).id);
        }
        return result;
    }

    /**
     * Matches equals by hashing id only, with 0 for a null id.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Fields are final and set only by the constructor, which is why its Parcel wrapper reads
     * everything before building it.
     */
    @Parcel
    public static class PostList {

        @SerializedName("posts")
        public final List<Post> posts;

        @SerializedName("slider")
        public final List<Post> slider;

        @SerializedName("totalItems")
        public final Integer totalItems;

        public PostList(final List<Post> posts, final List<Post> slider, final Integer totalItems) {
            this.posts = posts;
            this.slider = slider;
            this.totalItems = totalItems;
        }

        /**
         * False for both a null and an empty slider list.
         */
        public boolean hasSlider() {
            return slider != null && slider.size() > 0;
        }

    }

    @Parcel
    public static class Author {

        @SerializedName("first_name")
        public String firstName;

        @SerializedName("last_name")
        public String lastName;

        @SerializedName("name")
        public String name;

        @SerializedName("nickname")
        public String nickname;

        @SerializedName("description")
        public String description;

        @SerializedName("id")
        public String id;

        @SerializedName("slug")
        public String slug;

        @SerializedName("url")
        public String url;

    }

    @Parcel
    public static class Thumbnail {

        @SerializedName("size")
        public String size;

        @SerializedName("width")
        public Integer width;

        @SerializedName("url")
        public String url;

        @SerializedName("height")
        public Integer height;

    }

    /**
     * Fields are package-private; the ints stay 0 when the JSON omits them.
     */
    @Parcel
    public static class Category {

        @SerializedName("blog_id")
        int blogId;

        @SerializedName("description")
        String description;

        @SerializedName("id")
        int id;

        @SerializedName("parent")
        int parent;

        @SerializedName("post_count")
        int postCount;

        @SerializedName("slug")
        String slug;

        @SerializedName("title")
        String title;
    }

    public enum Type {
        LINK,
        UNKNOWN
    }

    public enum ContentType {
        /**
         * Declaration order differs from the ids, so ordinal() cannot stand in for id: INSTAGRAM
         * has ordinal 3 but id 2.
         */
        DEFAULT(0), UNKNOWN(1), FACEBOOK(4), INSTAGRAM(2), TWITTER(3), SLIDER(-2), FILTER_HEADER(-3), FILTER_CATEGORY(-4);

        public int id;

        ContentType(int id) {
            this.id = id;
        }

        /**
         * Overloads the implicit valueOf(String) with a lookup by id; 0 and any unlisted id, such
         * as 7, both give DEFAULT.
         */
        public static ContentType valueOf(int id) {
            switch (id) {
                case 1:
                    return UNKNOWN;
                case 2:
                    return INSTAGRAM;
                case 3:
                    return TWITTER;
                case 4:
                    return FACEBOOK;
                case -2:
                    return SLIDER;
                case -3:
                    return FILTER_HEADER;
                case -4:
                    return FILTER_CATEGORY;
                case 0:
                default:
                    return DEFAULT;
            }
        }
    }

    public static class FilterCategoryPost extends Post {

        /**
         * transient keeps Gson from reading or writing it. Post's Parcel wrapper copies only Post
         * fields and rebuilds a plain Post, so neither content nor the subclass survives a Parcel.
         */
        public transient AppInfo.Content content;

        public FilterCategoryPost(AppInfo.Content content) {
            super();
            // Sets the code that makes getContentType return FILTER_CATEGORY.
            contentType = ContentType.FILTER_CATEGORY.id;
            this.content = content;
        }

    }
}
