package app.tasks

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.room.util.performSuspending
import app.callbacks.CityDao_Impl
import app.service.sync.OverlayService
import kotlinx.coroutines.launch
import net.brirenex.data_hub.base.di.AppDatabase
import net.brirenex.data_hub.database.entities.Coordinate
import net.brirenex.data_hub.database.entities.PokeStop
import net.brirenex.data_hub.database.entities.Pokemon
import net.brirenex.data_hub.database.entities.PowerSpot
import net.brirenex.data_hub.util.PokemonLookupTables
import net.brirenex.gps_wrapper.R

/** Main-thread steps of the overlay services; kind picks the step and the type of value. */
class OverlayStepRunnable(val kind: Int, val service: OverlayService, val value: Any) : Runnable {
    /**
     * Unlisted kinds do nothing. A value of the wrong type for its kind throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            2 -> {
                // Home: copy or teleport to the stop; an arrived stop is stored as a Coordinate.
                val stop = value as PokeStop
                // Teleport is tried only when copying returns false. The stop is stored as arrived
                // after either one succeeds; raids and power spots are never stored.
                if (service.copyCoordinates(stop.lat, stop.lng)) {
                    storeArrived(stop)
                } else if (service.teleport(stop.lat, stop.lng)) {
                    // A null settings object still shows the message; only an explicit true
                    // suppresses it.
                    if (service.settings?.isNoToastOnTeleport != true) {
                        // An unknown gruntType gives an empty name in the message.
                        val name = PokemonLookupTables.CHARACTER_TYPES[stop.gruntType] ?: ""
                        service.showMessage(service.getString(R.string.teleport, name, stop.lat, stop.lng))
                    }
                    storeArrived(stop)
                }
            }
            5 -> {
                // Raids: copy or teleport to the raid, named by its gym.
                val raid = value as Pokemon
                if (!service.copyCoordinates(raid.latitude, raid.longitude) && service.teleport(raid.latitude, raid.longitude)) {
                    if (service.settings?.isNoToastOnTeleport != true) {
                        service.showMessage(service.getString(R.string.teleport, raid.name, raid.latitude, raid.longitude))
                    }
                }
            }
            3 -> {
                // Max Battle: copy or teleport to the power spot, named by its spot.
                val spot = value as PowerSpot
                if (!service.copyCoordinates(spot.latitude, spot.longitude) && service.teleport(spot.latitude, spot.longitude)) {
                    if (service.settings?.isNoToastOnTeleport != true) {
                        service.showMessage(service.getString(R.string.teleport, spot.name, spot.latitude, spot.longitude))
                    }
                }
            }
            4 -> {
                // A popup already showing keeps the message waiting until HideTask removes it.
                if (service.popupView != null) {
                    service.messageQueue.add(value as String)
                    return
                }
                val popup = LayoutInflater.from(service).inflate(R.layout.overlay_popup, null) as TextView
                popup.text = value as String
                // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY, and older
                // releases do not have that type.
                val type = if (Build.VERSION.SDK_INT < 26) WindowManager.LayoutParams.TYPE_PHONE
                    else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                val params = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT
                )
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                service.windowManager?.addView(popup, params)
                // popupView is set before hideTask is posted, so messages that arrive within the
                // 2000 ms wait in the queue.
                service.popupView = popup
                service.handler.postDelayed(service.hideTask, 2000)
            }
        }
    }

    /** The stop is kept as arrived for a day: the reload leaves it out (DataHubSyncTask). */
    private fun storeArrived(stop: PokeStop) {
        // If there is no filter repository, or the holder is another type, nothing is stored.
        val holder = service.getFilterRepository()?.database?.holder as? CityDao_Impl ?: return
        val dao = (holder.repository as AppDatabase).pokeStopDao()
        service.scope.launch {
            // The write runs on service.scope, so this main-thread step returns at once. The
            // day-long window counts from this timestamp.
            performSuspending(dao.database, false, true) { dao.upsert(it, Coordinate(stop.lat, stop.lng, System.currentTimeMillis())) }
        }
    }
}
