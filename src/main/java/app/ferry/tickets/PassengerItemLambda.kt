package app.ferry.tickets

import app.meep.domain.models.Passenger

/**
 * Content type of the passenger row at an index, taken from the passenger at that index.
 */
class PassengerItemLambda(
    private val contentType: NullResultLambda,
    private val passengers: List<Passenger>,
) : (Int) -> Any? {
    /**
     * Throws if index is outside the passenger list; the count given to the list keeps it in
     * range.
     */
    override fun invoke(index: Int): Any? = contentType(passengers[index])
}
