/*
 * Fetches data for locations batch by batch, calling the API concurrently within a batch, then
 * transforming and accumulating its flattened results until the caller's predicate stops it.
 */
package net.brirenex.data_hub.util

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import net.brirenex.data_hub.model.Location

object LocationBatcher {
    suspend fun loadBatches(
        locations: List<Location>,
        apiCall: suspend (Location) -> List<Any>,
        transform: (List<Any>) -> List<Any>,
        earlyExit: (List<Any>) -> Boolean
    ): List<Any> = coroutineScope {
        // Batch size shrinks as the list grows, but never drops below one location
        val batchSize = maxOf(1, 3 - locations.size / 3)
        // With 4 locations, 3 - 4/3 = 2, giving chunks of two; from six locations on, each batch
        // holds one.
        val locationBatches = locations.chunked(batchSize)

        val overallResult = mutableListOf<Any>()
        for (batch in locationBatches) {
            val result = mutableListOf<Any>()
            result += batch
                .map { async { apiCall(it) } }
                .awaitAll()
                .flatten()

            val transformedResult = transform(result)
            overallResult += transformedResult

            // The predicate sees all results gathered so far, not only this batch.
            if (earlyExit(overallResult))
                break
        }

        overallResult
    }
}
