/*
 * Builds a TimerHolder for Koin by resolving the FerryTimetableRepository from the calling scope;
 * resolution fails if that scope has no such definition.
 */
package app.di.definitions3

import app.scheduling.TimerHolder
import timetable.FerryTimetableRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountHandlerDefinition : Function2<Scope, ParametersHolder, TimerHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TimerHolder {
        return TimerHolder(scope.get<FerryTimetableRepository>())
    }
}
