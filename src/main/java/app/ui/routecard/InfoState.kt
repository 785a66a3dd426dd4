/*
 * Marks whether a route badge shows its provider info dialog or none.
 */
package app.ui.routecard

internal sealed interface InfoState {
    data object None : InfoState
    data object ProviderInfo : InfoState
}
