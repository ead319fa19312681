/*
 * Shows a share page chosen by the "page_id" argument. Its heading, description and optional
 * header image come from the page's content in AppCache.appInfo. The share button is tinted with
 * the first colour in the app's colour set, and it opens the system chooser to send the app's
 * share URL as plain text.
 */
package io.elvizo.core.fragments;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.elvizo.a8230.R;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.views.themes.generic.ActionBarView;

public class ShareAppFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subtitle;
    @BindView(R.id.headerImage)
    ImageView header;
    @BindView(R.id.shareButton)
    TextView shareButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.share_page, container, false);
        ButterKnife.bind(this, v);

        // Requires a "page_id" int argument that matches a page in AppCache.appInfo.
        AppInfo.Page page = AppCache.appInfo.pageForId(getArguments().getInt("page_id"));

        // Entries whose content is null are skipped. If a key repeats, the later entry wins,
        // because it overwrites the text.
        for (AppInfo.Content content : page.content) {
            if (content.content != null) {
                if (content.key.equals("heading")) {
                    title.setText(content.content);
                } else if (content.key.equals("description")) {
                    subtitle.setText(content.content);
                }
            }
        }

        if (page.headerUrl != null) {
            Glide.with(this).load(page.headerUrl).into(header);
        }

        // The cast requires the button's background drawable to be a GradientDrawable.
        final GradientDrawable background = (GradientDrawable) shareButton.getBackground();
        background.setColor(AppCache.appInfo.design.colorset.colors.get(0).getColor());
        shareButton.setBackground(background);

        shareButton.setOnClickListener(this::share);

        if (activity != null) {
            activity.setActionBarMode(ActionBarView.Mode.TRANSPARENT);
        }

        return v;
    }

    /**
     * Sends the share URL as plain text through the system chooser, titled with the share string.
     */
    private void share(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, AppCache.appInfo.shareUrl);
        startActivity(Intent.createChooser(sharingIntent, getActivity().getResources()
                .getString(R.string.share)));
    }
}
