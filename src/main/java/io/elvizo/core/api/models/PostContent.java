package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import io.elvizo.core.api.CommunicationManager;

import org.parceler.Parcel;

/**
 * A post's content
 */
@Parcel
public class PostContent {
    @SerializedName("id")
    public final Integer id;
    @SerializedName("content")
    public final String content;

    public PostContent(Integer id, String content) {
        this.id = id;
        this.content = content;
    }

    /**
     * The POST data for a posts request, holding the requested post IDs.
     */
    public static class PostContentRequest {
        /**
         * When an existing array is passed, it is kept as is, so later changes to it show up in
         * getJson.
         */
        private int[] posts;

        public PostContentRequest(int... posts) {
            this.posts = posts;
        }

        /** Get the JSON necessary for this request */
        public String getJson() {
            // Serializes as a bare JSON array, e.g. posts 3 and 7 give [3,7].
            return CommunicationManager.getGson().toJson(posts);
        }
    }
}
