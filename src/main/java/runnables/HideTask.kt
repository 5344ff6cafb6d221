package runnables

import app.service.sync.OverlayService
import app.tasks.TaskRunnable

/** Removes the overlay's message popup and shows the next waiting message, if any. */
class HideTask(val kind: Int, val service: OverlayService) : Runnable {
    override fun run() {
        service.popupView?.let { service.windowManager?.removeView(it) }
        service.popupView = null
        service.pollMessage()?.let { TaskRunnable(4, service, it).run() }
    }
}
