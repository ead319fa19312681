/*
 * Tests push handling: registration of the device with the server, the topic tree the server
 * returns, and how Push.GCMListener turns incoming messages into notifications or reloads of app
 * info. Messages are built from key and value pairs into a RemoteMessage and handed straight to a
 * newly created listener service, so delivery through Firebase plays no part. Each test first
 * brings up a main screen, or a splash screen followed by a main screen, so the app state is
 * loaded before any message arrives.
 */
package io.elvizo.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.CommunicationManager;
import io.elvizo.core.api.models.PushResponse;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.helpers.AppCache;
import io.elvizo.core.helpers.Push;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    /**
     * The pairs alternate key and value, so ("message", "New post") stores message=New post; a
     * fixed message id is added to every bundle.
     */
    private static RemoteMessage message(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) bundle.putString(pairs[i], pairs[i + 1]);
        bundle.putString("google.message_id", "m1");
        return new RemoteMessage(bundle);
    }

    private Push.GCMListener listener() {
        // The service is built through Robolectric's lifecycle, so onCreate has run before any
        // message is handled.
        return Robolectric.buildService(Push.GCMListener.class).create().get();
    }

    @Test
    public void deviceIsRegisteredWithItsFlagsAndGetsTheServersTopics() throws Exception {
        mainScreen(8230);
        waitFor(() -> AppCache.sessionInfo.isRegistered);
        // A token is requested with this sender id and scope and looked up among the registrations
        // the server received; the flags arrive as the strings "0" and "1".
        String token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");
        Map<String, String> registration = server.pushRegistrations.get(token);
        assertEquals("0", registration.get("importantOnly"));
        assertEquals("1", registration.get("news"));
        assertEquals("Topics", AppCache.sessionInfo.taxonomies.get(0).title);
        assertEquals(2, AppCache.sessionInfo.taxonomies.get(0).childs.size());
        // A topic group without children adds none to what is sent.
        AppCache.sessionInfo.taxonomies.add(CommunicationManager.getGson().fromJson("{\"title\":\"Empty\"}", PushResponse.Taxonomy.class));
        // Topics contributes its two children and Empty contributes none, which gives a JSON array
        // of length 2.
        assertEquals(2, new JSONArray(PushResponse.getSendableJSON(AppCache.sessionInfo.taxonomies)).length());
    }

    @Test
    public void messageWithTextShowsANotificationThatOpensItsPost() throws Exception {
        mainScreen(8230);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        listener().onMessageReceived(message("message", "New post", "post", "{\"id\":\"p5\"}"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New post", shadowOf(notification).getContentText().toString());

        // The tap intent targets the splash screen; after resetApp that screen is started with the
        // intent and leads to a main screen that opens p5, the id in the post JSON.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        resetApp();
        MainActivity main = (MainActivity) next(start(tap).get()).get();
        waitFor(() -> shown(main) instanceof PostFragment);
        assertEquals("p5", ((PostFragment) shown(main)).post.id);
    }

    @Test
    public void emptyMessageShowsNothing() throws Exception {
        mainScreen(8230);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty message text produces no notification.
        listener().onMessageReceived(message("message", ""));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void statusThreeReloadsAppInfoAndRebuildsTheMainScreen() throws Exception {
        storeApp(8230);
        ActivityController<? extends Activity> screen = next(launch(null).get());
        MainActivity main = (MainActivity) screen.get();
        // The old toolbar is kept so the rebuild can be detected: status 3 must fetch the app
        // again and give the screen a new toolbar instance.
        Object toolbar = main.toolbar;
        int before = server.requests().size();
        listener().onMessageReceived(message("status", "3"));
        waitFor(() -> main.toolbar != toolbar);
        assertTrue(server.requests().stream().skip(before).anyMatch(r -> r.startsWith("GET /v2/apps/8230?")));
        assertNotSame(toolbar, main.toolbar);

        // The main screen closes while the reload is under way.
        int reload = server.requests().size();
        // Status 4 is sent and the screen is destroyed straight away; settle lets the pending work
        // run, and the request for app info must still reach the server.
        listener().onMessageReceived(message("status", "4"));
        screen.pause().stop().destroy();
        settle();
        assertTrue(server.requests().stream().skip(reload).anyMatch(r -> r.startsWith("GET /v2/apps/8230?")));
    }
}
