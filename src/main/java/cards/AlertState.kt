/*
 * Two states for whether the alerts dialog is open.
 */
package cards

sealed class AlertState {
    data object None : AlertState()
    data object Alert : AlertState()
}
