/*
 * Two picker modes, shown or none, each with a short fixed toString label.
 */
package app.datetimepicker

sealed class PickerMode {
    data object DateTimePickerMode : PickerMode() {
        override fun toString(): String {
            return "DateTimePicker"
        }
    }

    data object NoPickerMode : PickerMode() {
        override fun toString(): String {
            return "None"
        }
    }
}
