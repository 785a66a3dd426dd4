/*
 * Computes one passenger fewer than the captured destination state and passes it to onChange; 3
 * becomes 2.
 */
package app.booking.ui

/**
 * Decrements the passenger count by one.
 */
internal class DecrementCounterLambda(
    private val onChange: (Int) -> Unit,
    private val state: ItinerarySearchState.PickDestination,
) : () -> Unit {
    override fun invoke() {
        // No lower bound is applied here, so any limit is left to onChange.
        val newValue = state.passengers - 1
        onChange(newValue)
    }
}
