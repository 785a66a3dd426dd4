package app.search.flow

/**
 * The timetable's back (written from its callers, veldador's ToggleStateAction and StopNameBarLambda,
 * which only invoke it once no pattern selection is open).
 */
typealias TimetableUpFunctionReference = () -> Unit
