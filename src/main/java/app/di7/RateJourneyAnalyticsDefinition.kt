/*
 * Internal Koin definition, visible only inside its Kotlin compilation module, that builds
 * RateJourneyAnalytics over the container's EventLogger and ignores the call parameters.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.EventLogger
import app.analytics.RateJourneyAnalytics

internal class RateJourneyAnalyticsDefinition : Function2<Scope, ParametersHolder, RateJourneyAnalytics> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): RateJourneyAnalytics {
        return RateJourneyAnalytics(scope.get<EventLogger>())
    }

    companion object {
        val instance: RateJourneyAnalyticsDefinition = RateJourneyAnalyticsDefinition()
    }
}
