package runnables

import app.service.sync.OverlayService
import app.tasks.OverlayStepRunnable

/** Removes the overlay's message popup and shows the next waiting message, if any. */
class HideTask(val kind: Int, val service: OverlayService) : Runnable {
    override fun run() {
        // The popup is removed before polling, so only one message is on screen at a time.
        service.popupView?.let { service.windowManager?.removeView(it) }
        service.popupView = null
        service.pollMessage()?.let { OverlayStepRunnable(4, service, it).run() }
    }
}
