/*
 * Returns null for any input, which gives every lazy-list row one shared content type.
 */
package veldador

object NoOpRenderer : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
