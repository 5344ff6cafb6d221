package app.sync

import com.bumptech.glide.e_2
import filters.ItemFilter
import kotlinx.coroutines.flow.FlowCollector

// kind 0 receives boss rows, any other kind raid locations
class ListSyncHandler(
    private val owner: BossViewModel,
    private val kind: Int,
) : FlowCollector<List<Any?>> {
    suspend fun sync(dex: List<Any?>) {
        when (kind) {
            0 -> {
                // Only the first list of the pair from e_2.I becomes the selection.
                val result = e_2.I(dex, ItemFilter(5), ItemFilter(6))
                val result2 = result.first as List<Any?>

                // The selection is emitted before the full list.
                owner.selectedBosses.emit(result2)
                owner.bosses.emit(dex)

                return
            }
            else -> {
                val result = e_2.I(dex, ItemFilter(7), ItemFilter(8))
                val result2 = result.first as List<Any?>

                owner.selectedLocations.emit(result2)
                owner.locations.emit(dex)

                return
            }
        }
    }

    /**
     * Each emitted list replaces both the selection and the full list.
     */
    override suspend fun emit(value: List<Any?>) {
        sync(value)
    }
}
