package app.di7

import app.analytics.EventLogger
import app.analytics.RateJourneyAnalytics

/**
 * Builds a RateJourneyAnalytics on top of the unqualified EventLogger binding.
 */
class StoreDefinition2 : Function2<Xl.b_2, Ul.a_2, RateJourneyAnalytics> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): RateJourneyAnalytics {
        return RateJourneyAnalytics(scope.a<EventLogger>(null, null, EventLogger::class))
    }

    companion object {
        val instance: StoreDefinition2 = StoreDefinition2()
    }
}
