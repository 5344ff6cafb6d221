package app.dataimport

import androidx.room.util.performSuspending
import app.callbacks.DaoUpdateAction
import app.callbacks.DataHubQueries
import app.callbacks.RaidBossDao_Impl
import app.callbacks.MaxBattleDao_Impl
import app.callbacks.ListBindTask
import app.callbacks.SelectionUpdate
import app.callbacks.MaxBattleSaveAction
import app.datahub.sync.ApiClientFactory
import app.pokemon.replaceRows
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Locale
import net.brirenex.data_hub.database.entities.City
import net.brirenex.data_hub.database.entities.GymTeam
import net.brirenex.data_hub.database.entities.MaxBattleBoss
import net.brirenex.data_hub.database.entities.MaxBattleLocation
import net.brirenex.data_hub.database.entities.MaxBattleRatings
import net.brirenex.data_hub.database.entities.PokemonMaster
import net.brirenex.data_hub.database.entities.RaidLocations
import net.brirenex.data_hub.database.entities.RaidRatings
import net.brirenex.data_hub.model.Location
import net.brirenex.data_hub.model.NewVersionApp

/**
 * Repository over the data server and one Room DAO: the raid DAO (RaidBossDao_Impl) for the start-up
 * sync's cities, raid bosses, raid locations, raid ratings and gym teams, or
 * the max-battle DAO (MaxBattleDao_Impl) for the max-battle ratings, bosses and locations.
 */
class LocalStore(val networkManager: ApiClientFactory, val dao: Any) {
    /** Max-battle ratings read by importMaxBattleRatings and not yet saved. */
    var maxBattleRatings: List<MaxBattleRatings> = emptyList()

    /**
     * Gson fills these by reflection, so the property names must match the JSON keys. A missing
     * forms key leaves forms null.
     */
    class PokemonJson(val id: Long, val name: String, val forms: List<PokemonFormJson>?)
    class PokemonFormJson(val id: Int, val name: String)

    /** Replaces the pokemon master rows (one per form, "Name (Form)" but for "Normal"); bad JSON keeps them. */
    suspend fun importPokemonFromJson(jsonData: String) {
        // The cast throws ClassCastException when this store was built over the max-battle DAO.
        // The same holds for every raid method below.
        val dao = (dao as RaidBossDao_Impl)
        try {
            val masters = Gson().fromJson(jsonData, Array<PokemonJson>::class.java).flatMap { pokemon ->
                val imageUrl = String.format("https://www.pokemon.com/static-assets/content-assets/cms2/img/pokedex/detail/%03d.png", pokemon.id)
                val forms = pokemon.forms
                if (forms.isNullOrEmpty()) listOf(PokemonMaster(pokemon.id, pokemon.name, imageUrl, 0))
                else forms.map { PokemonMaster(pokemon.id, if (it.name == "Normal") pokemon.name else "${pokemon.name} (${it.name})", imageUrl, it.id) }
            }
            if (masters.isEmpty()) return
            // The delete and the insert run as two separate write transactions, in that order.
            performSuspending(dao.database, false, true, DataHubQueries(1))
            performSuspending(dao.database, false, true, DaoUpdateAction(dao, masters, 2))
        } catch (e: JsonSyntaxException) {
        }
    }

    suspend fun fetchCitiesJson(): String? {
        val service = networkManager.getApi() ?: return null
        val response = service.cities()
        // string() reads the whole body into memory and consumes it, so the body cannot be read a
        // second time.
        return response?.body()?.string()
    }

    /**
     * As with fetchCitiesJson, the result is null when there is no API client, or when the
     * response or its body is null.
     */
    suspend fun fetchRaidBosses(): List<*>? {
        val service = networkManager.getApi() ?: return null
        val response = service.raidBosses()
        return response?.body()
    }

    suspend fun fetchRaidLocations(): List<*>? {
        val service = networkManager.getApi() ?: return null
        val response = service.raidLocations()
        return response?.body()
    }

    suspend fun fetchNewVersionApp(): NewVersionApp? {
        val service = networkManager.getApi() ?: return null
        val response = service.newVersionApp()
        return response?.body()
    }

    suspend fun importCitiesFromJson(jsonData: String) {
        val dao = (dao as RaidBossDao_Impl)
        try {
            // Parsing happens before any delete, so malformed JSON is swallowed and leaves the
            // stored cities as they were.
            val cities = Gson().fromJson(jsonData, Array<City>::class.java).asList()
            for (city in cities) {
                if (city.countryCode.isNullOrEmpty()) {
                    // The lookup matches names as shown in the default locale, ignoring case. A
                    // name in another language gives an empty code.
                    city.countryCode = getCountryCode(city.country)
                }
            }
            // An empty import returns before the table is cleared, so existing rows survive.
            // Otherwise the old rows are deleted and the new ones inserted, in that order.
            if (cities.isEmpty()) return
            performSuspending(dao.database, false, true, DataHubQueries(9))
            performSuspending(dao.database, false, true, DaoUpdateAction(dao, cities, 3))
        } catch (e: JsonSyntaxException) {
        }
    }

    suspend fun importGymTeamsFromJson(jsonData: String) {
        val dao = (dao as RaidBossDao_Impl)
        try {
            val teams = Gson().fromJson(jsonData, Array<GymTeam>::class.java).asList()
            // the stored teams decide which of the new ones stay selected
            val storedTeams = performSuspending(dao.database, true, false, DataHubQueries(7)) as List<GymTeam>
            for (team in teams) {
                // A team stays selected only if a stored team has the same value. New values start
                // unselected.
                team.selected = storedTeams.firstOrNull { it.value == team.value } != null
            }
            if (teams.isEmpty()) return
            performSuspending(dao.database, false, true, DataHubQueries(2))
            performSuspending(dao.database, false, true, DaoUpdateAction(dao, teams, 5))
        } catch (e: JsonSyntaxException) {
        }
    }

    suspend fun saveRaidBosses(bosses: List<*>) {
        val dao = (dao as RaidBossDao_Impl)
        // An empty list is a no-op, so the table is never cleared without a replacement.
        if (bosses.isEmpty()) return
        performSuspending(dao.database, false, true, DataHubQueries(3))
        performSuspending(dao.database, false, true, DaoUpdateAction(dao, bosses, 4))
    }

    suspend fun updateRaidLocations(locations: List<RaidLocations>?) {
        val dao = (dao as RaidBossDao_Impl)
        // Null and empty lists both leave stored locations unchanged. Missing country codes are
        // filled in from the country name before saving.
        if (locations == null) return
        try {
            for (item in locations) {
                if (item.countryCode.isEmpty()) {
                    item.countryCode = getCountryCode(item.country)
                }
            }
            if (locations.isEmpty()) return
            performSuspending(dao.database, false, true, DataHubQueries(4))
            performSuspending(dao.database, false, true, DaoUpdateAction(dao, locations, 1))
        } catch (e: JsonSyntaxException) {
        }
    }

    suspend fun importRaidRatings(jsonData: String): Boolean {
        val dao = (dao as RaidBossDao_Impl)
        try {
            val ratings = Gson().fromJson(jsonData, Array<RaidRatings>::class.java).asList()
            // Returns false, without clearing anything, for an empty array or malformed JSON. True
            // only after delete and insert have both run.
            if (ratings.isEmpty()) return false
            performSuspending(dao.database, false, true, DataHubQueries(0))
            performSuspending(dao.database, false, true, DaoUpdateAction(dao, ratings, 0))
            return true
        } catch (e: JsonSyntaxException) {
            return false
        }
    }

    /** Reads the max-battle ratings for saveMaxBattleRatings; false for an empty array or bad JSON. */
    fun importMaxBattleRatings(jsonData: String): Boolean {
        try {
            // On bad JSON the assignment never happens, so ratings read by an earlier call stay in
            // place and would still be saved.
            maxBattleRatings = Gson().fromJson(jsonData, Array<MaxBattleRatings>::class.java).asList()
            return maxBattleRatings.isNotEmpty()
        } catch (e: JsonSyntaxException) {
            return false
        }
    }

    /** Replaces the stored max-battle ratings with the imported ones, if any. */
    suspend fun saveMaxBattleRatings() {
        // This relies on importMaxBattleRatings having run first. The field is not cleared after
        // saving, so a second call writes the same ratings again.
        if (maxBattleRatings.isEmpty()) return
        // Throws ClassCastException unless this store was built over the max-battle DAO. The same
        // holds for every max-battle method below.
        val dao = (dao as MaxBattleDao_Impl)
        performSuspending(dao.config, false, true, DataHubQueries(11))
        performSuspending(dao.config, false, true, MaxBattleSaveAction(dao, maxBattleRatings, 2))
    }

    suspend fun fetchMaxBattleBosses(): List<MaxBattleBoss>? = networkManager.getApi()?.maxBattleBosses()?.body()

    suspend fun fetchMaxBattleLocations(): List<MaxBattleLocation>? = networkManager.getApi()?.maxBattleLocations()?.body()

    /** Replaces the max-battle bosses; the stored selected ones stay selected, an empty list keeps the stored rows. */
    suspend fun saveMaxBattleBosses(bosses: List<MaxBattleBoss>) {
        val dao = (dao as MaxBattleDao_Impl)
        // A read-only query outside a transaction. It runs before the new rows replace the old
        // ones.
        val stored = performSuspending(dao.config, true, false, DataHubQueries(23)) as List<MaxBattleBoss>
        for (boss in bosses) {
            // A boss stays selected only when pokemonID, ratingTypeID and form all match a stored
            // row. The stored row's own selected flag is not checked here.
            boss.selected = stored.any { it.pokemonID == boss.pokemonID && it.ratingTypeID == boss.ratingTypeID && it.form == boss.form }
        }
        if (bosses.isNotEmpty()) dao.replaceRows(bosses, 1)
    }

    /** Replaces the max-battle locations as saveMaxBattleBosses does, filling missing country codes like updateRaidLocations. */
    suspend fun saveMaxBattleLocations(locations: List<MaxBattleLocation>) {
        val dao = (dao as MaxBattleDao_Impl)
        // Stored rows are read as Location and matched on cityID alone.
        val stored = performSuspending(dao.config, true, false, DataHubQueries(16)) as List<Location>
        for (item in locations) {
            item.selected = stored.any { it.cityID == item.cityID }
            if (item.countryCode.isEmpty()) item.countryCode = getCountryCode(item.country)
        }
        if (locations.isNotEmpty()) dao.replaceRows(locations, 2)
    }

    /** Drops the power spots of the last load, which are stale by the next start. */
    suspend fun clearPowerSpots() {
        performSuspending((dao as MaxBattleDao_Impl).config, false, true, DataHubQueries(18))
    }

    /** Clears the selected flag of every max-battle boss. */
    suspend fun unselectMaxBattleBosses() {
        performSuspending((dao as MaxBattleDao_Impl).config, false, true, DataHubQueries(12))
    }

    /** Clears the selected flag of every max-battle location. */
    suspend fun unselectMaxBattleLocations() {
        performSuspending((dao as MaxBattleDao_Impl).config, false, true, DataHubQueries(14))
    }

    /** Marks the max-battle locations of these cities as selected. */
    suspend fun selectMaxBattleLocations(cityIds: List<String>) {
        // One placeholder per id, so three ids give "?,?,?" and an empty list gives "in ()".
        val inList = cityIds.joinToString(",") { "?" }
        performSuspending((dao as MaxBattleDao_Impl).config, false, true,
            ListBindTask(0, "update MaxBattleLocation set selected = ? where cityID in ($inList)", cityIds))
    }

    /** Marks one max-battle boss as selected. */
    suspend fun selectMaxBattleBoss(pokemonID: Int, ratingTypeID: Int, form: Int) {
        performSuspending((dao as MaxBattleDao_Impl).config, false, true, SelectionUpdate(pokemonID, ratingTypeID, form, 0))
    }

    /** The ISO code of the country with this display name, or "". */
    private fun getCountryCode(countryName: String): String =
        Locale.getISOCountries().firstOrNull { Locale("", it).displayCountry.equals(countryName, true) } ?: ""
}
