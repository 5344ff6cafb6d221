package app.service.sync

import net.brirenex.gps_wrapper.R

/** Runs on the main thread when a reload has saved its stops: the count is shown and reloads are allowed again. */
class ReloadDoneRunnable(val count: Int, val kind: Int, val service: OverlayService) : Runnable {
    override fun run() {
        service.reloading = false
        // data_found takes the count as its only format argument.
        service.showMessage(service.getString(R.string.data_found, count))
    }
}
