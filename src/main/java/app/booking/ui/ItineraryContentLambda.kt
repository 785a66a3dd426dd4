/*
 * Stores the arguments of a SearchHeader call so the call can be replayed as a (Composer, Int)
 * restart block. Each invoke calls SearchHeader again with the stored values.
 */
package app.booking.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.itinerary.Itinerary
import app.booking.BottomSheetState
import kotlin.jvm.functions.Function2

@Suppress("LambdaClass", "LongParameterList")
internal class ItineraryContentLambda(
    private val sheetController: BottomSheetState,
    private val actions: SearchRouteAction.BookingSheetState,
    private val onConfirm: () -> Unit,
    private val listener: () -> Unit,
    private val onItinerarySelected: (Itinerary) -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is not used. Instead, the stored flags with the lowest bit set,
     * which marks the call for forced recomposition, go through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SearchHeader(
            sheetController,
            actions,
            onConfirm,
            listener,
            onItinerarySelected,
            composer,
            updateChangedFlags(changedFlags or 0b1),
        )
    }
}
