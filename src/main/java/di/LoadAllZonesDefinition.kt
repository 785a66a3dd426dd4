package di

import zones2.LoadAllZones
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LoadAllZones gets its session and repository by type; parameters are never read.
 */
object LoadAllZonesDefinition: Function2<Scope, ParametersHolder, LoadAllZones> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LoadAllZones {
        return LoadAllZones(
            session = scope.get(),
            repository = scope.get(),
        )
    }
}
