/*
 * Maps any item to null; used as the passenger rows' content type.
 */
package app.ferry.tickets

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
