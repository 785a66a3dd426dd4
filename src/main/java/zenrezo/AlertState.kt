/*
 * Defines the two states that decide whether the stop alert dialog is shown.
 */
package zenrezo

sealed class AlertState {
    data object None : AlertState()
    data object Alert : AlertState()
}
