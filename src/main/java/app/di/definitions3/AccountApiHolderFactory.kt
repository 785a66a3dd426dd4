/*
 * Builds an AccountApiHolder from the scope's AuthRepository and ignores any passed parameters.
 */
package app.di.definitions3

internal val AccountApiHolderFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.meep.login.AccountApiHolder(
        s.get<app.auth.AuthRepository>(),
    )
}
