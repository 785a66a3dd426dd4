/*
 * Sealed mode with two states: no time picker, or a time picker.
 */
package app.picker

sealed class TimePickerMode {
    data object None : TimePickerMode()
    data object TimePicker : TimePickerMode()
}
