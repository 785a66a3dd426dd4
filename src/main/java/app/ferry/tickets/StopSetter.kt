/*
 * Sets the destination stop in the booking state with no comparison against the origin and no
 * search.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState
import app.meep.domain.models.resource.StopResource
import app.ui.bookinfo.BookInfoState

internal class StopSetter(private val stateHolder: MutableState<BookInfoState>) : (StopResource) -> Unit {
    override fun invoke(data: StopResource) {
        stateHolder.value = stateHolder.value.copy(selectedStopTo = data)
    }
}
