/*
 * Suspending combiner that yields true only when both inputs are true.
 */
package app.ui.buttons

internal class BothGrantedCollector : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(a: Boolean, b: Boolean): Boolean = a && b
}
