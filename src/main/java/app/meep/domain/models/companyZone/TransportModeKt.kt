/*
 * Picks the one transport mode that represents a collection after non-valid modes are dropped. A
 * single mode other than Walk and Car wins. Otherwise Car is chosen, then Walk, and null is
 * returned when there is no clear choice.
 */
@file:JvmName("TransportModeKt")

package app.meep.domain.models.companyZone

fun Collection<TransportMode>.mostRelevant(): TransportMode? {
    // toSet collapses duplicates before the set of nonValidTransportModes is removed.
    val validTransportModes = this.toSet() - TransportMode.nonValidTransportModes
    return when {
        validTransportModes.isEmpty() -> null
        validTransportModes.all { it == TransportMode.Walk } -> TransportMode.Walk
        // Reached only when some valid mode is not Walk, so {Walk, Car} gives Car.
        validTransportModes.minus(TransportMode.Walk)
            .all { it == TransportMode.Car } -> TransportMode.Car
        else -> {
            val withoutWalkOrCar =
                validTransportModes.minus(setOf(TransportMode.Walk, TransportMode.Car))
            // One remaining mode is returned, and two or more distinct remaining modes give null.
            when (withoutWalkOrCar.size) {
                1 -> withoutWalkOrCar.first()
                0 -> TransportMode.Unknown
                else -> null
            }
        }
    }
}
