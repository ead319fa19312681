/*
 * Footer bar with a scan button that reads EAN-13 barcodes through the ZXing IntentIntegrator.
 * When a code comes back, it opens a web page built from that code inside the host MainActivity.
 * The constructor wires the button to startScan and stores handleScanResult on the activity's
 * resultListener field, replacing whatever listener was there before.
 */
package io.elvizo.core.views.themes.custom.vaude;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.fragments.WebPageFragment;

import java.util.Arrays;

public class VaudeQRFooterView extends FrameLayout {
	@BindView(R.id.qr_button) public LinearLayout qrButton;
	OnClickListener scanClickListener;
	PreferenceManager.OnActivityResultListener activityResultListener;

	public VaudeQRFooterView(final MainActivity activity){
		super(activity);
		inflate(getContext(), R.layout.special_vaude_qr, this);
		ButterKnife.bind(this);

		scanClickListener = v -> startScan(activity, v);
		activityResultListener = (int requestCode, int resultCode, Intent data) -> handleScanResult(activity, requestCode, resultCode, data);

		activity.resultListener = activityResultListener;
		qrButton.setOnClickListener(scanClickListener);
	}

	private static void startScan(MainActivity activity, View v) {
		Log.i("QRCODE", "starting scan");

		IntentIntegrator integrator = new IntentIntegrator(activity);

		// The scanner is limited to EAN-13 codes.
		integrator.setDesiredBarcodeFormats(Arrays.asList("EAN_13"));
		integrator.initiateScan();
	}

	private static boolean handleScanResult(MainActivity activity, int requestCode, int resultCode, Intent intent) {
		// parseActivityResult returns null for request codes that are not the integrator's, and
		// the contents are null when the scan is cancelled. In both cases nothing opens.
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		if (result != null && result.getContents() != null) {
			Fragment fragment = new WebPageFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("page_id", 0);
			bundle.putString("url", String.format("http://loadbee.com/ean/%s?ref=sampleapp", result.getContents()));
			fragment.setArguments(bundle);
			activity.showFragment(fragment, null);
		}

		// Returns true whether or not a scan result was handled.
		return true;
	}
}
