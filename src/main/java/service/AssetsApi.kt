package service

import net.brirenex.data_hub.database.entities.MaxBattleBoss
import net.brirenex.data_hub.database.entities.MaxBattleLocation
import net.brirenex.data_hub.database.entities.PokeStop
import net.brirenex.data_hub.database.entities.Pokemon
import net.brirenex.data_hub.database.entities.PowerSpot
import net.brirenex.data_hub.database.entities.RaidBoss
import net.brirenex.data_hub.database.entities.RaidLocations
import net.brirenex.data_hub.model.NewVersionApp
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/** The data server's API; the paths are the ones the stand-in in stubs/ serves. */
interface AssetsApi {
    /** The newest version of the app. */
    @GET("data-hub-versions.json")
    suspend fun newVersionApp(): Response<NewVersionApp>

    /** The cities, as JSON text. */
    @GET("cities")
    suspend fun cities(): Response<ResponseBody>

    /** The raid bosses. */
    @GET("raid-bosses")
    suspend fun raidBosses(): Response<List<RaidBoss>>

    /** The cities that have raids. */
    @GET("raid-locations")
    suspend fun raidLocations(): Response<List<RaidLocations>>

    /** The pokestops of one city. */
    @GET("pokestops")
    suspend fun pokeStops(@Query("city_id") cityId: String): Response<List<PokeStop>>

    /** The APK file of one version. */
    @Streaming
    @GET("data-hub-{version}.apk")
    suspend fun downloadApk(@Path("version") version: String): Response<ResponseBody>

    /** The raids in the given cities of the given pokemon. */
    @GET("raids")
    suspend fun raids(@Query("city_id") cityIds: List<String>, @Query("pokemon_id") pokemonIds: List<Int>): Response<List<Pokemon>>

    /** The max-battle bosses. */
    @GET("max-battle-bosses")
    suspend fun maxBattleBosses(): Response<List<MaxBattleBoss>>

    /** The cities that have max battles. */
    @GET("max-battle-locations")
    suspend fun maxBattleLocations(): Response<List<MaxBattleLocation>>

    /** The power spots in the given cities of the given pokemon. */
    @GET("power-spots")
    suspend fun powerSpots(@Query("city_id") cityIds: List<String>, @Query("pokemon_id") pokemonIds: List<Int>): Response<List<PowerSpot>>
}
