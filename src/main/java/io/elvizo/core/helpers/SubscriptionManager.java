package io.elvizo.core.helpers;

import android.content.Context;

import com.a.a.a.a.h;

/**
 * Tracks one subscription SKU for this app.
 */
public final class SubscriptionManager implements com.a.a.a.a.c.b_2 {
	public com.a.a.a.a.c billingProcessor;

	/**
	 * Stays empty until appInfo has a design.
	 */
	public String sku = "";

	public SubscriptionManager(Context context) {

		// On this early return billingProcessor stays null, so isSubscribed is false and getPrice
		// returns "".
		if (!com.a.a.a.a.c.a(context)) return;

		if (AppCache.hasDesign()) {
			sku = String.format("sub_elvizo_%s_plus", AppCache.sessionInfo.appId);
		}

		billingProcessor = new com.a.a.a.a.c(context, this);
	}

	public final void refreshSku() {
		if (AppCache.hasDesign()) {
			sku = String.format("sub_elvizo_%s_plus", AppCache.sessionInfo.appId);
		}
	}

	public final boolean isSubscribed() {
		return billingProcessor != null && billingProcessor.a(sku);
	}

	public final String getPrice() {
		if (billingProcessor == null) return "";
		h details = billingProcessor.b(sku);
		if (details != null) {
			return details.o;
		} else {
			return "";
		}
	}

	@Override
	public final void a() {
		// The listener is dropped after one callback, so it fires at most once.
		if (listener != null) {
			listener.onSubscribed();
			listener = null;
		}
	}

	@Override
	public final void b() {
		if (listener != null) {
			listener.onUnsubscribed();
			listener = null;
		}
	}

	public SubscriptionListener listener;


	public interface SubscriptionListener {
		void onSubscribed();

		void onUnsubscribed();
	}
}
