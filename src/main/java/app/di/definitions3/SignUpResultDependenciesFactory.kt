/*
 * Builds SignUpResultDependencies from the "io"-qualified coroutine dispatcher and the AuthApi
 * from the scope.
 */
package app.di.definitions3

internal val SignUpResultDependenciesFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.meep.login.SignUpResultDependencies(
        s.get<kotlinx.coroutines.CoroutineDispatcher>(org.koin.core.qualifier.named("io")),
        s.get<app.auth.api.AuthApi>(),
    )
}
