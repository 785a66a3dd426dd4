/*
 * Starts loading for the booking screen. Given search information, it loads that route in
 * viewModelScope. A null value falls to the else branch, which loads the origin location on the IO
 * scope.
 */
package app.booking.ui

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.search.SearchInformation
import kotlinx.coroutines.launch

private fun ReserveViewModel.loadInformation(departureAndReturnTripSearchInformation: SearchInformation?) {
    when (departureAndReturnTripSearchInformation) {
        is SearchInformation ->
            viewModelScope.launch { SearchRouteLoader(departureAndReturnTripSearchInformation).invoke() }

        else -> {
            ioCoroutineScope.launch { LoadOriginLocation().invoke() }
        }
    }
}
