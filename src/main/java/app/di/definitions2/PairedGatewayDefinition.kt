/*
 * Builds a VeldaDorRepository. Its stop cache comes from the VeldaDorSource binding and its
 * timetable service from the VeldaDorFetcher binding in the same scope.
 */
package app.di.definitions2

import app.timetable.VeldaDorRepository
import jalnorio.VeldaDorFetcher
import jalnorio.VeldaDorSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairedGatewayDefinition : Function2<Scope, ParametersHolder, VeldaDorRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = VeldaDorRepository(
        stopCache = scope.get<VeldaDorSource>(),
        timetableService = scope.get<VeldaDorFetcher>(),
    )
}
