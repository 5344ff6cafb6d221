/*
 * Runs a foreground service that draws a floating button overlay above other apps and turns taps
 * into teleport requests. These requests are sent as intents to an external app whose component is
 * stored in the config book. Stepping works in one of two modes, chosen on each start command:
 * walking a coordinate list passed in the start intent, or walking PokeStop records stored in
 * Paper under indexed keys. Every move first goes through copyCoordinates, and a teleport intent
 * is built only when copy mode is off. The companion step function reads and writes the instance's
 * mode, index and list fields.
 */
package net.brirenex.gps_wrapper

import android.app.Notification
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
import android.os.IBinder
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.paperdb.Paper

import java.io.IOException
import java.util.ArrayList
import java.util.Date

import k1.k_2
import k1.l_2

import notifications.NotificationChannels

import overlay.AdapterListener
import overlay.GestureListener
import overlay.OverlayAdapter
import overlay.OverlayItem
import overlay.OverlayTouchListener
import overlay.Storage

import pokestop.Cooldowns
import pokestop.PokeStop
import pokestop.PokeStopTypes

import setup.Initializer

class OverlayService : Service()
{
    companion object
    {
        // Lives in the companion, so it is shared by every instance; it flips on each start
        // command and is cleared in onDestroy.
        var toggleState = false

        // Moves one entry forward when value is true and one back when false, in whichever mode
        // the owner is in.
        fun step(owner : OverlayService, value : Boolean)
        {
            if (owner.coordinatesMode)
            {
                if (value)
                    owner.coordinatesIndex += 1
                else
                    owner.coordinatesIndex -= 1

                // Example: with three coordinates, stepping forward from index 2 gives 3, which
                // equals the size, so the index resets to 0 and no teleport happens on that step.
                // Stepping back from 1 also lands on 0 without teleporting.
                if (owner.coordinatesIndex < 1 || owner.coordinatesIndex >= owner.coordinates.size)
                    owner.coordinatesIndex = 0
                else
                {
                    val coordinateString = owner.coordinates[owner.coordinatesIndex]
                    // Each entry must read "lat,lng" with an optional space around the numbers;
                    // anything else throws while splitting or parsing.
                    val token = coordinateString.split(",").toTypedArray()
                    val latitude = token[0].trim().toFloat()
                    val longitude = token[1].trim().toFloat()

                    if (!owner.copyCoordinates(latitude, longitude))
                    {
                        // Reached only when copy mode is disabled, because copyCoordinates
                        // returned false.
                        val tpIntent = owner.resolveJoystickIntent(owner, Intent("theappninjas.gpsjoystick.TELEPORT"))
                        tpIntent?.let { intent ->
                            intent.putExtra("lat", latitude)
                            intent.putExtra("lng", longitude)
                            intent.putExtra("alt", 0.0)
                            ContextCompat.startForegroundService(owner, intent)

                            Toast.makeText(owner, owner.getString(R.string.teleport, "", latitude, longitude), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else
            {
                val store = Paper.book("pokestop_")
                // Index of the current stop, persisted between sessions and defaulting to 0.
                var currentPokeStopIndex = store.read("currentPokeStop", 0)!!

                if (value)
                    currentPokeStopIndex += 1
                else
                    currentPokeStopIndex -= 1

                // A negative index does nothing and is never written, so the stored index stays
                // where it was.
                if (currentPokeStopIndex >= 0)
                {
                    val pokeStop = store.read<PokeStop>("pokestop_$currentPokeStopIndex")

                    // No record under this key means the index ran past the stored list, so a
                    // reload is started.
                    if (pokeStop == null)
                    {
                        Toast.makeText(owner, owner.getString(R.string.end_of_list), Toast.LENGTH_SHORT).show()
                        owner.startReload()
                    }
                    else if (!pokeStop.expiration.before(Date()))
                    {
                        if (owner.teleportToPokeStop(pokeStop))
                        {
                            // The index is saved only after a copy or teleport succeeds, so a
                            // failed teleport repeats the same step next time.
                            store.write("currentPokeStop", currentPokeStopIndex)

                            // Example: for a category outside fullDayCategories, the stored time
                            // is now minus 84,600,000 ms (24 hours minus 30 minutes).
                            val time = when
                            {
                                Cooldowns.fullDayCategories.contains(pokeStop.category) -> Date().time // Current timestamp
                                else -> Date().time - 24 * 60 * 60 * 1000 + 30 * 60 * 1000 // One day ago plus 30 minutes
                            }

                            // Visits are keyed by the "lat,lng" string of the stop.
                            Storage.visitedBook().write("${pokeStop.latitude},${pokeStop.longitude}", time)
                        }
                    }
                    else
                        owner.startReload()
                }
            }
        }
    }

    private lateinit var mWindowManager: WindowManager
    private lateinit var mOverLayView: View
    private lateinit var gestureDetector: GestureDetector
    private lateinit var overlayList: RecyclerView
    /**
     * Set by startReload and cleared by the loader's completion callback.
     */
    private var reloading : Boolean = false

    /**
     * Set on each start command from whether the intent carries a "coordinates" extra; it decides
     * which branch step takes.
     */
    var coordinatesMode : Boolean = false
    var coordinatesIndex : Int = 0
    var coordinates : ArrayList<String> = ArrayList<String>()

    /**
     * Expects the config value "package:class" and sets that component on the given intent.
     * Because apply returns the receiver, the caller's own intent is modified and returned. When
     * no component is configured, it shows a toast and returns null.
     */
    fun resolveJoystickIntent(context : Context, inputIntent : Intent) : Intent?
    {
        val componentData = Storage.configBook().read("GPS_JOYSTICK_CONFIG", "")!!

        if (componentData.isEmpty())
        {
            Toast.makeText(context, getString(R.string.gps_joystick_not_found), Toast.LENGTH_SHORT).show()
            return null
        }

        val cn = componentData.split(":").toTypedArray()
        val packageName = cn[0]
        val className = cn[1]

        val outputIntent = inputIntent.apply {
            component = ComponentName(packageName, className)
        }

        return outputIntent
    }

    /**
     * Returns false only when copy mode is off. A copy that throws still returns true after an
     * error toast, so callers skip teleporting in both cases.
     */
    fun copyCoordinates(latitude : Float, longitude : Float) : Boolean
    {
        val enabled = Storage.configBook().read("copy", false)

        if (!enabled)
            return false

        return try
        {
            val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)!!
            val coordinatesString = "$latitude,$longitude"

            val clip = ClipData.newPlainText("Copied", coordinatesString)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(this, getString(R.string.copied, coordinatesString), Toast.LENGTH_SHORT).show()

            true
        }
        catch (ex : Exception)
        {
            Toast.makeText(this, "Copy error " + ex.message, Toast.LENGTH_SHORT).show()
            true
        }
    }

    /**
     * Announces the reload and hands the service to the pokestop loader.
     */
    fun startReload()
    {
        Toast.makeText(this, getString(R.string.start_reload), Toast.LENGTH_SHORT).show()

        reloading = true

        Storage.pokeStopLoader().load(this) { reloading = false }
    }

    /**
     * Returns true once the teleport intent has been passed to startForegroundService, and false
     * when no target component is configured.
     */
    fun teleport(latitude : Float, longitude : Float) : Boolean
    {
        val tpIntent = resolveJoystickIntent(this, Intent("theappninjas.gpsjoystick.TELEPORT"))

        tpIntent?.let {intent ->
            intent.putExtra("lat", latitude)
            intent.putExtra("lng", longitude)
            intent.putExtra("alt", 0.0)

            ContextCompat.startForegroundService(this, intent)

            return true
        }

        return false
    }

    /**
     * An empty stored location turns this off entirely; the key's default applies only when
     * nothing is stored.
     */
    fun teleportToDefault()
    {
        val configStore = Storage.configBook()
        val coordinatesStr = configStore.read("defaultLocation", "41.661012,-0.893407")

        if (coordinatesStr!!.isEmpty())
            return

        val tokens = coordinatesStr.split(',').toTypedArray()
        val latitude = tokens[0].toFloat()
        val longitude = tokens[1].toFloat()

        // Copy mode takes precedence, so nothing is teleported when coordinates were copied.
        if (copyCoordinates(latitude, longitude))
            return

        if (teleport(latitude, longitude))
            Toast.makeText(this, getString(R.string.teleport_default, latitude, longitude), Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns true on a copy or a teleport; step relies on this to decide whether to save
     * progress.
     */
    fun teleportToPokeStop(pokeStop : PokeStop) : Boolean
    {
        if (copyCoordinates(pokeStop.latitude, pokeStop.longitude))
            return true

        if (teleport(pokeStop.latitude, pokeStop.longitude))
        {
            Toast.makeText(this, getString(R.string.teleport, PokeStopTypes.names[pokeStop.type], pokeStop.latitude, pokeStop.longitude), Toast.LENGTH_SHORT).show()
            return true
        }

        return false
    }

    override fun onCreate()
    {
        super.onCreate()

        // An IOException from setup is only logged, and the overlay is still created.
        try
        {
            Initializer(this).run()
        }
        catch (ex: IOException)
        {
            ex.printStackTrace()
        }

        val inflater = LayoutInflater.from(this)
        mOverLayView = inflater.inflate(R.layout.overlay, null)

        val layoutFlag : Int

        // API levels below 26 use the older system alert window type, and newer levels use the
        // overlay type.
        if (Build.VERSION.SDK_INT < 26)
            layoutFlag = LayoutParams.TYPE_SYSTEM_ALERT
        else
            layoutFlag = LayoutParams.TYPE_APPLICATION_OVERLAY

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            layoutFlag,
            LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        val configStore = Storage.configBook()
        // Restores the overlay position saved by earlier drags, starting at 0,0.
        params.x = configStore.read("overlayX", 0)!!
        params.y = configStore.read("overlayY", 0)!!

        overlayList = mOverLayView.findViewById(R.id.overlayItems)

        val layoutManager = LinearLayoutManager(this)

        overlayList.layoutManager = layoutManager
        overlayList.setHasFixedSize(true)

        val itemAnimator = k_2()
        overlayList.itemAnimator = itemAnimator

        overlayList.g(l_2(this))

        // Each item carries a numeric id together with its icon: 2 is fast forward, 3 is rewind
        // and 4 is reload.
        var items = arrayListOf(
            OverlayItem(2, ContextCompat.getDrawable(this, R.drawable.ic_baseline_fast_forward_24)!!),
            OverlayItem(3, ContextCompat.getDrawable(this, R.drawable.ic_baseline_fast_rewind_24)!!),
            OverlayItem(4, ContextCompat.getDrawable(this, R.drawable.ic_baseline_cached_24)!!)
        )

        val coordinatesStr = Storage.configBook().read("defaultLocation", "41.661012,-0.893407")

        // The home button (id 1) is added only when a default location exists, which matches the
        // check in teleportToDefault.
        if (!coordinatesStr.isNullOrEmpty())
            items.add(OverlayItem(1, ContextCompat.getDrawable(this, R.drawable.ic_baseline_home_24)!!))

        val adapterListener = AdapterListener(this, this)
        val overlayListAdapter = OverlayAdapter(items, adapterListener)
        overlayList.adapter = overlayListAdapter

        val toggleList = mOverLayView.findViewById<ImageView>(R.id.toggleList)

        val gestureListener = GestureListener(this, this)
        gestureDetector = GestureDetector(this, gestureListener, null, true)

        // The toggle icon receives the live layout params and the config book, so touches on it
        // can move the window and store its position.
        toggleList.setOnTouchListener(OverlayTouchListener(this, params, configStore))

        mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mWindowManager.addView(mOverLayView, params)

        val builder = NotificationCompat.Builder(this, "net.brirenex.gps_wrapper")
        builder.setSmallIcon(R.drawable.ic_baseline_cached_24)
        builder.setContentTitle(getString(R.string.app_name))
        builder.setContentText(getString(R.string.app_name))
        builder.setOngoing(true)
        builder.setCategory(Notification.CATEGORY_SERVICE)
        builder.setPriority(NotificationCompat.PRIORITY_MIN)
        builder.setShowWhen(true)

        val intent = Intent(this, MainActivity::class.java)
        val pendingIntent : PendingIntent

        // API levels above 30 add FLAG_IMMUTABLE to the pending intent; older levels use
        // FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT > 30)
            pendingIntent = TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(intent)
                getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }
        else
            pendingIntent = TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(intent)
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            }

        builder.setContentIntent(pendingIntent)

        val notification = builder.build()

        // Notification channels exist only from API 26, so channel setup is skipped on older
        // levels.
        if (Build.VERSION.SDK_INT > 25)
        {
            NotificationChannels.prepare()
            val notificationChannel = NotificationChannels.create()
            NotificationChannels.configure(notificationChannel)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(1337, notification)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Uses the same notification id as the notify call, so one notification represents the
        // service.
        startForeground(1337, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        // Every start command flips this, including starts that only switch mode.
        toggleState = !toggleState

        coordinatesMode = intent != null && intent.hasExtra("coordinates")

        if (coordinatesMode)
        {
            // A new list always restarts the walk at index 0.
            coordinates = intent!!.getStringArrayListExtra("coordinates")!!
            coordinatesIndex = 0
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder?
    {
        return null
    }

    override fun onDestroy()
    {
        super.onDestroy()

        toggleState = false

        // Removes the view added in onCreate, taking the overlay off screen.
        mWindowManager.removeView(mOverLayView)
    }

}
