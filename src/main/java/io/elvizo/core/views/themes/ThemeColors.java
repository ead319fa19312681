/*
 * Default theme colors, kept in a public static map from ThemeColorKey to an ARGB int. The static
 * block fills the map once, when the class loads.
 */
package io.elvizo.core.views.themes;

import android.graphics.Color;

import java.util.HashMap;

/**
 * Default color values for themes.
 */
public class ThemeColors {

    /**
     * The map is public and mutable, so any change is seen by every reader. After the static
     * block, each of the seven keys has an entry.
     */
    public static HashMap<ThemeColorKey, Integer> colors = new HashMap<>();

    static {
        colors.put(ThemeColorKey.MENU_BACKGROUND, Color.WHITE);
        colors.put(ThemeColorKey.MENU_LIST_BACKGROUND, Color.TRANSPARENT);
        // parseColor takes #RRGGBB, which is opaque, or #AARRGGBB, and throws
        // IllegalArgumentException on any other form.
        colors.put(ThemeColorKey.MENU_LIST_ITEM_SELECTED, Color.parseColor("#f4f3f3"));
        colors.put(ThemeColorKey.MENU_LIST_ITEM_UNSELECTED, Color.TRANSPARENT);
        colors.put(ThemeColorKey.MENU_LIST_ITEM_TEXT_SELECTED, Color.BLACK);
        colors.put(ThemeColorKey.MENU_LIST_ITEM_TEXT_UNSELECTED, Color.BLACK);
        // The eight-digit form carries its alpha in the first two hex digits.
        colors.put(ThemeColorKey.POST_LIST_BACKGROUND, Color.parseColor("#FFEAEAEB"));
    }

    /**
     * Keys of the colorizable theme elements.
     */
    public enum ThemeColorKey{
        /**
         * Each constant has a default in the static block above, so looking up any key in the
         * defaults map never returns null.
         */
        MENU_BACKGROUND,

        MENU_LIST_BACKGROUND,
        MENU_LIST_ITEM_SELECTED,
        MENU_LIST_ITEM_UNSELECTED,
        MENU_LIST_ITEM_TEXT_SELECTED,
        MENU_LIST_ITEM_TEXT_UNSELECTED,
        POST_LIST_BACKGROUND

    }
}
