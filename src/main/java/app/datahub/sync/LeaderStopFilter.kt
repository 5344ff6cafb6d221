/*
 * Loads stored stops for the selected cities, keeps those that match the configured grunts, are
 * not at any listed coordinate and will stay alive long enough, then replaces the saved stop set
 * with them. Cities are fetched three at a time in parallel. Each batch is merged, ordered and
 * scanned, which splits the accepted stops into a regular list and a leader list, each with its
 * own ceiling out of 600. Both lists are then re-sorted and trimmed before the store is cleared,
 * the lists are saved and a count is emitted.
 */
package app.datahub.sync

import java.net.SocketTimeoutException
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import net.brirenex.data_hub.database.entities.Coordinate
import net.brirenex.data_hub.database.entities.PokeStop
import net.brirenex.data_hub.database.entities.SelectedCity
import net.brirenex.data_hub.model.Grunt
import net.brirenex.data_hub.util.GruntCatalog

class LeaderStopFilter
{
    private val gruntFilters : List<Grunt>
    private val cities : List<SelectedCity>
    private val repository: FilterRepository
    private val maxPerCity : Int
    private val coordinates: List<Coordinate>

    constructor(
        gruntFilters : List<Grunt>,
        cities : List<SelectedCity>,
        maxPerCity : Int,
        repository : FilterRepository,
        coordinates: List<Coordinate>)
    {
        this.gruntFilters = gruntFilters
        this.cities = cities
        this.maxPerCity = maxPerCity
        this.repository = repository
        this.coordinates = coordinates
    }

    // Each batch starts one async fetch per city, so this runs inside a coroutine scope; a
    // SocketTimeoutException is rethrown and escapes through awaitAll, while any other exception
    // makes that city's result null, so the city is skipped.
    suspend fun CoroutineScope.filterStops(){

        val stopCountFlow = repository.stopCountFlow
        val database = repository.database

        val pokestops: ArrayList<PokeStop> = ArrayList()
        val leaders: MutableList<PokeStop> = mutableListOf()

        val grunts = GruntCatalog.flattenFilterGrunts(gruntFilters)
        val nonLeaders = grunts.filterNot { it.isLeader }
        val leaderGrunts = grunts.filter { it.isLeader }

        val perBatchCities = cities.chunked(3)

        /*
        * Leaders get 600 divided by the per-city maximum (all 600 when there are no
        * regular grunts); regular stops get whatever is left of the 600.
        * */
        var maxLeaders = if (leaderGrunts.isEmpty()) 0 else 600 / if (nonLeaders.isEmpty()) 1 else maxPerCity
        // With maxPerCity 4 and both kinds of grunt present, maxLeaders is 600 / 4 = 150 and
        // maxStops is 450; with no regular grunts, leaders get 600 and regular stops get 0.
        val maxStops = if (nonLeaders.isEmpty()) 0 else 600 - maxLeaders

        for (batch in perBatchCities)
        {
            val jobs = batch.map { item ->
                async {
                    try {
                        database.fetchPokeStops(item.cityID)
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

            if (items.size > 1)
               items.sortWith(PriorityComparator.createPriorityComparator(1))

           val baseExpiration = System.currentTimeMillis() + 180000

           for (item in items)
           {
               var isLeader = false
               if (item.isLeader())
               {
                   if (leaderGrunts.isEmpty())
                       continue

                   // Each leader already kept raises the required lifetime by maxPerCity * 3
                   // seconds; with maxPerCity 4 and 2 leaders kept, the stop must expire no
                   // earlier than now + 180 s + 24 s.
                   if (item.expiredAt() < baseExpiration + (leaders.size * (maxPerCity * 3000)))
                       continue

                   if (leaderGrunts.none { it.gruntID == item.gruntType && it.extraType == item.extraType })
                       continue

                   isLeader = true
               }
               else
               {
                   if (nonLeaders.isEmpty())
                       continue

                   // Regular stops add 3 seconds per stop already kept, so with 9 kept the next
                   // one needs now + 207 s.
                   if (item.expiredAt() < baseExpiration + (pokestops.size* 3000))
                       continue

                   if (nonLeaders.none { it.gruntID == item.gruntType && it.extraType == item.extraType })
                       continue
               }

                // A stop at exactly the lat and lng of any listed coordinate is dropped; forLeader
                // is set only on stops that are kept.
                if (coordinates.none { it.lat == item.lat && it.lng == item.lng })
                {
                    item.forLeader = isLeader

                   if (!isLeader)
                      pokestops.add(item)
                   else
                       leaders.add(item)
                }
           }

           //We've hit our ceiling, stop looking
           if (pokestops.size >= maxStops && leaders.size >= maxLeaders)
           {
                // A batch can overshoot either ceiling; both lists are trimmed to theirs below.
                break
           }
        }

        if (pokestops.size > 1)
            pokestops.sortWith(PriorityComparator.createPriorityComparator(2))
        if (maxStops > 0 && pokestops.size > maxStops)
            pokestops.subList(maxStops, pokestops.size).clear()

        //No need to use these parameters if we know there's no regular pokestops to check
        maxLeaders = min(maxLeaders, if (maxStops > 0) pokestops.size / maxPerCity else maxLeaders)

         if (leaders.size > 1)
            leaders.sortWith(PriorityComparator.createPriorityComparator(3))

        val leaderLimit = if (leaders.size > maxLeaders) leaders.subList(0, maxLeaders) else leaders

        // The store is cleared even when nothing was accepted, which leaves it empty in that case.
        database.deletePokeStops()

        // Nothing is saved and 0 is emitted only when both lists are empty; else the count is of all
        // entries.
        if(pokestops.isEmpty() && leaderLimit.isEmpty())
        {
            stopCountFlow.emit(0)
        }
        else
        {
            database.savePokeStops(pokestops)
            database.savePokeStops(leaderLimit)

            stopCountFlow.emit(pokestops.size + leaderLimit.size)
        }
    }
}
