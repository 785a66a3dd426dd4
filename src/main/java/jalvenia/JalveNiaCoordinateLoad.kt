/*
 * Fetches the current coordinate from the place source and, if there is one, emits a command
 * centring the map on it.
 */
package jalvenia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun JalveNiaViewModel.loadCoordinate() {
    val currentCoordinate = placeSourceWrapper.placeSource.fetchCoordinate() ?: return

    viewModelScope.launch {
        emitCommand(MapIntent.CenterToCoordinate(coordinate = currentCoordinate))
    }
}
