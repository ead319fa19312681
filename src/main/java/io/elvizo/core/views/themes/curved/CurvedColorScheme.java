/*
 * Builds the curved theme's color map by copying the shared base colors and overriding only the
 * post list background, which becomes white.
 */
package io.elvizo.core.views.themes.curved;

import android.graphics.Color;

import java.util.HashMap;

import io.elvizo.core.views.themes.ThemeColors;
import io.elvizo.core.views.themes.ThemeColors.ThemeColorKey;

public final class CurvedColorScheme extends ThemeColors {

    @SuppressWarnings("unchecked")
    public static HashMap<ThemeColorKey, Integer> getColors() {
        // HashMap.clone gives a shallow copy, so the put below changes only the returned map and
        // not the shared base map.
        HashMap<ThemeColorKey, Integer> map = (HashMap<ThemeColorKey, Integer>) colors.clone();
        map.put(ThemeColorKey.POST_LIST_BACKGROUND, Color.WHITE);

        return map;
    }
}
