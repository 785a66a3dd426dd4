package app.di7

import app.analytics.EventLogger
import app.analytics.SharingEventTracker

/**
 * Wraps the shared EventLogger; the tracker is only as available as that logger binding.
 */
class ServiceDefinition : Function2<Xl.b_2, Ul.a_2, SharingEventTracker> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): SharingEventTracker {
        return SharingEventTracker(scope.a<EventLogger>(null, null, EventLogger::class))
    }

    companion object {
        val instance: ServiceDefinition = ServiceDefinition()
    }
}
