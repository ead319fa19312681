/*
 * Holds one comment's fields, which Gson maps from snake_case JSON keys, and @Parcel lets Parceler
 * carry it and the nested CommentList through Android Parcels. The boxed fields may be null when
 * absent, while isPlus falls back to false.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Comment {
    @SerializedName("parent")
    public String parent;

    @SerializedName("depth")
    public Integer depth;

    @SerializedName("is_plus")
    public boolean isPlus;

    @SerializedName("name")
    public String name;

    @SerializedName("post_id")
    public Integer postId;

    @SerializedName("id")
    public Long id;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("time")
    public Long time;

    @SerializedName("blog_id")
    public Integer blogId;

    @SerializedName("content")
    public String content;

    @SerializedName("url")
    public String url;

    /**
     * Appends a d= default-image query only when the avatar URL contains "gravatar", returning any
     * other URL unchanged; because contains is called on avatar, a null avatar throws
     * NullPointerException.
     */
    public String getAvatar() {
        String defaultAvatar = "?d=https://assets.example/img/comment-avatar-default.png";
        if (avatar.contains("gravatar")) {
            return avatar + defaultAvatar;
        } else {
            return avatar;
        }
    }

    @Parcel
    public static class CommentList {
        @SerializedName("total")
        public Integer total;

        @SerializedName("comments")
        public List<Comment> comments = new ArrayList<>();
    }
}
