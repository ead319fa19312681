package io.elvizo.core.views.themes.bluelion;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoView;

public final class ThumbnailLayout extends RelativeLayout {
    public String imageUrl = null;

    public ThumbnailLayout(Context context, String img) {
        super(context);

        imageUrl = img;
        PhotoView i = new PhotoView(context);
        addView(i);
        // The child's layout params exist only once it is added, so it is sized to fill this
        // layout afterwards.
        i.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        i.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        Glide.with(getContext()).load(imageUrl).into(i);
    }
}
