/*
 * Implements every background step of OverlayService as one suspend function object, with the
 * behaviour chosen by variant. onCreate launches variants 1, 3, 5 and 7; each one returns right
 * away if its lazy source or flow is null, and otherwise collects that flow for as long as the
 * service scope lives. Variant 0 posts a ReloadDoneRunnable to the main handler. Variants 2, 4 and
 * 6 turn an emitted string resource id into text and queue it with showMessage. Any other variant,
 * such as the 8 used by startReload, runs one DataHubSyncTask.
 */
package app.service.sync

import app.datahub.sync.DataHubSyncTask
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

// Odd variants collect a state flow of the service and hand each value to the
// matching even variant; variant 8 runs a full reload.
class OverlayServiceTask(val service: OverlayService, val variant: Int) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(input: Any?) {
        when (variant) {
            0 -> {
                // The emitted value must be a Number; it is passed to ReloadDoneRunnable on the
                // main thread.
                val index = (input as Number).toInt()

                service.handler.post(ReloadDoneRunnable(index, 0, service))
            }

            1 -> {
                val state = service.getFilterRepository() ?: return
                state.stopCountStateFlow?.let { flow ->
                    flow.collectLatest(OverlayServiceTask(service, 0))
                }
            }

            2 -> {
                // The value is used as a string resource id, so getString throws if it is not a
                // valid id.
                val index = (input as Number).toInt()

                val message = service.getString(index)

                service.showMessage(message)
            }

            3 -> {
                val state = service.getFilterRepository() ?: return
                state.messageStateFlow?.let { flow ->
                    flow.collectLatest(OverlayServiceTask(service, 2))
                }
            }

            4 -> {
                val index = (input as Number).toInt()

                val message = service.getString(index)

                service.showMessage(message)
            }

            5 -> {
                val holder = service.raidSpawns.value ?: return
                holder.messageState?.let { flow ->
                    flow.collectLatest(OverlayServiceTask(service, 4))
                }
            }

            6 -> {
                val index = (input as Number).toInt()

                val message = service.getString(index)

                service.showMessage(message)
            }

            7 -> {
                val holder = service.maxBattleSpawns.value ?: return
                val flow = holder.messageState

                if (flow != null) {
                    flow.collectLatest(OverlayServiceTask(service, 6))
                }
            }

            else -> {
                // This branch handles 8 and every other value that is not listed above.
                val state = service.getFilterRepository() ?: return
                val prefs = service.settings
                // Falls back to 6 when settings is null or the key is missing.
                val iterations =
                    prefs?.prefs?.getInt(
                        "KEY_GRUNT_ITERATIONS", 6
                    ) ?: 6

                val task = DataHubSyncTask(0, state, iterations, null, null, null)

                // Each emission of the task flow goes to ReloadStateCollector variant 1.
                flow<Boolean> { task(this) }.collect(ReloadStateCollector(1, service))
            }
        }
    }
}
