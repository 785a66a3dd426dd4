/*
 * Wraps a resolver as a suspend callable whose every invocation runs applyAddress.
 */
package app.geocode

import kotlinx.coroutines.flow.FlowCollector

internal class AddressFlowCollector(
    private val resolver: AddressFlowResolver
) {
    suspend operator fun invoke(collector: FlowCollector<AddressFlowEvent>) {
        resolver.applyAddress()
    }
}
