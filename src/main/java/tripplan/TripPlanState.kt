package tripplan

import app.meep.domain.models.resource.StopResource
import app.ui.bookinfo.BookInfoState

/**
 * The ferry trip plan's form state (`app.ferry.tickets.TripPlanScreen`): the build's [BookInfoState], which the form's
 * handlers (`DateChangedHandler`, `StopSelectedHandler`, ...) and `TripSearchViewModel.searchTrips` take; the screen's
 * names for its members below.
 */
typealias TripPlanState = BookInfoState

val TripPlanState.termsAccepted: Boolean get() = isCheckTermsAndConditions
val TripPlanState.isPurchaseEnabled: Boolean get() = isSubmitEnabled.value
val TripPlanState.selectedTimeString: String? get() = hour
val TripPlanState.selectedOrigin: StopResource? get() = selectedStopFrom
val TripPlanState.selectedDestination: StopResource? get() = selectedStopTo
