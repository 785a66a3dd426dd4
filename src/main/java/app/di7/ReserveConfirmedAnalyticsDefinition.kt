/*
 * Internal Koin definition, visible only inside its Kotlin compilation module, that builds
 * ReserveConfirmedAnalytics over the container's EventLogger; the call parameters are ignored, and
 * instance is the reusable copy.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.EventLogger
import app.analytics.ReserveConfirmedAnalytics

internal class ReserveConfirmedAnalyticsDefinition : Function2<Scope, ParametersHolder, ReserveConfirmedAnalytics> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ReserveConfirmedAnalytics {
        return ReserveConfirmedAnalytics(scope.get<EventLogger>())
    }

    companion object {
        val instance: ReserveConfirmedAnalyticsDefinition = ReserveConfirmedAnalyticsDefinition()
    }
}
