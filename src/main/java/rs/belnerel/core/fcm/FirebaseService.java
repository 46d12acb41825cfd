/*
 * Receives Firebase Cloud Messaging data messages and either posts a system notification that
 * opens the post screen or forwards a sticky-post event on the default EventBus. onMessageReceived
 * reads the id, title, message, type and image keys from the data map. A missing type leads to
 * showNotification, the value "sticky" leads to a StickyPostEvent, and any other type is dropped.
 * updateTopicSubscription subscribes to or unsubscribes from the topic named by getTopicName on a
 * new thread and logs the outcome.
 */
package rs.belnerel.core.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;

import events.StickyPostEvent;

import logging.Logger;

import resources.GlideDefaults;

import rs.belnerel.MainApplication;
import rs.belnerel.core.utils.bundle.models.NotificationBundleModel;
import rs.belnerel.post.ui.activities.PostActivity;

public class FirebaseService extends FirebaseMessagingService {

    /**
     * Single source for the topic name, shared by the subscribe and unsubscribe paths so both act
     * on the same topic.
     */
    public static String getTopicName() {
        return "news";
    }

    /**
     * Builds and posts a notification that opens PostActivity for the given post. The id string
     * goes through Integer.parseInt, so a null or non-numeric id throws NumberFormatException
     * before anything is shown. The same number becomes the PendingIntent request code and the
     * notification id, so a second message for post 42 replaces the first rather than stacking.
     */
    private void showNotification(String id, String title, String message) {
        Intent intent = new Intent(getApplicationContext(), PostActivity.class);

        NotificationBundleModel notificationBundleModel = new NotificationBundleModel(Integer.parseInt(id), true);
        intent.putExtra("notificationModel", notificationBundleModel);
        intent.putExtra("postIdKey", notificationBundleModel.getId());
        // NEW_TASK together with CLEAR_TASK makes the post open in a fresh task instead of on top
        // of whatever task the app already had.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // addNextIntentWithParentStack puts any parent activities declared for PostActivity
        // beneath it, so Back from the opened post leads into the app.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(getApplicationContext());
        taskStackBuilder.addNextIntentWithParentStack(intent);
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android; the post id as request code
        // gives each notification its own PendingIntent.
        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(notificationBundleModel.getId(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "rs.belnerel.core.fcm")
                .setSmallIcon(GlideDefaults.notificationIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultUri)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setColor(Color.WHITE)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so calling this on every message just keeps the channel
        // present.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(MainApplication.createDefaultNotificationChannel());
        }

        // Parsed again from the same string, so it equals the request code used above.
        notificationManager.notify(Integer.parseInt(id), builder.build());
    }

    /**
     * Runs the change on a new thread and catches any exception there, logging it instead of
     * passing it to the caller. Subscribing logs later, from the task's completion listener,
     * whether it succeeded. Unsubscribing logs right after issuing the call, so that line only
     * says the request was sent.
     */
    public static void updateTopicSubscription(boolean toSubscribe) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (toSubscribe) {
                        FirebaseMessaging.getInstance().subscribeToTopic(getTopicName())
                                .addOnCompleteListener(new OnCompleteListener() {
                                    @Override
                                    public void onComplete(Task task) {
                                        // The result text follows the topic name through "%s %s",
                                        // e.g. "news  : subscribed" or "news  : subscribe_failed".
                                        String msg = (task.isSuccessful()) ? " : subscribed" : " : subscribe_failed";
                                        Logger.debug("%s %s", getTopicName(), msg);
                                    }
                                });
                    } else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(getTopicName());
                        Logger.debug("unsubscribeFromTopic %s", getTopicName());
                    }
                } catch (Exception e) {
                   Logger.error(e);
                }
            }
        }).start();
    }


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.debug("onMessageReceived");

        Logger.debug("FROM: %s", remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Logger.debug("Message data: %s", remoteMessage.getData());

            // A key absent from the data map yields null. Only type decides the branch below, so
            // id, title and message are not checked here.
            String postId = remoteMessage.getData().get("id");
            String title = remoteMessage.getData().get("title");
            String message = remoteMessage.getData().get("message");
            String type = remoteMessage.getData().get("type");
            String image = remoteMessage.getData().get("image");

            Logger.debug("id: %s", postId);
            Logger.debug("title: %s", title);
            Logger.debug("message: %s", message);
            Logger.debug("image: %s", image);
            Logger.debug("type: %s", type);

            // For example, data {id "42", title, message} with no type shows notification 42
            // opening post 42. Type "sticky" instead hands the id, title and image to EventBus
            // subscribers without any notification.
            if (type == null) {
                showNotification(postId, title, message);
            } else if (type.equals("sticky")) {
                EventBus.getDefault().post(new StickyPostEvent(postId, title, image));
            }
        }
    }

    /**
     * Only delegates to the superclass; the refreshed token is not stored or sent anywhere here.
     */
    @Override
    public void onNewToken(String value) {
        super.onNewToken(value);
    }
}
