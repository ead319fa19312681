/*
 * Checks the scan button on app 1968's main screen. A click must start, for result, a SCAN intent
 * that asks for the EAN_13 format and resolves to the bundled CaptureActivity. A cancelled result
 * must not open a WebPageFragment. An OK result must open a WebPageFragment whose url argument
 * contains /ean/ followed by the SCAN_RESULT extra.
 */
package io.elvizo.core;

import android.app.Activity;
import android.content.Intent;

import io.elvizo.a8230.R;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.fragments.WebPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VaudeScanTest extends AppTest {

    @Test
    public void scanStartsTheEan13ScannerAndAResultOpensItsPage() throws Exception {
        MainActivity main = mainScreen(1968);
        main.findViewById(R.id.qr_button).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        assertEquals("EAN_13", scan.intent.getStringExtra("SCAN_FORMATS"));
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", main.getPackageManager().resolveActivity(scan.intent, 0).activityInfo.name);

        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertFalse(shown(main) instanceof WebPageFragment);

        // A second click is needed because getNextStartedActivityForResult removes the intent it
        // returns from the queue of started intents.
        main.findViewById(R.id.qr_button).performClick();
        scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "4006040000000"));
        waitFor(() -> shown(main) instanceof WebPageFragment);
        assertTrue(shown(main).getArguments().getString("url").contains("/ean/4006040000000"));
    }
}
