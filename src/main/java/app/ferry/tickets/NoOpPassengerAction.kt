/*
 * A function object that accepts any value and always returns null.
 */
package app.ferry.tickets

object NoOpPassengerAction : (Any?) -> Any? {

    override operator fun invoke(value: Any?) = null
}
