package app.tracking.events

// The itinerary sheet's expand and collapse events (written from their callers, itinerary/ui/SendSheet{Open,Dismiss}Action),
// named as the itinerary's other events are (PlannerDetailConfirm's planner_detail_confirm).
data object PlannerDetailExpand : Tracker.Event("planner_detail_expand")
data object PlannerDetailCollapse : Tracker.Event("planner_detail_collapse")
