/*
 * Maps a tab index to the DepartureType at that position in DepartureType.all, stores it, then
 * notifies onSelect.
 */
package app.datetimepicker

import androidx.compose.runtime.MutableState

class TabSelectHandler(
    private val selectedDay: MutableState<DepartureType>,
    private val onSelect: (DepartureType) -> Unit
)
    : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        selectedDay.value = DepartureType.all.get(index = index)
        onSelect(selectedDay.value)
    }
}
