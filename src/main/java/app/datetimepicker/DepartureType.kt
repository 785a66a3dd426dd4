package app.datetimepicker

/**
 * Whether a picked date and time is when the trip leaves or when it arrives; [all] is the tab
 * order of the picker.
 */
enum class DepartureType {
    DEPARTURE,
    ARRIVAL;

    companion object {
        val all: List<DepartureType> = entries
    }
}
