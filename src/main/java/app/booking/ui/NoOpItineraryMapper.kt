package app.booking.ui

/**
 * Mapper that ignores its argument and always returns null.
 */
object NoOpItineraryMapper : (Any?) -> Any? {
    /**
     * Never maps anything; callers always get null.
     */
    override fun invoke(p: Any?) = null
}
