/*
 * Maps each overlay button to one OverlayService call, chosen by kind at construction; any kind
 * above 2 calls teleportHome.
 */
package app.service.sync

import android.view.View

/** The overlay's buttons: 0 next, 1 previous, 2 reload, 3 home. */
class OverlayClickListener(val service: OverlayService, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> service.describeState(true, true, false)
            1 -> service.describeState(false, true, false)
            2 -> service.startReload()
            else -> service.teleportHome()
        }
    }
}
