package app.di.definitions3

import app.auth.UserProfileStore
import app.meep.reserve.ReserveService
import app.reserve.tickets.ZoneResolver
import ferry.LoadFerryTicketsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ZoneRepository

/** Koin factory of LoadFerryTicketsUseCase (named by AppServicesModule's definition): its four dependencies from the scope. */
internal object LoadFerryTicketsUseCaseDefinition : Function2<Scope, ParametersHolder, LoadFerryTicketsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadFerryTicketsUseCase =
        LoadFerryTicketsUseCase(scope.get<ZoneRepository>(), scope.get<ZoneResolver>(), scope.get<ReserveService>(), scope.get<UserProfileStore>())
}
