package notifications

import android.app.NotificationChannel
import android.app.NotificationManager

/** The overlay services' notification channel; its id is the one their notification builder names. */
object NotificationChannels {
    /**
     * IMPORTANCE_MIN keeps the notification silent and collapsed. NotificationChannel needs API 26
     * or higher.
     */
    fun create(): NotificationChannel =
        NotificationChannel("net.brirenex.data_hub", "net.brirenex.data_hub", NotificationManager.IMPORTANCE_MIN)
}
