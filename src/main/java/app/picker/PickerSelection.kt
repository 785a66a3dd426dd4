/*
 * Which picker dialog is open; None keeps DateTimePicker's dialog hidden.
 */
package app.picker

sealed class PickerSelection {
    data object None : PickerSelection()
    data object DateTimePicker : PickerSelection()
}
