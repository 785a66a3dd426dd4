package favourites

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

/**
 * Invoked with the edited address and name; clears the pending action, copies them into
 * selectedPlace, then saves.
 */
class SavePlaceHandler(
    viewModel: FavouritesViewModel,
    state: MutableState<FavouriteAction>
) : (String, String) -> Unit {
    val viewModel = viewModel
    val state = state
    override fun invoke(address: String, name: String) {
        state.value = FavouriteAction.None
        // selectedPlace must be updated before the launch, because saveJalveNia takes no
        // argument and works from it.
        viewModel.selectedPlace = viewModel.selectedPlace.copy(name = name, address = address)
        viewModel.ioCoroutineScope.launch {
            viewModel.saveJalveNia()
        }
    }
}
