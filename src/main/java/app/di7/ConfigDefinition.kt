package app.di7

import app.analytics.CardAddTracker
import app.analytics.EventLogger

/**
 * Builds a CardAddTracker on top of the unqualified EventLogger binding.
 */
class ConfigDefinition : Function2<Xl.b_2, Ul.a_2, CardAddTracker> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): CardAddTracker {
        return CardAddTracker(scope.a<EventLogger>(null, null, EventLogger::class))
    }

    companion object {
        val instance: ConfigDefinition = ConfigDefinition()
    }
}
