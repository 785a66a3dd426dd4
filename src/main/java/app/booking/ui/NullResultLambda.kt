/*
 * A shared one-argument function that ignores its input and always returns null.
 */
package app.booking.ui

public object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
