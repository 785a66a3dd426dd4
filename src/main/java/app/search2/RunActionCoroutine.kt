/*
 * Suspending wrapper that runs the given non-suspending action once and returns.
 */
package app.search2

internal suspend fun RunActionCoroutine(action: () -> Unit) {
    action()
}
