/*
 * Writes the address of each received location state into the shared state that the leg address
 * row reads.
 */
package app.transit.ui2

import androidx.compose.runtime.MutableState
import app.location.state.LocationState

class LegAddressCallback(
    private val addressState: MutableState<String?>

) : Function1<LocationState, Unit> {

    override fun invoke(locationState: LocationState) {
        addressState.value = (locationState.address)
    }

}
