/*
 * Takes a collector and a throwable, and hands each call to the resolver's emitFallback.
 */
package app.geocode

import kotlinx.coroutines.flow.FlowCollector

internal class AddressFlowErrorHandler(
    private val resolver: AddressFlowResolver
) {
    suspend operator fun invoke(collector: FlowCollector<AddressFlowEvent>, throwable: Throwable) {
        resolver.emitFallback()
    }
}
