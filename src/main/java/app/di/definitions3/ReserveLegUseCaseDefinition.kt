/*
 * Builds a ReserveLegUseCase from the reserve service, the post-cancel use case, the change sink
 * and the leg releaser; the parameters holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.reserve2.ReserveLegUseCase
import app.meep.reserve.ReserveService
import app.usecase.reserve.PostCancelReserveUseCase
import app.reserve.tickets.ReserveChangeSink
import app.meep.reserve2.LegReserveReleaser

internal object ReserveLegUseCaseDefinition : Function2<Scope, ParametersHolder, ReserveLegUseCase> {
    /**
     * Lookups run in argument order, so a missing binding fails before the later ones are tried.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveLegUseCase = ReserveLegUseCase(scope.get<ReserveService>(), scope.get<PostCancelReserveUseCase>(), scope.get<ReserveChangeSink>(), scope.get<LegReserveReleaser>())
}
