/*
 * Exposes a flow that observes the preferences session and maps each emission through
 * VisibleTransportTypes, and mapLatest cancels an unfinished mapping when a newer emission
 * arrives.
 */
package app.search.filters

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

private class CollectTemplateChanges(private val viewModel: SearchFiltersViewModel) :
    FlowCollectorAction<Unit, Unit>() {

    //TODO Check if this makes sense.
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(args: Unit): Flow<Unit> = viewModel.preferences
        .session
        .observe(true).mapLatest(VisibleTransportTypes(viewModel.preferences))
}
