/*
 * Two picker modes: none shown, or the date picker.
 */
package app.picker

sealed interface PickerMode {
    data object None : PickerMode
    data object DatePicker : PickerMode
}
