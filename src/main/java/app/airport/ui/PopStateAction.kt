package app.airport.ui

import app.search.flow.UpCallbackRefC

/**
 * Hands the captured callback to the view model's popState when invoked.
 */
internal class PopStateAction(
    private val viewModel: FlightSearchViewModel,
    private val state: UpCallbackRefC,
) : () -> Unit {
    override fun invoke() {
        viewModel.popState(this@PopStateAction.state)
    }

}
