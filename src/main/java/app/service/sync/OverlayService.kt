/*
 * Runs a foreground service that shows a draggable floating control panel, queues short text
 * messages for a popup, can start a local HTTP server, and either copies coordinates to the
 * clipboard or sends a teleport intent to another app. onCreate must fetch the DI component and
 * settings before anything reads the lazy repositories, because those lazies cache null when
 * settings is missing. After adding the overlay window and posting the notification, onCreate
 * wires the buttons and launches four OverlayServiceTask collectors on scope. All messages pass
 * through showMessage and messageQueue and are shown on the main thread through handler. onDestroy
 * cancels the collectors and removes every window this service added.
 */
package app.service.sync

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.datahub.sync.FilterRepository
import app.datahub.sync.SpawnStateHolder
import app.datahub.sync.SpawnViewModel
import app.generated.SingletonComponentImpl
import app.tasks.OverlayStepRunnable
import dagger.hilt.android.EntryPointAccessors
import di.ServiceEntryPoint
import java.io.IOException
import java.util.LinkedHashSet
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.brirenex.data_hub.MainActivity
import net.brirenex.data_hub.util.SettingsStore
import net.brirenex.gps_wrapper.R
import dataimport.AssetsRepository
import net.brirenex.data_hub.base.di.AppDatabase
import network.NetworkUtils
import notifications.NotificationChannels
import runnables.HideTask

/**
 * serverEnabled decides whether onCreate starts a LocalServer, and homeEnabled can hide the home
 * button; subclasses supply isOverlayReady, which decides between copying and teleporting.
 */
abstract class OverlayService(
    val serverEnabled: Boolean,
    val homeEnabled: Boolean
) : Service() {
    /**
     * Assigned in onCreate; if the system service cannot be cast, it stays null and every addView
     * and removeView call is skipped.
     */
    var windowManager: WindowManager? = null
    var overlayView: View? = null
    var gestureDetector: GestureDetector? = null
    /**
     * Assigned before start() is called, so it stays non-null even when start() throws, and
     * onDestroy then still calls stop().
     */
    var server: LocalServer? = null


    /**
     * The SupervisorJob keeps one failing collector from cancelling the others; onDestroy cancels
     * the whole scope.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Null until onCreate runs, and stays null if the entry point lookup returns null.
     */
    @JvmField var settings: SettingsStore? = null

    /**
     * The lazy value reads settings on first access. If it is read before onCreate assigns
     * settings, null is cached for the service's lifetime. The same holds for raidSpawns and
     * maxBattleSpawns.
     */
    @JvmField
    val filterRepository: Lazy<FilterRepository?> = lazy {
        settings?.let { settingsStore ->
            FilterRepository(assetsRepository { it.cityDao() }, settingsStore)
        }
    }

    /**
     * Collected by OverlayServiceTask variant 5.
     */
    val raidSpawns: Lazy<SpawnStateHolder?> = lazy {
        settings?.let { settingsStore ->
            SpawnStateHolder(assetsRepository { it.pokemonDao() }, settingsStore)
        }
    }

    /**
     * Collected by OverlayServiceTask variant 7.
     */
    val maxBattleSpawns: Lazy<SpawnViewModel?> = lazy {
        settings?.let { settingsStore ->
            SpawnViewModel(assetsRepository { it.maxBattleDao() }, settingsStore)
        }
    }

    /**
     * Must be set before assetsRepository runs, because that method casts it to a non-null
     * component type.
     */
    var appComponent: ServiceEntryPoint? = null

    /** A repository over the data server and one DAO of the app's database. */
    fun assetsRepository(dao: (AppDatabase) -> Any): AssetsRepository {
        val component = appComponent as SingletonComponentImpl
        // The dao lambda picks which DAO of the database backs the repository; for example,
        // filterRepository passes cityDao.
        return AssetsRepository(component.apiClientFactoryProvider.get(), dao(component.appDatabaseProvider.get()))
    }

    /**
     * A LinkedHashSet keeps insertion order and merges a message that is already pending, so
     * adding "A", "B" and then "A" again leaves only "A" and "B".
     */
    @JvmField
    val messageQueue = LinkedHashSet<String>()

    /**
     * Bound to the main looper so that collectors running on background threads can post view work
     * safely.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * startReload sets this and uses it to refuse a second reload while it is true.
     */
    @JvmField
    var reloading = false

    /**
     * Non-null while a popup is shown; showMessage only posts a new popup while this is null.
     */
    var popupView: View? = null

    /**
     * onDestroy removes its pending callbacks from handler.
     */
    val hideTask = HideTask(8, this)

    abstract fun describeState(
        next: Boolean,
        showToast: Boolean,
        delayAfter: Boolean
    ): String

    abstract val isOverlayReady: Boolean

    /**
     * Returns false only when the overlay is not ready, which makes teleportHome teleport instead.
     * A clipboard failure still returns true and shows an error message. For example, lat 40.0 and
     * lng -3.0 produce the text "40.0,-3.0".
     */
    fun copyCoordinates(lat: Float, lng: Float): Boolean {
        if (!isOverlayReady) {
            return false
        } else {
            try {
                val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
                val coordinates = "$lat,$lng"

                val clip = ClipData.newPlainText(getString(R.string.copied_label), coordinates)

                // If no clipboard service is available, nothing is copied, but the success message
                // is still shown.
                clipboard?.setPrimaryClip(clip)

                val message = getString(R.string.copied, coordinates)

                showMessage(message)
            } catch (e: Exception) {
                val message = getString(R.string.copied_error, e.message)

                showMessage(message)
            }

            return true
        }
    }

    /**
     * Reading the value creates the repository on first use; it returns null if settings was
     * absent at that moment.
     */
    fun getFilterRepository(): FilterRepository? {
        return filterRepository.value
    }

    /**
     * The service can only be started, not bound.
     */
    final override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Removes and returns the oldest pending message, or null when the queue is empty. It returns
     * right after remove so the iterator is never advanced after the set changes.
     */
    fun pollMessage(): String? {
        for (message in messageQueue) {
            messageQueue.remove(message)

            return message
        }
        return null
    }

    /**
     * The order matters: appComponent and settings must be assigned before the collectors launched
     * at the end read the lazy fields.
     */
    override fun onCreate() {
        super.onCreate()

        val context = applicationContext
        val component =
            EntryPointAccessors.fromApplication(context, ServiceEntryPoint::class.java) as ServiceEntryPoint?
        appComponent =
            component

        settings = component?.let {
            (it as SingletonComponentImpl).settingsStoreProvider.get()
        }

        // API levels below 26 use TYPE_PHONE; API 26 and later require TYPE_APPLICATION_OVERLAY
        // for windows drawn over other apps.
        val dialogType =
            if (Build.VERSION.SDK_INT < 26) {
                WindowManager.LayoutParams.TYPE_PHONE
            } else {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            }

        // FLAG_NOT_FOCUSABLE keeps key focus with the app underneath, and touches outside the
        // panel pass through to it.
        val layoutParams =
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,

                dialogType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,

                PixelFormat.TRANSLUCENT
            )
        // Restores the saved position of the panel. The default 0,0 together with TOP|START
        // gravity places it at the top-left corner.
        settings?.let { settings ->
            layoutParams.x =
                settings.prefs.getInt("KEY_OVERLAY_X", 0)

            layoutParams.y =
                settings.prefs.getInt("KEY_OVERLAY_Y", 0)
        }



        // The view is inflated with no parent; addView below gives it the window layout params.
        overlayView =
            LayoutInflater.from(this).inflate(R.layout.overlay_layout, null as ViewGroup?)

        layoutParams.gravity = Gravity.TOP or Gravity.START

        windowManager = this.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

        // After addView, overlayView.layoutParams is the WindowManager.LayoutParams object passed
        // here; the drag listener below depends on this.
        windowManager?.addView(overlayView, layoutParams)


        // The home button is hidden when homeEnabled is false or when the stored location is
        // empty. A null settings also hides it, because homeCoordinates is then null.
        overlayView?.findViewById<View>(R.id.actionHome)?.let { actionHome ->
            val homeCoordinates =
                settings?.let {
                    it.prefs.getString(
                        "KEY_HOME_LOCATION",
                        "40.000000,-3.000000"
                    ) ?: "40.000000,-3.000000"
                }

            actionHome.visibility = if (homeCoordinates.isNullOrEmpty() || !homeEnabled) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }


        val notificationBuilder =
            NotificationCompat.Builder(this, "net.brirenex.data_hub")
        notificationBuilder.setSmallIcon(R.drawable.ic_reset)
        notificationBuilder.setContentTitle(getString(R.string.app_name))
        notificationBuilder.setContentText(getString(R.string.app_name))
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MIN)
        notificationBuilder.setOngoing(true)
        notificationBuilder.setShowWhen(true)

        val notificationIntent = Intent(
            this,
            MainActivity::class.java
        )
        val pendingIntent =
            TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(notificationIntent)
                // Above API 30 the flags add FLAG_IMMUTABLE, because those API levels require the
                // mutability to be stated.
                val flags =
                    if (Build.VERSION.SDK_INT > 30) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                getPendingIntent(0, flags)
            }

        notificationBuilder.setContentIntent(pendingIntent)


        val notification = notificationBuilder.build()

        // Notification channels exist only from API 26, so the channel is created there before
        // notify.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannels.create()

            val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)
            notificationManager.notify(1337, notification)

        }

        // It uses the same id, 1337, as notify above, so both calls update one notification entry.
        this.startForeground(1337, notification)

        gestureDetector = GestureDetector(this, OverlayGestureListener(this), null, true)


        val menuButton = overlayView?.findViewById<View>(R.id.menu)
        // The listener receives the live window params so it can move the panel.
        menuButton?.setOnTouchListener(OverlayTouchListener
            (params = overlayView?.layoutParams as? WindowManager.LayoutParams,

            overlayService = this))

        // All four buttons share one listener class and differ only by the integer code passed in.
        overlayView?.findViewById<View>(R.id.actionNext)?.setOnClickListener(
            OverlayClickListener(this, 0))
        overlayView?.findViewById<View>(R.id.actionPrevious)
            ?.setOnClickListener(OverlayClickListener(this, 1))
        overlayView?.findViewById<View>(R.id.actionReload)
            ?.setOnClickListener(OverlayClickListener(this, 2))
        overlayView?.findViewById<View>(R.id.actionHome)
            ?.setOnClickListener(OverlayClickListener(this, 3))

        // An IOException is only printed, and the service keeps running without a working server.
        if (this.serverEnabled) {
            try {
                server = LocalServer(this)
                server!!.start()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Launches variants 1, 3, 5 and 7. Each one reads a lazy field, which works only because
        // settings was assigned above.
        scope.launch(block = OverlayServiceTask(this, 1))

        scope.launch(block = OverlayServiceTask(this, 3))

        scope.launch(block = OverlayServiceTask(this, 5))

        scope.launch(block = OverlayServiceTask(this, 7))
    }

    override fun onDestroy() {
        scope.cancel()

        // Reading value creates the repository if nothing has touched it yet, and only then is its
        // scope cancelled.
        filterRepository.value?.let { repository ->
            repository.scope.cancel()
        }


        // The overlay view is removed before its reference is cleared; if windowManager is null,
        // the removal is skipped.
        windowManager?.removeView(overlayView)
        overlayView = null
        if (server != null) {
            // Close the server socket and every open client connection, then wait for the server thread.
            try {
                server!!.stop()
            } catch (e: Exception) {
                java.util.logging.Logger.getLogger(fi.iki.elonen.NanoHTTPD::class.java.name).log(Level.SEVERE, "Could not stop all connections", e)
            }
        }

        // Removing the hide callbacks prevents them from running on windows that have already been
        // removed.
        handler.removeCallbacks(hideTask)

        popupView?.let { popupView ->
            windowManager?.removeView(popupView)
            this.popupView = null
        }

        super.onDestroy()
    }

    open fun startReload() {
        // Without network the reload is skipped and reloading is left unchanged.
        if (!NetworkUtils.isInternetAvailable(applicationContext)) {
            val message = getString(R.string.internet_not_available)

            showMessage(message)

            return
        }
        // While a reload is running, the start message is shown again only when no messages are
        // pending.
        if (reloading) {
            if (messageQueue.isEmpty()) {
                val message = getString(R.string.start_reload)

                showMessage(message)
            }
            return
        }
        // The flag is set before the launch, so a second tap during the reload takes the branch
        // above.
        reloading = true

        val message = getString(R.string.start_reload)

        showMessage(message)

        // The reload runs in a new IO scope instead of scope, so cancelling scope in onDestroy
        // does not stop it.
        CoroutineScope(Dispatchers.IO).launch(block = OverlayServiceTask(this, 8))
    }

    /**
     * A message is posted at once only when no popup is shown and it is the only queued entry;
     * otherwise it waits in messageQueue. For example, with an empty queue and no popup, adding
     * "A" gives a size of 1, so "A" is polled right away and posted.
     */
    fun showMessage(message: String) {
        messageQueue.add(message)

        if (popupView == null && messageQueue.size <= 1) {
            val message = pollMessage()
            if (message != null) {
                val popupStep = OverlayStepRunnable(4, this, message)

                handler.post(popupStep)
            }
        }
    }

    /**
     * GPS_JOYSTICK_CONFIG is expected as "package:class" and names the service component to start.
     * An empty or missing config shows a not-found message and returns false. lat and lng are sent
     * as Float extras and alt as the Double 0.0.
     */
    fun teleport(lat: Float, lng: Float): Boolean {
        var intent: Intent? =
            Intent("theappninjas.gpsjoystick.TELEPORT")

        val gpsJoystickConfig =
            settings?.let {
                it.prefs.getString(
                    "GPS_JOYSTICK_CONFIG", ""
                ) ?: ""
            }

        if (!gpsJoystickConfig.isNullOrEmpty()) {
            val strings =
                gpsJoystickConfig.split(":")
            intent!!.setComponent(ComponentName(strings[0], strings[1]))
        } else {
            showMessage(getString(R.string.gps_joystick_not_found))
            intent = null
        }

        if (intent != null) {
            intent.putExtra("lat", lat)
            intent.putExtra("lng", lng)
            intent.putExtra("alt", 0.toDouble())

            ContextCompat.startForegroundService(this, intent)

            return true
        }

        return false
    }

    /**
     * Reads the home location, by default "40.000000,-3.000000", which splits on the comma into
     * lat 40.0 and lng -3.0. The coordinates are copied when the overlay is ready; otherwise the
     * service teleports and shows a message unless isNoToastOnTeleport is set.
     */
    fun teleportHome() {
        val homeCoordinates =
            settings?.let {
                it.prefs.getString(
                    "KEY_HOME_LOCATION",
                    "40.000000,-3.000000"
                ) ?: "40.000000,-3.000000"
            }

        if (!homeCoordinates.isNullOrEmpty()) {

            val pos = homeCoordinates.split(',')

            val lat = pos[0].toFloat()
            val lng = pos[1].toFloat()

            if (!copyCoordinates(lat, lng)) {
                if (teleport(lat, lng)) {

                    // The is-check also covers a null settings, in which case the message is
                    // skipped.
                    if (settings is SettingsStore && !settings!!.isNoToastOnTeleport) {
                        showMessage(
                            getString(
                                R.string.teleport_default, lat, lng
                            )
                        )
                    }
                }
            }
        }
    }
}
