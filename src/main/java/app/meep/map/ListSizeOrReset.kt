/*
 * With kind 0 it returns the held list's size; any other kind clears the state to null and returns
 * Unit.
 */
package app.meep.map

import androidx.compose.runtime.MutableState

internal class ListSizeOrReset(
    private val kind: Int,
    private val stateHolder: MutableState<List<*>?>,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> stateHolder.value!!.size
            else -> {
                stateHolder.value = null
                Unit
            }
        }
}
