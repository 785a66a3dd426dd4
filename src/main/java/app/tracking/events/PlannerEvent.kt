package app.tracking.events

/**
 * The route search's markers (written from their callers, app/search/ui/Show{Routes,Stops,Times}SearchAction), named as
 * the planner's other events are (planner_*, e.g. PlannerDetailScreen's planner_detail_init).
 */
sealed class PlannerEvent(name: String) : Tracker.ExtendedEvent(name) {
    data object Init : PlannerEvent("planner_init")
    data object ResultsShown : PlannerEvent("planner_results_shown")
    data object ResultsError : PlannerEvent("planner_results_error")
}
