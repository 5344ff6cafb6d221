/*
 * Passes each received list to the owner repository's saveSelection; kind is never read.
 */
package app.sync

class ListSaveJob(
    private val owner: MaxBattleViewModel,
    private val kind: Int,
) : suspend (List<Any?>) -> Unit {
    override suspend operator fun invoke(lat: List<Any?>) {
        val vm = owner
        vm.repository.saveSelection(lat)
    }
}
