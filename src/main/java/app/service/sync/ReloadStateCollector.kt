package app.service.sync

import kotlinx.coroutines.flow.FlowCollector

/** Gets the reload's busy state: true when it starts, false when it has ended, whatever its result. */
class ReloadStateCollector(val kind: Int, val service: OverlayService) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True changes nothing here, and only false is posted, which clears reloading on the
        // handler's thread.
        if (!value) service.handler.post { service.reloading = false }
    }
}
