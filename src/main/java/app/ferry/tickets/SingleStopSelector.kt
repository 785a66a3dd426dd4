package app.ferry.tickets

import app.meep.domain.models.resource.StopResource

class SingleStopSelector(
    private val stops: ArrayList<StopResource>,
    private val onStopSelected: (StopResource) -> Unit
) {
    suspend fun invoke() {
        // A lone stop is selected without waiting for the user
        if (stops.size == 1) {
            val stop = stops.first()
            onStopSelected(stop)
        }
    }
}
