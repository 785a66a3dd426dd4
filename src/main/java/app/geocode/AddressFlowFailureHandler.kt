/*
 * A suspend callable receiving a collector and a throwable; each call simply invokes emitFallback
 * on its resolver.
 */
package app.geocode

import kotlinx.coroutines.flow.FlowCollector

internal class AddressFlowFailureHandler(
    private val resolver: AddressFlowResolver
) {
    suspend operator fun invoke(collector: FlowCollector<AddressFlowEvent>, throwable: Throwable) {
        resolver.emitFallback()
    }
}
