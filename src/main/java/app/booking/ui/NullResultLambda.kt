package app.booking.ui

/**
 * Ignores its input and always returns null.
 */
public object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
