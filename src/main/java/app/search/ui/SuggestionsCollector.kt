package app.search.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class SuggestionsCollector(private val viewModel: RouteSearchViewModel) {

    suspend fun collect() {
        // The first value is awaited before collection starts, so the filter has a reference to
        // compare later emissions against.
        val value = viewModel.routeFinder.observeUserPresence().first()
        // The first value read is handed to the wrapping collector together with the emitter.
        viewModel.routeFinder.observeUserPresence().collect(SkipValueCollector(Emitter(viewModel), value))
    }

    private class Emitter(private val viewModel: RouteSearchViewModel) : FlowCollector<Boolean> {

        /**
         * The emitted flag is ignored; any value that reaches here triggers a new route request.
         */
        override suspend fun emit(value: Boolean) {
            viewModel.requestRoute()
        }
    }
}
