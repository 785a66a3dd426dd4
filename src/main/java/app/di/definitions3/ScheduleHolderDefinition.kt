/*
 * Builds a ScheduleHolder around the FerryTimetableRepository resolved from the calling scope; a
 * missing repository definition makes the lookup throw.
 */
package app.di.definitions3

import timetable.FerryTimetableRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.scheduling.ScheduleHolder

class ScheduleHolderDefinition : Function2<Scope, ParametersHolder, ScheduleHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScheduleHolder {
        return ScheduleHolder(
            scope.get<FerryTimetableRepository>()
        )
    }
}
