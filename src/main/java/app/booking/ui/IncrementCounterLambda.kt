/*
 * Computes one passenger more than the captured destination state and passes it to onChange; 3
 * becomes 4.
 */
package app.booking.ui

/**
 * Increments the passenger count by one.
 */
internal class IncrementCounterLambda(
    private val onChange: (Int) -> Unit,
    private val state: ItinerarySearchState.PickDestination,
) : () -> Unit {
    override fun invoke() {
        // No upper bound is applied here, so any limit is left to onChange.
        val newValue = state.passengers + 1
        onChange(newValue)
    }
}
