/*
 * Koin definition that wraps the scope's TimetableRepository in a new TimetableSourceDelegate on
 * each invocation.
 */
package app.di.definitions2

import timetable.TimetableRepository
import timetables.TimetableSourceDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductCacheModule : Function2<Scope, ParametersHolder, TimetableSourceDelegate> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TimetableSourceDelegate {
    return TimetableSourceDelegate(scope.get<TimetableRepository>())
  }
}
