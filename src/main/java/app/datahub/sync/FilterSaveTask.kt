/*
 * Routes one value by mode: modes 0 to 2 emit a list to the owner's locations, bosses or selected
 * flow, and any other mode loads the value as a String through the owner's repository and returns
 * that result.
 */
package app.datahub.sync

internal class FilterSaveTask(private val mode: Int, private val owner: SpawnStateHolder) {
    suspend operator fun invoke(data: Any?): Any? {
        return when (mode) {
            0 -> owner.locationsFlow.emit(data as List<*>)
            1 -> owner.bossesFlow.emit(data as List<*>)
            2 -> owner.selectedFlow.emit(data as List<*>)
            else -> {
                val src = owner.repository
                src.load(data as String)
            }
        }
    }
}
