package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import usecases.TokenRefreshUseCase
import user.UserService
import app.meep.login.SignOutUseCase

/**
 * Builds a TokenRefreshUseCase from a UserService and the session use case (sign-out), which are resolved in that
 * order.
 */
internal object TokenRefreshUseCaseDefinition : Function2<Scope, ParametersHolder, TokenRefreshUseCase> {
    /**
     * The argument order must match the constructor: the user service comes first, then sign-out.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenRefreshUseCase = TokenRefreshUseCase(scope.get<UserService>(), scope.get<SignOutUseCase>())
}
