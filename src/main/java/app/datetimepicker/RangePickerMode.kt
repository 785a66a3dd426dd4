/*
 * Marks the time-range dialog as open or closed; DateTimePicker switches between these states.
 */
package app.datetimepicker

sealed class RangePickerMode {
    data object DateTimeRangePickerMode : RangePickerMode() {
        override fun toString(): String {
            return "DateTimeRangePicker"
        }
    }

    data object NoRangePickerMode : RangePickerMode() {
        override fun toString(): String {
            return "None"
        }
    }
}
