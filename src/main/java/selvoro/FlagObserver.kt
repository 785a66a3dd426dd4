/*
 * Copies each user-presence value the view model receives into the sheet state's isLogged flag,
 * through a reducer passed to updateState.
 */
package selvoro

internal class FlagObserver(
    private val viewModel: SelvoRoViewModel
) : suspend (Boolean) -> Unit {
    private class FlagReducer(private val flag: Boolean) :
        (TransitStopBottomSheetState) -> TransitStopBottomSheetState {
        override fun invoke(s: TransitStopBottomSheetState) = s.copy(isLogged = this.flag)
    }

    override suspend fun invoke(value: Boolean) {
        viewModel.updateState(FlagReducer(value))
    }
}
