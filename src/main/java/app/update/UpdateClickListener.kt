/*
 * Handles the buttons of the update dialog, using the hosting MainActivity's prefs, view model and
 * download manager. Action 0 compares the APK path stored in prefs with the version recorded at
 * the last check: on a match it shares that file, otherwise it prepares a lazy download coroutine
 * and a progress notification, subscribes to the view model's progress and event flows, and only
 * then starts the download. Every click, whatever its action, ends by dismissing the dialog
 * through the owning fragment.
 */
package app.update

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.brirenex.data_hub.MainActivity
import net.brirenex.gps_wrapper.R

/**
 * Click listener for the update dialog. Action 0 shares the already downloaded APK or starts its
 * download; every action then dismisses the dialog.
 */
class UpdateClickListener(private val owner: UpdateFragment, private val action: Int) :
    View.OnClickListener {

    /**
     * Any action other than 0 only dismisses. Action 0 also skips straight to dismissal when the
     * arguments lack KEY_VERSION or no listener is attached.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val args = owner.arguments
                if (args != null && args.containsKey("KEY_VERSION")) {
                    val listener = owner.listener
                    if (listener != null) {
                        //Get version from the arguments
                        val updateVersion = args.getString("KEY_VERSION", "")
                        // The cast throws ClassCastException if the listener is any other type
                        // than MainActivity.
                        val activity = listener as MainActivity
                        val lastChecked =
                            activity.sessionManager.prefs.getString("KEY_VERSION_NAME_LAST_CHECK", "") ?: ""
                        val pathFile =
                            activity.sessionManager.prefs.getString("KEY_PATH_APK_FILE", "") ?: ""

                        // The match is a plain suffix test. For example, lastChecked "2.3" and a
                        // path ending "app-2.3.apk" means share. With an empty lastChecked the
                        // suffix is just ".apk", so any stored path ending in .apk matches.
                        if (pathFile.endsWith("$lastChecked.apk")) {
                            val apkFile =
                                File(activity.sessionManager.prefs.getString("KEY_PATH_APK_FILE", "") ?: "")
                            activity.shareApkFile(apkFile)

                        } else {
                            // Downloads the APK in the background while the notification tracks it
                            val viewModel = activity.viewModel
                            // CoroutineStart.LAZY keeps the body from running until start() is
                            // called below. Failures go to the view model's exceptionHandler, and
                            // the job lives in viewModelScope, not the dialog's lifecycle.
                            val download = viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.exceptionHandler, CoroutineStart.LAZY) {
                                viewModel.downloadManager.startFileDownload(lastChecked)
                            }
                            val notificationManager =
                                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            // Notification channels exist only from API 26. Creating a channel
                            // with the same id again on a later click is allowed.
                            if (Build.VERSION.SDK_INT >= 26) {
                                notificationManager.createNotificationChannel(NotificationChannel("apk_download_channel",
                                    activity.getString(R.string.apk_download_channel_name), NotificationManager.IMPORTANCE_LOW))
                            }
                            // This single builder is mutated by every later notify call, so the
                            // success and error updates inherit the earlier title, priority and
                            // onlyAlertOnce settings unless they override them.
                            val builder = NotificationCompat.Builder(activity, "apk_download_channel")

                            builder.setContentTitle(activity.getString(R.string.downloading_update))
                            builder.setSmallIcon(android.R.drawable.stat_sys_download)
                            builder.setOnlyAlertOnce(true)
                            builder.setPriority(NotificationCompat.PRIORITY_LOW)
                            // The bar is indeterminate until the first progress value arrives.
                            builder.setProgress(100, 0, true)

                            // Every update posts under id 1001, so each notify replaces this same
                            // notification instead of adding another.
                            notificationManager.notify(1001, builder.build())

                            // With the maximum fixed at 100, progress values are treated as
                            // percentages. For example, 42 draws the bar at 42 of 100.
                            activity.collectFlow(activity.viewModel.downloadProgress) { progress ->
                                notificationManager.notify(
                                    1001,
                                    builder.setProgress(100, progress, false).build()
                                )
                            }

                            activity.collectFlow(activity.viewModel.downloadEvents) { event ->
                                // do when something in the flow changes
                                when (event) {
                                    is DownloadEvent.Success -> {
                                        notificationManager.notify(
                                            1001,
                                            builder
                                                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                                                .setProgress(100, 100, false)
                                                .setContentTitle(activity.getString(R.string.download_success))
                                                .build()
                                        )
                                    }

                                    is DownloadEvent.Error -> {
                                        // The progress bar is not reset here, so the error keeps
                                        // the last value shown. Clearing the ongoing flag lets the
                                        // user swipe the notification away.
                                        notificationManager.notify(
                                            1001,
                                            builder
                                                .setSmallIcon(android.R.drawable.stat_sys_warning)
                                                .setContentTitle(activity.getString(R.string.download_error))
                                                .setOngoing(false)
                                                .setSilent(false)
                                                .build()
                                        )
                                    }

                                    is DownloadEvent.Downloading -> {
                                        // Handling in second subscription
                                    }
                                }
                            }
                            // Started once both collectors listen, so no progress or event is
                            // emitted before the notification can show it.
                            download.start()
                        }
                    }
                }
                // Dismissal runs right after the download is started, and the download keeps
                // running in the view model scope after the dialog closes.
                owner.dismissUpdate(false, false)
            }
            else -> {
                owner.dismissUpdate(false, false)
            }
        }
    }
}
