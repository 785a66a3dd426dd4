package navgraph

import app.meep.domain.models.tripplan.TripStatus

/** The on-demand realtime screen's way up (its cancelled trip leaves through it). */
typealias ReserveUpRef = () -> Unit

/** Back to the main screen (the cancel's processing page's back). */
typealias ReserveToMainRef = () -> Unit

/** A finished trip: its status goes on to the trip-finished screen. */
typealias ReserveTripStatusHandler = (TripStatus) -> Unit
