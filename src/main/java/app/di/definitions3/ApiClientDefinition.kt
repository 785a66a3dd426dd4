/*
 * Creates a ScheduledNotifier around the FerryTimetableRepository resolved from the given scope,
 * so the notifier uses whichever repository instance that scope's definitions provide.
 */
package app.di.definitions3

import app.scheduling.ScheduledNotifier
import timetable.FerryTimetableRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiClientDefinition : Function2<Scope, ParametersHolder, ScheduledNotifier> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ScheduledNotifier {
        return ScheduledNotifier(scope.get<FerryTimetableRepository>())
    }
}
