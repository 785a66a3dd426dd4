/*
 * A suspend callable taking a flow collector; each invocation calls applyAddress on its resolver.
 */
package app.geocode

import kotlinx.coroutines.flow.FlowCollector

internal class AddressFlowReceiver(
    private val resolver: AddressFlowResolver
) {
    suspend operator fun invoke(collector: FlowCollector<AddressFlowEvent>) {
        resolver.applyAddress()
    }
}
