package valrelor

/** One of TripReservationViewModel's services; the view model calls none of its members. */
class ValreLorService
