package dataimport

import androidx.room.util.performSuspending
import app.callbacks.DataHubQueries
import app.callbacks.GruntSaveAction
import app.callbacks.CityDao_Impl
import app.datahub.sync.ApiClientFactory
import net.brirenex.data_hub.database.entities.PokeStop
import net.brirenex.data_hub.database.entities.Pokemon
import net.brirenex.data_hub.database.entities.PowerSpot

/**
 * Repository over the data server and one Room DAO (holder): the pokestops of the Home screen on
 * the city DAO (CityDao_Impl).
 */
class AssetsRepository(val networkManager: ApiClientFactory, val holder: Any) {

    /** The pokestops of one city. */
    suspend fun fetchPokeStops(cityId: String): List<PokeStop>? =
        networkManager.getApi()?.pokeStops(cityId)?.body()

    /** The raids in the given cities of the given pokemon. */
    suspend fun fetchRaids(cityIds: List<String>, pokemonIds: List<Int>): List<Pokemon>? =
        networkManager.getApi()?.raids(cityIds, pokemonIds)?.body()

    /** The power spots in the given cities of the given pokemon. */
    suspend fun fetchPowerSpots(cityIds: List<String>, pokemonIds: List<Int>): List<PowerSpot>? =
        networkManager.getApi()?.powerSpots(cityIds, pokemonIds)?.body()

    /** Saves pokestops. */
    suspend fun savePokeStops(list: List<*>) {
        // holder must be a CityDao_Impl for every write here; any other DAO fails with
        // ClassCastException.
        val dao = holder as CityDao_Impl
        // The save runs as a write in one transaction, so a failure rolls it back and leaves no
        // part of the list saved.
        performSuspending(dao.repository, false, true, GruntSaveAction(dao, list, 0))
    }

    /** Deletes the pokestops. */
    suspend fun deletePokeStops() {
        val dao = holder as CityDao_Impl
        // Same transaction rule as the save: the delete is applied whole or not at all.
        performSuspending(dao.repository, false, true, DataHubQueries(25))
    }

    /** Deletes the selected cities. */
    suspend fun clearSelectedCities() {
        val dao = holder as CityDao_Impl
        // The DAO's own delete is the block, run as one write transaction.
        performSuspending(dao.repository, false, true, dao::deleteSelectedCities)
    }

    /** Deletes the grunts. */
    suspend fun clearGruntFilters() {
        val dao = holder as CityDao_Impl
        // Runs as a write in one transaction, like the other deletes.
        performSuspending(dao.repository, false, true, DataHubQueries(24))
    }
}
