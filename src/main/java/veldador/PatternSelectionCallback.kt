package veldador

/**
 * The timetable's "other pattern" button (written from its callers, PatternTimetablesContent and
 * RouteCardContent, which hand it on as the button's click).
 */
typealias PatternSelectionCallback = () -> Unit
