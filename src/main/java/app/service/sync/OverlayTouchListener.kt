/*
 * Moves the overlay window by the finger's offset from where the touch began and stores the final
 * position in the settings prefs. Every event is first offered to the service's gesture detector,
 * so a tap still toggles the action buttons while drags move the window.
 */
package app.service.sync

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/** Drags the overlay window by its menu button and saves where it was dropped. */
class OverlayTouchListener(val params: WindowManager.LayoutParams?, val overlayService: OverlayService) :
    View.OnTouchListener {
    private var startX = 0
    private var startY = 0
    private var touchX = 0f
    private var touchY = 0f

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        overlayService.gestureDetector?.onTouchEvent(event)
        val params = params ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = params.x
                startY = params.y
                touchX = event.rawX
                touchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: a window at x=100 touched at rawX=300 and dragged to 340 moves to
                // x=140.
                params.x = startX + (event.rawX - touchX).toInt()
                params.y = startY + (event.rawY - touchY).toInt()
                overlayService.windowManager?.updateViewLayout(overlayService.overlayView, params)
            }
            MotionEvent.ACTION_UP -> overlayService.settings?.prefs?.edit()
                ?.putInt("KEY_OVERLAY_X", params.x)?.putInt("KEY_OVERLAY_Y", params.y)?.apply()
        }
        return true
    }
}
