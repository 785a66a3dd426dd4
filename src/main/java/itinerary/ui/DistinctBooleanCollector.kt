/*
 * Filters a Boolean flow: every value equal to expected is dropped, and others pass downstream
 * unchanged.
 */
package itinerary.ui

import kotlinx.coroutines.flow.FlowCollector

class DistinctBooleanCollector(
	private val downstream: FlowCollector<Boolean>,
	private val expected: Boolean,
) : FlowCollector<Boolean> {

	override suspend fun emit(value: Boolean) {
		if (value != expected) {
			downstream.emit(value)
		}
	}
}
