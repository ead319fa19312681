/*
 * Builds the Plus page in code: a padded vertical layout inside a ScrollView, with one bold title
 * and a description per capability from the cached app info, then the price and a subscribe
 * button. The button is enabled only while App.subscriptionManager reports no subscription. A tap
 * makes this fragment the manager's listener, and its two callbacks re-read that state to update
 * the button.
 */
package io.elvizo.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.elvizo.a8230.R;
import io.elvizo.core.api.App;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.CommonUtils;
import io.elvizo.core.helpers.FontManager;
import io.elvizo.core.helpers.SubscriptionManager;
import io.elvizo.core.views.themes.generic.ActionBarView;

/**
 * The Plus page: what a subscription unlocks, its price, and a button that starts the
 * subscription through the billing library. Nothing unlocks until the library reports a purchase.
 */
public class PlusFragment extends BaseFragment implements SubscriptionManager.SubscriptionListener {

    /**
     * Kept as a field so the subscription callbacks can update it; it is null until onCreateView
     * runs.
     */
    private Button subscribeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, used both as the layout padding and as the gap under each description.
        int padding = CommonUtils.dpToPx(getActivity(), 16);
        layout.setPadding(padding, padding, padding, padding);
        scrollView.addView(layout);

        // When plus or its capabilities are missing, no capability rows are added, but the price
        // and button still are.
        if (AppCache.appInfo.plus != null && AppCache.appInfo.plus.capabilities != null) {
            for (AppInfo.PlusPayload.PlusCapability capability : AppCache.appInfo.plus.capabilities) {
                TextView title = new TextView(getActivity());
                title.setText(capability.title);
                title.setTypeface(FontManager.openSansBold);
                layout.addView(title);

                TextView description = new TextView(getActivity());
                description.setText(capability.description);
                description.setPadding(0, 0, 0, padding);
                layout.addView(description);
            }
        }

        TextView price = new TextView(getActivity());
        price.setText(App.subscriptionManager.getPrice());
        layout.addView(price);

        subscribeButton = new Button(getActivity());
        subscribeButton.setText(R.string.subscribe);
        // Already subscribed means the button starts disabled.
        subscribeButton.setEnabled(!App.subscriptionManager.isSubscribed());
        subscribeButton.setOnClickListener(this::subscribe);
        layout.addView(subscribeButton);

        if (activity != null) {
            activity.setActionBarMode(ActionBarView.Mode.FIXED);
        }
        return scrollView;
    }

    private void subscribe(View v) {
        // Without the billing service there is no processor, and nothing can be bought.
        if (App.subscriptionManager.billingProcessor != null) {
            // The listener is set just before the purchase starts, so the result callbacks reach
            // this fragment.
            App.subscriptionManager.listener = this;
            App.subscriptionManager.billingProcessor.subscribe(getActivity(), App.subscriptionManager.sku);
        }
    }

    @Override
    public void onSubscribed() {
        // The state is read from the manager rather than assumed from the callback, so the button
        // always matches isSubscribed().
        subscribeButton.setEnabled(!App.subscriptionManager.isSubscribed());
    }

    @Override
    public void onUnsubscribed() {
        subscribeButton.setEnabled(!App.subscriptionManager.isSubscribed());
    }
}
