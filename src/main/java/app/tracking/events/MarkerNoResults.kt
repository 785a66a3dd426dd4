package app.tracking.events

/** Marker screen: no resources were found (written from its caller, app.campaign.viewmodel.ShowFailureAction). */
data object MarkerNoResults : Tracker.ExtendedEvent() {
    override val name: String = "marker_no_results"
    override fun toString(): String = "NoResults"
}
