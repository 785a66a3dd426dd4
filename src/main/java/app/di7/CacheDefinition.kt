package app.di7

import app.analytics.EventLogger
import app.analytics.VehicleAddTracker

/**
 * Builds a VehicleAddTracker on top of the unqualified EventLogger binding.
 */
class CacheDefinition : Function2<Xl.b_2, Ul.a_2, VehicleAddTracker> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): VehicleAddTracker {
        return VehicleAddTracker(scope.a<EventLogger>(null, null, EventLogger::class))
    }

    companion object {
        val instance: CacheDefinition = CacheDefinition()
    }
}
