package app.tracking.events

sealed interface ScreenAction {

    fun onAction()

    /**
     * Screen event nested in the interface; it reports time and back names.
     */
    data object Screen : ScreenEvent(
        timeName = "vehicle_add_time",
        backName = "vehicle_add_back",
    )
}
