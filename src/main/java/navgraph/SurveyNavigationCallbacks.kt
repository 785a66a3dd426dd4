package navgraph

/** The journey survey's way out after it was sent ("Give feedback": the trip flow's up). */
typealias TripFlowUpReference = () -> Unit

/** The journey survey's close ("Close", "Back to the map"): back from the survey to where it was opened. */
typealias TripDetailToMainReference = () -> Unit

/** The survey's sent screen's back press. */
typealias ConfirmNavigationCallback = () -> Unit
