package app.analytics

/**
 * A cache that can be emptied when the zone changes (the map's marker icons).
 */
interface AnalyticsTracker {
    fun clear()
}
