package app.service.sync

import net.brirenex.gps_wrapper.R

/**
 * Sends one GPX coordinate: to the clipboard in copy mode, else to the joystick app, then the
 * teleport toast unless it is turned off in the settings.
 */
class TeleportRunnable(private val service: OverlayService, private val lat: Float, private val lng: Float) : Runnable {
    override fun run() {
        // When copyCoordinates returns true, neither teleport nor the toast runs. A teleport that
        // returns false also shows no toast.
        if (!service.copyCoordinates(lat, lng) && service.teleport(lat, lng) &&
            service.settings?.isNoToastOnTeleport != true
        ) {
            service.showMessage(service.getString(R.string.teleport, "", lat, lng))
        }
    }
}
