package app.campaign.viewmodel

/**
 * Receives the keys that TravelEstimator.estimateAll was given, ordered by the distance to their
 * coordinates, nearest first.
 */
fun interface ResourcesLoadedCallback {
    operator fun invoke(ordered: List<Any?>)
}
