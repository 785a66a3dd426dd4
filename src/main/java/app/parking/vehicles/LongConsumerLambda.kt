/*
 * Accepts a Long id and does nothing, a shared no-op callback.
 */
package app.parking.vehicles

internal object LongConsumerLambda : (Long) -> Unit {
    public override operator fun invoke(id: Long) {
    }
}
