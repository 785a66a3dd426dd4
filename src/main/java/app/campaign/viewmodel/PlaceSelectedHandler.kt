/*
 * Handles a chosen place: closes any dialog, switches the sheet to place selection, then passes
 * the place's coordinate to the view model.
 */
package app.campaign.viewmodel

import app.meep.domain.models.Place
import androidx.compose.runtime.MutableState

class PlaceSelectedHandler(
    private val viewModel: ResourceViewModel,
    private val placeState: MutableState<DialogState>,
    private val sheetState: MutableState<SelectionState>
) : (Place) -> Unit {
    override fun invoke(place: Place) {
        placeState.value = DialogState.NoDialog
        sheetState.value = SelectionState.PlaceSelection
        viewModel.selectCoordinate(place.coordinate)
    }
}
