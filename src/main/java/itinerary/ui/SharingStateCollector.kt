/*
 * Emits UserLoggedStateChanged whenever userPresence differs from its first observed value, by
 * wrapping an emitter in DistinctBooleanCollector.
 */
package itinerary.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class SharingStateCollector(private val viewModel: ItineraryViewModel) {

	suspend fun collectSharingState() {
		val flow = viewModel.userPresence
		// With a baseline of true, the sequence true, false, true triggers one command, for false
		// only.
		flow.collect(DistinctBooleanCollector(SharingCommandEmitter(viewModel), flow.first()))
	}

	private class SharingCommandEmitter(private val viewModel: ItineraryViewModel) : FlowCollector<Boolean> {
		override suspend fun emit(value: Boolean) {
			viewModel.emitCommand(ReserveEffect.UserLoggedStateChanged)
		}
	}
}
