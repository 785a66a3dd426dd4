package app.ondemand

/**
 * Fetches a coordinate from the place source and, only when one exists, asks the screen to center
 * on it.
 */
internal suspend fun TripTrackingViewModel.loadCoordinate() {
    val coordinate = placeSourceWrapper.placeSource.fetchCoordinate()
    if (coordinate != null) {
        emitCommand(TripCancelEffect.CenterToCoordinate(coordinate))
    }
}
