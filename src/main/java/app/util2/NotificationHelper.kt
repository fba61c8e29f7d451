/*
 * Creates Notification.Builder instances: on Android O and later a notification channel is created
 * first and the builder is tied to its id, while older versions use the constructor without a
 * channel.
 */
package app.util2

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import strings.StringDecoder

object NotificationHelper {
    /**
     * JvmOverloads also exposes a Java overload that omits importance and uses IMPORTANCE_DEFAULT.
     */
    @SuppressLint("InlinedApi")@JvmStatic @JvmOverloads
    fun createBuilder(context: Context, channelId: String, channelName: String, importance: Int = NotificationManager.IMPORTANCE_DEFAULT): Notification.Builder {
        // On O and later the channel is created on every call, before the builder that names its
        // id.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, channelId, channelName, importance);
            Notification.Builder(context, channelId)
        } else { Notification.Builder(context) }
    }

    @TargetApi(Build.VERSION_CODES.O)@JvmStatic
    fun createNotificationChannel(context:Context, channelId: String, channelName: String, importance: Int) {
        val notificationChannel = NotificationChannel(channelId, channelName, importance);

        // The service name comes from StringDecoder, and the cast throws if the result is not a
        // NotificationManager.
        val service = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as NotificationManager
        service.createNotificationChannel(notificationChannel);
    }

    @SuppressLint("InlinedApi")@JvmStatic @JvmOverloads
    fun createDefaultBuilder(context: Context, channelId: String, channelName: String): Notification.Builder {
        return createBuilder(context, channelId, channelName);
    }
}
