/*
 * Shows one image from a URL in a zoomable PhotoView that fills this layout. Glide starts loading
 * when the layout is constructed, and imageUrl keeps the URL for callers.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoView;

public final class ThumbnailLayout extends RelativeLayout {
    public String imageUrl = null;

    public ThumbnailLayout(Context context, String imageUrl) {
        super(context);

        this.imageUrl = imageUrl;
        PhotoView photoView = new PhotoView(context);
        addView(photoView);
        // Layout params exist only once addView has assigned defaults, so sizing has to follow the
        // add.
        photoView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        photoView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        Glide.with(getContext()).load(imageUrl).into(photoView);
    }
}
