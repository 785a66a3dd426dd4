/*
 * Builds a scheduling Coordinator from the FerryTimetableRepository resolved in the given scope.
 */
package app.di.definitions3

internal val CoordinatorFactory = { s: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    app.scheduling.Coordinator(
        s.get<timetable.FerryTimetableRepository>(),
    )
}
