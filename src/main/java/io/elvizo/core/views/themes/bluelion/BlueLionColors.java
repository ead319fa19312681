/*
 * Builds the theme's color map by copying the shared base colors from ThemeColors. For one app id
 * it then overrides the two menu item text colors with entries 1 and 2 of the cached design color
 * set.
 */
package io.elvizo.core.views.themes.bluelion;

import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.ThemeColors;

import java.util.HashMap;

public final class BlueLionColors extends ThemeColors {
    public static HashMap<ThemeColorKey, Integer> getThemeColors() {
        // Cloning gives each caller its own map, so the puts below leave the shared base map
        // unchanged; the keys and Integer values themselves are shared.
        HashMap<ThemeColorKey, Integer> updatedColors = (HashMap<ThemeColorKey, Integer>) colors.clone();
        // Only for this id the menu text colors are taken from the color set
        if (AppCache.sessionInfo.appId == 1968) {
            updatedColors.put(ThemeColorKey.MENU_LIST_ITEM_TEXT_SELECTED, AppCache.appInfo.design.colorset.colors.get(1).getColor());
            updatedColors.put(ThemeColorKey.MENU_LIST_ITEM_TEXT_UNSELECTED, AppCache.appInfo.design.colorset.colors.get(2).getColor());
        }
        return updatedColors;
    }
}
