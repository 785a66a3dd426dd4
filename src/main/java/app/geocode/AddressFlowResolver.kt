package app.geocode

import app.meep.domain.models.coordinate.Coordinate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import location2.PlaceResolver

/** What an address lookup of [AddressFlowResolver] gives: the geocoder's address, or the fallback text. */
sealed interface AddressFlowEvent {
    val address: String

    data class Resolved(override val address: String) : AddressFlowEvent
    data class Fallback(override val address: String) : AddressFlowEvent
}

/**
 * A coordinate's address as a flow. Written from its four lambdas (nothing else names it): the collect lambdas
 * (`AddressFlowCollector`, `AddressFlowReceiver`) call [applyAddress], the catch lambdas (`AddressFlowErrorHandler`,
 * `AddressFlowFailureHandler`) call [emitFallback]; both emit into the collector that [addressFlow] runs them with.
 */
internal class AddressFlowResolver(
    private val resolver: PlaceResolver,
    private val coordinate: Coordinate,
    private val fallback: String,
) {
    private var collector: FlowCollector<AddressFlowEvent>? = null

    /** The stop-style address of the coordinate (street, place), or the fallback when the lookup fails. */
    fun addressFlow(): Flow<AddressFlowEvent> =
        flow { collector = this; AddressFlowCollector(this@AddressFlowResolver)(this) }
            .catch { collector = this; AddressFlowErrorHandler(this@AddressFlowResolver)(this, it) }

    suspend fun applyAddress() {
        collector?.emit(AddressFlowEvent.Resolved(resolver.resolveStop(coordinate, fallback)))
    }

    suspend fun emitFallback() {
        collector?.emit(AddressFlowEvent.Fallback(fallback))
    }
}
