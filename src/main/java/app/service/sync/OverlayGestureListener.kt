package app.service.sync

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import net.brirenex.gps_wrapper.R

/** A tap on the overlay's menu button shows or hides its action buttons. */
class OverlayGestureListener(val service: OverlayService) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Without an overlay view, the tap is not consumed.
        val actions = service.overlayView?.findViewById<View>(R.id.actions) ?: return false
        // A hidden row is GONE rather than INVISIBLE, so it takes no layout space.
        actions.visibility = if (actions.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        return true
    }
}
