/*
 * Loads stored stops for the selected cities three at a time in parallel, keeps those that match a
 * filter grunt, are not at an arrived coordinate and will stay alive long enough, and replaces the
 * saved stop set with at most 600 of them. Each batch is merged and ordered before scanning, and
 * scanning stops once the cap is reached. The final list is re-sorted before the store is cleared,
 * the list is saved and its size is emitted.
 */
package app.datahub.sync

import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import net.brirenex.data_hub.database.entities.Coordinate
import net.brirenex.data_hub.database.entities.FilterGrunt
import net.brirenex.data_hub.database.entities.PokeStop
import net.brirenex.data_hub.database.entities.SelectedCity

class NonLeaderStopFilter
{
    private val filters: ArrayList<FilterGrunt>
    private val cities : List<SelectedCity>
    private val repository: FilterRepository
    private val arrivedCoordinates: List<Coordinate>
    private val leadersOnly: Boolean


    constructor(cities : List<SelectedCity>, repository : FilterRepository, filters: ArrayList<FilterGrunt>, coords: List<Coordinate>, leadersOnly : Boolean){
        this.cities = cities
        this.repository = repository
        this.filters = filters
        this.arrivedCoordinates = coords
        this.leadersOnly = leadersOnly
    }

    // A SocketTimeoutException from any city fetch is rethrown through awaitAll; other exceptions
    // give null, so that city is skipped.
    suspend fun CoroutineScope.filterStops(){

        val databaseSource = repository.database
        val stopCountFlow = repository.stopCountFlow

        val pokestops: ArrayList<PokeStop> = ArrayList()

        val perBatchCities = cities.chunked(3)

        for (batch in perBatchCities)
        {
            val jobs = batch.map { city ->
                async {
                    try {
                        databaseSource.fetchPokeStops(city.cityID)
                    } catch (e: Exception) {
                        if (e is SocketTimeoutException)
                            throw e
                        else {
                            null
                        }
                    }
                }
            }

            val cityLists = jobs.awaitAll().filterNotNull()

            // Flatten the per-city results into one list
            val items: MutableList<PokeStop> = mutableListOf()

            for (i in cityLists)
                items.addAll(i)

            val baseExpiration = System.currentTimeMillis() + 180000
            val maxRaids = 600

            if (items.size > 1)
                items.sortWith(PriorityComparator.createPriorityComparator(5))

            for (item in items)
            {
                if (filters.none { it.gruntID == item.gruntType && it.extraType == item.extraType } )
                {
                    continue
                }

                if (arrivedCoordinates.any {it.lat == item.lat && it.lng == item.lng})
                {
                    continue
                }

                // Each kept stop adds 3 seconds to the required lifetime, so with 5 already kept a
                // stop must expire no earlier than now + 195 s.
                if (item.expiredAt() < baseExpiration + (pokestops.size * 3000))
                    continue

                // Every kept stop carries the leadersOnly flag from the constructor, whatever its
                // own grunt type.
                item.forLeader = leadersOnly
                pokestops.add(item)

                if (pokestops.count() >= maxRaids)
                    break
            }

            // This also leaves the batch loop, so no further cities are fetched once 600 stops are
            // held.
            if (pokestops.count() >= maxRaids)
                break
        }

        if (pokestops.size > 1)
            pokestops.sortWith(PriorityComparator.createPriorityComparator(4))

        databaseSource.deletePokeStops()
        databaseSource.savePokeStops(pokestops)

        stopCountFlow.emit(pokestops.size)
    }
}
