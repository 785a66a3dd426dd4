/*
 * A suspending extension that simply calls the ClearSearchAction's own invoke.
 */
package app.booking.ui

internal suspend fun ClearSearchAction.invokeActionLambda() {
    invoke()
}
