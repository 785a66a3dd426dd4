/*
 * Builds SignUpDependencies from the "io"-qualified coroutine dispatcher and the AuthApi resolved
 * in scope.
 */
package app.di.definitions3

internal val SignUpDependenciesFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.meep.login.SignUpDependencies(
        s.get<kotlinx.coroutines.CoroutineDispatcher>(org.koin.core.qualifier.named("io")),
        s.get<app.auth.api.AuthApi>(),
    )
}
