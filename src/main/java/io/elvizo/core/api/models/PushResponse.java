/*
 * Models a push-settings response whose taxonomies each group a list of child entries, and turns
 * taxonomies back into a flat JSON array of those children for sending.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import io.elvizo.core.api.CommunicationManager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("UnusedDeclaration") // Internal deserialized model
public class PushResponse {
    @SerializedName("badge")
    public Integer badge;
    @SerializedName("taxonomies")
    public List<Taxonomy> taxonomies = null;
    @SerializedName("isDeveloper")
    public Integer isDeveloper;
    @SerializedName("news")
    public Integer news;
    @SerializedName("type")
    public Integer type;
    @SerializedName("importantOnly")
    public Integer importantOnly;
    @SerializedName("videos")
    public Integer videos;
    
    /** Flattens the children of all given taxonomies into one JSON array */
    public static String getSendableJSON(List<Taxonomy> taxonomies) {
        // A null list yields an empty string rather than "[]", while an empty list falls through
        // and serializes as an empty array.
        if(taxonomies == null) return "";
        List<TaxonomyChild> sendable = new ArrayList<>();
        // Children are appended in taxonomy order and taxonomies with null childs are skipped, so
        // two taxonomies holding 2 and 3 children give one array of 5 objects.
        for (Taxonomy t : taxonomies) {
            if (t.childs != null) sendable.addAll(t.childs);
        }
        return CommunicationManager.getGson().toJson(sendable);
    }
    
    public class Taxonomy {
        @SerializedName("childs")
        public List<TaxonomyChild> childs = null;
        @SerializedName("title")
        public String title;
    }

    public class TaxonomyChild {
        @SerializedName("title")
        public String title;
        @SerializedName("slug")
        public String slug;
        @SerializedName("type")
        public Integer type;
        @SerializedName("selected")
        public Integer selected;
        @SerializedName("id")
        public Integer id;
    }

}
