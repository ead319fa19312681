/*
 * Shows DashboardApp entries as rows of a ListView-style adapter. getView either reuses a recycled
 * row, reading its holder from the view tag, or inflates item_dashboardapp and tags it with a new
 * ButterKnife-bound holder. It then fills the title and the latest-version line, loads a rounded
 * icon through Glide and tints the status dot. Icon sizes are fractions of the screen size held in
 * App.DeviceInfo.
 */
package io.elvizo.core.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.DashboardApp;
import io.elvizo.core.helpers.CommonUtils;

import java.security.MessageDigest;
import java.util.List;

public final class AppsListAdapter extends ArrayAdapter<DashboardApp> {

    /**
     * The fields are filled by ButterKnife in the constructor, so the holder must be built on a
     * view inflated from item_dashboardapp, which has these ids.
     */
    public static class DashboardAppViewHolder {

        @BindView(R.id.title) public TextView title;
        @BindView(R.id.description) public TextView description;
        @BindView(R.id.app_icon) public ImageView appIcon;
        @BindView(R.id.status_indicator) public View statusIndicator;

        public DashboardAppViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * getView reads rows from this list by position rather than through getItem.
     */
    private final List<DashboardApp> apps;

    public AppsListAdapter(Context context, List<DashboardApp> apps) {
        super(context, R.layout.item_dashboardapp, apps);
        this.apps = apps;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        DashboardAppViewHolder viewHolder;

        // The tag set when a row was first inflated holds its holder, so reused rows skip the id
        // lookups.
        if (convertView != null) {
            viewHolder = (DashboardAppViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dashboardapp, null);
            viewHolder = new DashboardAppViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        DashboardApp dashboardApp = apps.get(position);

        viewHolder.title.setText(dashboardApp.bundleName);
        // The description is the latest version followed by a space and its title, for example
        // "2.1 Spring".
        viewHolder.description.setText(dashboardApp.getLatestVersion().version + " " + dashboardApp.getLatestVersion().title);

        // The icon box is a seventh of screen height by a seventh of screen width; on a 1920 by
        // 1080 screen that is 274 by 154 pixels.
        viewHolder.appIcon.getLayoutParams().height = App.DeviceInfo.screenHeight / 7;
        viewHolder.appIcon.getLayoutParams().width = App.DeviceInfo.screenWidth / 7;

        // Glide decodes the 120 icon as a square of screenHeight / 8 (240 pixels at height 1920),
        // then the transform rounds it with CommonUtils.roundBitmap and ignores the pool and
        // requested sizes.
        Glide.with(getContext())
                .load(dashboardApp.icons._120)
                .apply(new RequestOptions().transform(new BitmapTransformation() {
                    @Override
                    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
                        return CommonUtils.roundBitmap(bitmap);
                    }

                    @Override
                    public final void updateDiskCacheKey(MessageDigest messageDigest) {
                    }
                }).override(App.DeviceInfo.screenHeight / 8, App.DeviceInfo.screenHeight / 8))
                .into(viewHolder.appIcon);

        ((GradientDrawable) viewHolder.statusIndicator.getBackground()).setColor(
                Color.parseColor("#" + dashboardApp.getLatestVersion().color));

        // The reused or newly inflated row is returned so the list can recycle it later.
        return convertView;
    }
}
