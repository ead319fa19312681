/*
 * Models a dashboard app record with nested version, icon and statistics types. Gson maps each
 * field from the JSON key in its SerializedName, and Parceler's @Parcel marks each type for the
 * Parcelable wrappers that write and read these fields.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DashboardApp {
    /**
     * Starts as an empty list, but a parcel read sets it to null when -1 was written for the
     * count.
     */
    @SerializedName("versions") public List<Version> versions = new ArrayList<>();
    @SerializedName("name") public String name;
    @SerializedName("bundle_name") public String bundleName;
    @SerializedName("id") public Integer id;
    @SerializedName("icons") public Icons icons;
    @SerializedName("statistics") public Statistics statistics;

    /**
     * Returns the element at index size - 1, so with three versions it returns index 2. An empty
     * list makes get(-1) throw IndexOutOfBoundsException, and a null list throws
     * NullPointerException.
     */
    public Version getLatestVersion() {
        return versions.get(versions.size() - 1);
    }

    @Parcel
    public static class Stats {
        @SerializedName("total") public Integer total;
        @SerializedName("today") public Integer today;
        @SerializedName("this_month") public Integer thisMonth;
    }

    @Parcel
    public static class StatContainer {
        @SerializedName("count") public Stats count;
    }

    @Parcel
    public static class Icons {
        /**
         * The JSON keys 60, 200 and 120 are not valid Java identifiers, so these fields take an
         * underscore and SerializedName supplies the real key.
         */
        @SerializedName("60") public String _60;
        @SerializedName("200") public String _200;
        @SerializedName("120") public String _120;
        @SerializedName("full") public String full;
    }

    @Parcel
    public static class Version {
        @SerializedName("border_color") public String borderColor;
        @SerializedName("color") public String color;
        @SerializedName("plattform") public Integer plattform;
        @SerializedName("description") public String description;
        @SerializedName("id") public Integer id;
        @SerializedName("title") public String title;
        @SerializedName("version") public String version;
        @SerializedName("key") public String key;
        @SerializedName("notify") public Integer notify;
    }

    @Parcel
    public static class Statistics {
        @SerializedName("page_visits") public StatContainer pageVisits;
        @SerializedName("installs") public StatContainer installs;
        @SerializedName("users") public StatContainer users;
    }


}
