/*
 * Two states that tell TimeRangePicker whether its range sheet is showing.
 */
package app.picker

sealed class PickerState {
    data object None : PickerState()
    data object TimePicker : PickerState()
}
