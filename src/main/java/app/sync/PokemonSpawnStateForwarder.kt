/*
 * Forwards each received Int to a PokemonViewModel flow: kind 0 emits it to eventFlow, any other
 * kind to loadedCountState.
 */
package app.sync

class PokemonSpawnStateForwarder(
    private val owner: PokemonViewModel,
    private val kind: Int,
) : suspend (Int) -> Unit {
    override suspend operator fun invoke(id: Int) {
        when (kind) {
            0 -> {
                owner.eventFlow.emit(id)
                return
            }
            else -> {
                owner.loadedCountState.emit(id)
                return
            }
        }
    }
}
