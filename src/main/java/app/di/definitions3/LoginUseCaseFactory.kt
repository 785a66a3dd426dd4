/*
 * Builds a LoginUseCase from the "io"-qualified dispatcher, the PostLoginHolder and the access
 * token store.
 */
package app.di.definitions3

internal val LoginUseCaseFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.meep.login.LoginUseCase(
        s.get<kotlinx.coroutines.CoroutineDispatcher>(org.koin.core.qualifier.named("io")),
        s.get<app.usecase.reserve.PostLoginHolder>(),
        s.get<app.auth.AccessTokenStore>(),
    )
}
