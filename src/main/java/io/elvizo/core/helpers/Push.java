/*
 * Registers the device for push messages and shows incoming ones as notifications.
 * startRegistration runs registerDevice on a new thread. That method gets a token, sends it with
 * the user's push settings and stored taxonomies, and on success marks the session registered and
 * saves the server's taxonomies. GCMListener handles each message. Status 3 or 4 reloads app info
 * and resets MainActivity's session. A non-empty message field becomes a notification that opens
 * SplashScreen, with a post id attached when one can be read.
 */
package io.elvizo.core.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.elvizo.a8230.R;
import io.elvizo.core.SplashScreen;
import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.api.App;
import io.elvizo.core.api.ResponseCallback;
import io.elvizo.core.api.Session;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.PushResponse;
import io.elvizo.core.api.models.Response;

import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public final class Push {
	public static String fcmToken;

	/**
	 * getToken blocks on network I/O, so registration runs on its own thread rather than on the
	 * caller's.
	 */
	public static void startRegistration() {
		new Thread(Push::registerDevice).start();
	}

	private static void registerDevice() {
		FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
		try {
			fcmToken = instanceId.getToken("YOUR_FCM_SENDER_ID", "FCM");
			// Each setting goes as 1 or 0, together with Session.sessionId. AppCache.loadCache
			// must have run first, or sessionInfo and settings are null.
			Call<Response<PushResponse>> call = App.communication
					.api
					.registerPush(
							AppCache.sessionInfo.appId,
							fcmToken,
							AppCache.settings.onlyImportant ? 1 : 0,
							AppCache.settings.postsEnabled ? 1 : 0,
							AppCache.settings.videosEnabled ? 1 : 0,
							PushResponse.getSendableJSON(AppCache.sessionInfo.taxonomies),
							Session.sessionId);
			call.enqueue(new ResponseCallback<Response<PushResponse>>() {
				@Override
				public final void onSuccess(Response<PushResponse> result) {
					Log.d("PUSH", "registered");
					// The server's taxonomies replace the local list, and then all state is saved.
					AppCache.sessionInfo.isRegistered = true;
					AppCache.sessionInfo.taxonomies = result.payload.taxonomies;
					AppCache.saveCache();
				}

				@Override
				public final void onError(Throwable throwable, Response message) {
					Log.d("PUSH", "registration failed", throwable);
				}
			});
		} catch (IOException e) {
			// A token failure is only printed, and isRegistered stays as it was.
			e.printStackTrace();
		}
	}

	public static FirebaseMessaging messaging;

	public static class GCMListener extends FirebaseMessagingService {

		/**
		 * A message without a status counts as "1". Status 3 or 4 acts only while MainActivity's
		 * weak reference is set, and the reference is checked again in the callback because the
		 * activity may be gone by then. The message field is handled afterwards, whatever the
		 * status.
		 */
		@Override
		public final void onMessageReceived(RemoteMessage remoteMessage) {
			Map<String, String> data = remoteMessage.getData();
			String status = "1";
			if (data.containsKey("status")) {
				status = data.get("status");
			}

			if (status.equalsIgnoreCase("3") || status.equalsIgnoreCase("4")) {
				if (MainActivity.activityRef.get() == null) return;
				App.communication.api.getAppInfo(AppCache.sessionInfo.appId).enqueue(new ResponseCallback<Response<AppInfo>>() {
					@Override
					public final void onSuccess(Response<AppInfo> result) {
						AppCache.appInfo = result.payload;
						AppCache.saveCache();
						App.subscriptionManager.refreshSku();
						MainActivity main = MainActivity.activityRef.get();
						if (main != null) main.clearSession();
					}

					@Override
					public final void onError(Throwable throwable, Response message) {
						//ignore
					}
				});
			}

			if (data.containsKey("message")) {
				String message = data.get("message");
				if (message.length() > 0) {
					// When the post value is not valid JSON or has no id, a JSONException is
					// thrown and no notification is shown. A NullPointerException falls back to a
					// notification without a post.
					if (data.containsKey("post")) {
						try {
							JSONObject postJson = new JSONObject(data.get("post"));
							showNotification(message, postJson.getString("id"));
							Log.e("succes", postJson.getString("id"));
						} catch (NullPointerException npe) {
							npe.printStackTrace();
							showNotification(message, null);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						showNotification(message, null);
					}
				}
			}
			Log.e("pushData", data.toString());
		}

		/**
		 * The post id reaches SplashScreen as the "showPost" extra. On Android O and later a
		 * notification needs a channel, and creating a channel that already exists leaves it
		 * unchanged.
		 */
		private void showNotification(String message, String postId) {
			Intent intent = new Intent(this, SplashScreen.class);
			if (postId != null) {
				intent.putExtra("showPost", postId);
			}

			String channelId = "main_elvizo";
			Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			NotificationManager notificationManager =
					(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
				notificationManager.createNotificationChannel(channel);
			}

			// The cast keeps the low 32 bits of the millisecond time, so the value may be
			// negative. It differs per call, which gives each notification its own entry and, as
			// the request code, its own PendingIntent.
			int notificationId = (int) GregorianCalendar.getInstance().getTimeInMillis();
			PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
					.setSmallIcon(R.drawable.ic_notification)
					.setContentTitle(getResources().getString(R.string.app_name))
					.setContentText(message)
					.setAutoCancel(true)
					.setSound(defaultSoundUri)
					.setContentIntent(pendingIntent);

			notificationManager.notify(notificationId, notificationBuilder.build());
		}
	}
}
