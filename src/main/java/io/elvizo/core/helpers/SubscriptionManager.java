/*
 * Wraps BillingProcessor to check and price one subscription whose sku is built from the app id,
 * and passes purchase results to a listener that fires once. When the billing service is
 * unavailable, billingProcessor stays null and the queries answer "not subscribed" and an empty
 * price. The sku stays empty until AppCache has a design.
 */
package io.elvizo.core.helpers;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

public final class SubscriptionManager implements BillingProcessor.IBillingHandler {
	public BillingProcessor billingProcessor;

	public String sku = "";

	public SubscriptionManager(Context context) {

		if (!BillingProcessor.isIabServiceAvailable(context)) return;

		if (AppCache.hasDesign()) {
			// With appId 8230 this gives "sub_elvizo_8230_plus".
			sku = String.format("sub_elvizo_%s_plus", AppCache.sessionInfo.appId);
		}

		// No licence key is built in, so the library cannot verify any purchase.
		billingProcessor = new BillingProcessor(context, null, this);
	}

	/**
	 * Called after app info is reloaded, so the sku follows the new design state. The sku is never
	 * reset to empty.
	 */
	public final void refreshSku() {
		if (AppCache.hasDesign()) {
			sku = String.format("sub_elvizo_%s_plus", AppCache.sessionInfo.appId);
		}
	}

	public final boolean isSubscribed() {
		return billingProcessor != null && billingProcessor.isSubscribed(sku);
	}

	public final String getPrice() {
		if (billingProcessor == null) return "";
		SkuDetails details = billingProcessor.getSubscriptionListingDetails(sku);
		if (details != null) {
			return details.priceText;
		} else {
			return "";
		}
	}

	@Override
	public final void onProductPurchased(String productId, TransactionDetails details) {
		// The listener is cleared after one call, so it hears only the first purchase or error.
		if (listener != null) {
			listener.onSubscribed();
			listener = null;
		}
	}

	@Override
	public final void onBillingError(int errorCode, Throwable error) {
		if (listener != null) {
			listener.onUnsubscribed();
			listener = null;
		}
	}

	@Override
	public final void onPurchaseHistoryRestored() {
	}

	@Override
	public final void onBillingInitialized() {
	}

	public SubscriptionListener listener;


	public interface SubscriptionListener {
		void onSubscribed();

		void onUnsubscribed();
	}
}
