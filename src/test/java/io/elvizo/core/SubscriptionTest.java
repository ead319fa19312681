/*
 * Checks start-up effects with no billing service: the subscription manager has no billing
 * processor, the app counts as unsubscribed, no request after the start carries is_plus, Fabric is
 * initialised, and starting stored app -1 turns on the splash tracker's automatic activity
 * tracking.
 */
package io.elvizo.core;

import io.elvizo.core.api.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.fabric.sdk.android.Fabric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest extends AppTest {

    @Test
    public void withoutABillingServiceTheAppIsUnpaidAndSendsNoPlusFlag() throws Exception {
        // Counting the requests first means only the ones sent from here on are checked for
        // is_plus.
        int before = server.requests().size();
        mainScreen(8230);
        assertNull(App.subscriptionManager.billingProcessor);
        assertFalse(App.subscriptionManager.isSubscribed());
        assertTrue(server.requests().stream().skip(before).noneMatch(r -> r.contains("is_plus")));
        assertTrue(Fabric.isInitialized());
    }

    @Test
    public void adminStartRunsTheAnalyticsTracker() throws Exception {
        storeApp(-1);
        launch(null);
        assertTrue(SplashScreen.tracker.autoActivityTracking);
    }
}
