package app.di7

import app.analytics.EventLogger
import app.analytics.ReserveConfirmedAnalytics

/**
 * Builds a ReserveConfirmedAnalytics on top of the unqualified EventLogger binding.
 */
class RepositoryDefinition2 : Function2<Xl.b_2, Ul.a_2, ReserveConfirmedAnalytics> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): ReserveConfirmedAnalytics {
        return ReserveConfirmedAnalytics(scope.a<EventLogger>(null, null, EventLogger::class))
    }

    companion object {
        val instance: RepositoryDefinition2 = RepositoryDefinition2()
    }
}
