package app.di.definitions3

import app.usecase.reserve.PostCancelTicketHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `app.usecase.reserve.PostCancelTicketHolder` (AppServicesModule's `PostCancelTicketHolderDefinition`): built with no dependencies. */
internal object PostCancelTicketHolderDefinition : (Scope, ParametersHolder) -> PostCancelTicketHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PostCancelTicketHolder = PostCancelTicketHolder()
}
