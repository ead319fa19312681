/*
 * Holds the app configuration bound from JSON with Gson, each field tied to a JSON key by
 * @SerializedName, plus nested classes for pages, content trees, design colours, settings flags,
 * ad banners, icon and logo sets. Each of these classes carries Parceler's @Parcel annotation and
 * has a matching $$Parcelable wrapper whose static write and read move its public fields through
 * an Android Parcel. The methods here only look things up in, or pick from, data already loaded: a
 * page by id or title, a thumbnail or icon URL, a colour string turned into an Android colour int,
 * or a page type number turned into an enum.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AppInfo {

    @SerializedName("name")
    public String name;
    @SerializedName("default_language")
    public String defaultLanguage;
    /**
     * Starts as an empty ArrayList, so an AppInfo made with new and never filled has no pages
     * rather than a null list.
     */
    @SerializedName("pages")
    public List<Page> pages = new ArrayList<Page>();
    @SerializedName("wp_blog")
    public WpBlog wpBlog;


    @SerializedName("no_push_topics")
    public boolean noPushTopics;
    @SerializedName("bundle_name")
    public String bundleName;
    @SerializedName("interstitial")
    public InterstitialInfo interstitial;
    @SerializedName("admob")
    public AdmobInfo admobInfo;
    @SerializedName("design")
    public Design design;
    @SerializedName("ghost_blog")
    public GhostBlogInfo ghostBlogInfo;
    @SerializedName("deeplinking")
    public boolean deeplinking;
    @SerializedName("hash")
    public String hash;
    @SerializedName("analytics_id")
    public String analyticsId;
    @SerializedName("settings")
    public Settings settings;
    @SerializedName("plus")
    public PlusPayload plus;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("tutorial")
    public boolean tutorial;
    @SerializedName("disqus_api_key")
    public String disqusApiKey;

    /**
     * Boxed so an absent value stays null; the parcel form marks that null with -1.
     */
    @SerializedName("server_count")
    public Integer serverCount;

    @SerializedName("has_branding")
    public boolean hasBranding;

    /**
     * icons, splash and pushIcons share the Icons type and its getBest choice of URL.
     */
    @SerializedName("icons")
    public Icons icons;

    @SerializedName("logos")
    public Logos logos;

    @SerializedName("splash")
    public Icons splash;

    @SerializedName("icons_push")
    public Icons pushIcons;

    /**
     * True for any targetUrl other than the empty string; interstitial must be non-null before
     * this is called.
     */
    public boolean hasInterstitial() {
        return !interstitial.targetUrl.equals("");
    }

    /**
     * Scans pages in list order and returns the first whose id equals id, or null when none does;
     * page.id is unboxed for the comparison, so each page scanned needs a non-null id.
     */
    public Page pageForId(int id) {
        for (Page page : pages) {
            if (page.id == id) {
                return page;
            }
        }
        return null;
    }

    /**
     * Lowercases each title and compares it with feature as given, so feature must already be
     * lowercase: a title of Search matches search but never Search. The first match wins; null
     * when nothing matches.
     */
    public Page pageForName(String feature) {
        for (Page page : pages) {
            if (page.title.toLowerCase().equals(feature)) {
                return page;
            }
        }
        return null;
    }

    /**
     * True only when wpBlog exists and disqusUrl is non-null and non-empty; the && order checks
     * each null before the next dereference.
     */
    public boolean isDisqusEnabled() {
        return wpBlog != null && wpBlog.disqusUrl != null && !wpBlog.disqusUrl.isEmpty();
    }

    @Parcel

    public static class PlusPayload {

        @SerializedName("capabilities")
        public List<PlusCapability> capabilities;

        @Parcel

        public static class PlusCapability {

            @SerializedName("title")
            public String title;
            @SerializedName("description")
            public String description;
            @SerializedName("icon")
            public String iconUrl;

        }
    }

    @Parcel

    public static class AdmobInfo {

        @SerializedName("header")
        public AdmobBanner headerBanner;

        @SerializedName("footer")
        public AdmobBanner footerBanner;

        /**
         * Any id other than the empty string counts as a banner; headerBanner and its id must both
         * be non-null.
         */
        public boolean hasHeaderBanner() {
            return !headerBanner.id.equals("");
        }

        /**
         * Same rule as hasHeaderBanner, applied to footerBanner.
         */
        public boolean hasFooterBanner() {
            return !footerBanner.id.equals("");
        }

        @Parcel

        public static class AdmobBanner {
            @SerializedName("id")
            public String id;

            /**
             * A primitive int, so a missing JSON value leaves 0.
             */
            @SerializedName("size")
            public int size;
        }
    }

    @Parcel

    public static class GhostBlogInfo {
        @SerializedName("cover")
        public String coverUrl;

        @SerializedName("description")
        public String description;

        @SerializedName("title")
        public String title;
    }


    @Parcel

    public static class InterstitialInfo {
        @SerializedName("image_url")
        public String imageUrl;

        /**
         * Primitive int, so it defaults to 0 when absent.
         */
        @SerializedName("interval")
        public int interval;

        @SerializedName("target_url")
        public String targetUrl;
    }

    @Parcel

    public static class Content {

        @SerializedName("id")
        public Integer id;

        @SerializedName("title")
        public String title;

        @SerializedName("key")
        public String key;

        @SerializedName("type")
        public Integer type;

        /**
         * Keyed by thumbnail variant name; getThumbnail picks one by key priority.
         */
        @SerializedName("thumbnails")
        public HashMap<String, Post.Thumbnail> thumbnails;

        @SerializedName("slug")
        public String slug;

        @SerializedName("content")
        public String content;

        @SerializedName("post_count")
        public int postCount;

        /**
         * Bound from the JSON key childs; each child is itself a Content, so this forms a tree of
         * any depth.
         */
        @SerializedName("childs")
        public List<Content> children;

        /**
         * Returns the value of the first key present in the order large, maxres, high,
         * foundation_featured_image, full; a map holding high and full yields high. With none of
         * these keys it falls back to the first value in HashMap iteration order, which is
         * unspecified, and returns null for a null or empty map.
         */
        public Post.Thumbnail getThumbnail() {
            if (thumbnails == null) {
                return null;
            }

            if (thumbnails.containsKey("large")) {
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
                return (Post.Thumbnail) thumbnails.values().toArray()[0];
            }
            return null;
        }

    }

    @Parcel

    public static class Settings {

        @SerializedName("posts_list_date_hide")
        public boolean postsListDateHide;

        @SerializedName("posts_swipe_next")
        public boolean postsSwipeNext;

        /**
         * Boxed Boolean bound to the JSON key posts_header_hide, so a missing key leaves null, a
         * third state the parcel form keeps separately from TRUE and FALSE.
         */
        @SerializedName("posts_header_hide")
        public Boolean showPostHeader;

        @SerializedName("posts_dim_read")
        public boolean postsDimRead;

        @SerializedName("design_2_post_list_author")
        public boolean design2PostListAuthor;

        @SerializedName("design_5_gradient_disable")
        public boolean design5GradientDisable;

        @SerializedName("general_tutorial_disable")
        public boolean generalTutorialDisable;

        @SerializedName("posts_swipe_prev")
        public boolean postsSwipePrev;

        @SerializedName("posts_related_disable")
        public boolean postsRelatedDisable;

        @SerializedName("design_5_menu_header")
        public boolean design5MenuHeader;

        @SerializedName("posts_list_views_show")
        public boolean postsListViewsShow;

        @SerializedName("posts_cache_full")
        public boolean cacheEnabled;

        @SerializedName("pages_slider_autoslide")
        public boolean pagesSliderAutoSlide;

        @SerializedName("posts_comments_disable")
        public boolean postsCommentsDisable;

        @SerializedName("pages_header_alignright")
        public boolean postsHeaderAlignRight;

        @SerializedName("posts_prevnext")
        public boolean postsPrevnext;

        @SerializedName("posts_gps_sort")
        public boolean postsGpsSort;

        @SerializedName("pages_plus_enable")
        public boolean pagesPlusEnable;
        @SerializedName("general_login_required")
        public boolean requiresLogin;
        @SerializedName("posts_sharebutton_hide")
        public boolean postsSharebuttonHide;

        @SerializedName("pages_settings_topicselection_disable")
        public boolean pagesSettingsTopicselectionDisable;
        @SerializedName("pages_settings_importantonly_disable")
        public boolean pagesSettingsImportantOnlyDisable;
        @SerializedName("pages_website_header_enable")
        public boolean pagesWebsiteHeaderEnable;

        @SerializedName("posts_single_date_hide")
        public boolean postsSingleDateHide;

        @SerializedName("posts_share_applink")
        public boolean postsShareApplink;

        @SerializedName("posts_commentcount_hide")
        public boolean postsCommentcountHide;

        @SerializedName("posts_sharebar_hide")
        public boolean postsSharebarHide;

    }

    @Parcel

    public static class Colorset {
        @SerializedName("id")
        public Integer id;

        /**
         * Starts as an empty ArrayList until JSON or the parcel reader sets it.
         */
        @SerializedName("colors")
        public List<Color> colors = new ArrayList<Color>();
    }

    @Parcel

    public static class Icons {

        @SerializedName("60")
        public String _60;

        @SerializedName("120")
        public String _120;

        @SerializedName("200")
        public String _200;

        @SerializedName("full")
        public String full;

        /**
         * Picks the largest available URL: full, then _200, _120, _60. With only _120 and _60 set
         * it returns _120; null only when all four are null.
         */
        public String getBest() {
            if (full != null) {
                return full;
            } else if (_200 != null) {
                return _200;
            } else if (_120 != null) {
                return _120;
            } else if (_60 != null) {
                return _60;
            }
            return null;
        }
    }

    @Parcel

    public static class Logos {

        @SerializedName("60")
        public String _60;

        @SerializedName("120")
        public String _120;

        @SerializedName("200")
        public String _200;

        @SerializedName("full")
        public String full;

        /**
         * Returns _120 alone, with no fallback, so it is null when that size is missing even if
         * other sizes exist.
         */
        public String getDefault() {
            return _120;
        }
    }

    @Parcel

    public static class Page {

        @SerializedName("id")
        public Integer id;

        @SerializedName("header_url")
        public String headerUrl;

        @SerializedName("title")
        public String title;

        @SerializedName("type")
        public Integer type;

        @SerializedName("content")
        public List<Content> content = new ArrayList<>();

        public List<Content> additionalContent = new ArrayList<>();

        @SerializedName("hasContent")
        public boolean hasContent;

        /**
         * Maps the number in type to PageType through explicit cases 1 to 12, not enum ordinals:
         * case 4 gives FULLSCREEN_SLIDER, whose ordinal is 2. Any number outside 1 to 12 falls
         * back to MAIN_PAGE, and the switch unboxes type, so it must be non-null.
         */
        public PageType getPageType() {
            switch (type) {
                case 1:
                    return PageType.MAIN_PAGE;
                case 2:
                    return PageType.TOPIC_PAGE;
                case 3:
                    return PageType.READ_LATER;
                case 4:
                    return PageType.FULLSCREEN_SLIDER;
                case 5:
                    return PageType.SETTINGS;
                case 6:
                    return PageType.HTML;
                case 7:
                    return PageType.TWITTER;
                case 8:
                    return PageType.SEARCH;
                case 9:
                    return PageType.SUBPAGE;
                case 10:
                    return PageType.FILTER;
                case 11:
                    return PageType.PLUS_PAGE;
                case 12:
                    return PageType.SHARE_APP;
                default:
                    return PageType.MAIN_PAGE;
            }
        }

        public enum PageType {
            MAIN_PAGE,
            TOPIC_PAGE,
            FULLSCREEN_SLIDER,
            READ_LATER,
            SEARCH,
            SETTINGS,
            SUBPAGE,
            FILTER,
            TWITTER,
            HTML,
            SHARE_APP,
            PLUS_PAGE
        }
    }

    @Parcel

    public static class WpBlog {
        @SerializedName("hostname")
        public String hostname;

        @SerializedName("siteurl")
        public String siteurl;

        @SerializedName("disqus_url")
        public String disqusUrl;
    }

    @Parcel

    public static class Design {

        @SerializedName("colorset")
        public Colorset colorset;

        @SerializedName("exclusive")
        public Integer exclusive;

        @SerializedName("id")
        public Integer id;

        @SerializedName("modified")
        public Integer modified;

        @SerializedName("name")
        public String name;

        @SerializedName("type")
        public Integer type;

    }

    @Parcel

    public static class Color {

        /**
         * Holds hex digits without a leading hash, since getColor adds one.
         */
        @SerializedName("color")
        public String color;

        /**
         * Boxed, so a missing color_id stays null; the parcel form marks null with -1.
         */
        @SerializedName("color_id")
        public Integer colorId;

        /**
         * Prefixes a hash and parses with android.graphics.Color.parseColor, so ff8800 becomes the
         * opaque int 0xFFFF8800 and an eight-digit value keeps its own alpha. Text parseColor
         * cannot read makes it throw IllegalArgumentException.
         */
        public int getColor() {
            return android.graphics.Color.parseColor("#" + color);
        }
    }
}
