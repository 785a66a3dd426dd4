package navgraph

/** The finished trip's "Done": back to the main map (written from its callers, app/tripplan/ui). */
typealias TripToMainRef = () -> Unit

/** The finished trip's "Rate": opens the journey survey of a valoration token; the flag says it comes from a finished trip. */
typealias ValorationResultHandler = (String, Boolean) -> Unit
