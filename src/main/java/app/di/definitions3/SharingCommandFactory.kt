/*
 * Builds a SharingCommand from four scope lookups, passed in constructor order: profile store,
 * place source, coordinate utilities and polyline helper.
 */
package app.di.definitions3

internal val SharingCommandFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.sharing.SharingCommand(
        s.get<app.auth.UserProfileStore>(),
        s.get<place.location.PlaceSourceWrapper>(),
        s.get<geo.CoordinateUtils>(),
        s.get<app.util.PolylineHelper>(),
    )
}
