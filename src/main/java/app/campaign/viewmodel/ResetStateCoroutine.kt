/*
 * Asks the bottom sheet to hide and hands it ResetStateAction, which calls onCoordinateSelected
 * with null on the view model.
 */
package app.campaign.viewmodel

import app.booking.BottomSheetState

class ResetStateCoroutine(
    val repository: BottomSheetState, val viewModel: ResourceViewModel,
) {
    suspend operator fun invoke() {
        repository.hide(ResetStateAction(viewModel))
    }


    class ResetStateAction(val viewModel: ResourceViewModel) : () -> Unit {
        override fun invoke() {
            viewModel.onCoordinateSelected(null)
        }
    }
}
