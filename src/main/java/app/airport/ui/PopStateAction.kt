/*
 * Adapts a no-argument callback to the view model's popState, always passing the
 * FlightSearchUpReference given at construction.
 */
package app.airport.ui

import app.search.flow.FlightSearchUpReference

internal class PopStateAction(
    private val viewModel: FlightSearchViewModel,
    private val state: FlightSearchUpReference,
) : () -> Unit {
    override fun invoke() {
        viewModel.popState(this@PopStateAction.state)
    }

}
