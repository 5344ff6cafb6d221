/*
 * Imports Pokémon JSON into the local store at most once per repository, preferring converted
 * remote data and otherwise the bundled asset.
 */
package app.pokemon

import android.content.res.AssetManager
import app.dataimport.LocalStore
import app.datahub.sync.ApiClientFactory
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.brirenex.data_hub.util.RemoteDataConverter

class PokemonRepository(
    val database: LocalStore,
    val networkManager: ApiClientFactory,
    val assetManager: AssetManager
) {
    val loadMutex = Mutex()

    @Volatile
    var loaded = false

    suspend fun loadPokemons() {
        loadMutex.withLock {
            // Checked under the lock, so concurrent callers wait and then return without a second
            // import.
            if (loaded) return

            val remote = networkManager.fetchRemoteString("https://assets-v2.gamedata.example/pokemons.json")
            // A null or blank download, or a blank conversion result, falls back to the asset
            // file.
            val json = remote?.takeIf { it.isNotBlank() }?.let(RemoteDataConverter::convertToAssetFormat)?.takeIf { it.isNotBlank() }
                ?: readAssetJson()

            database.importPokemonFromJson(json)
            loaded = true
        }
    }

    fun readAssetJson(): String =
        assetManager.open("pokemons.json").bufferedReader().use { it.readText() }
}
