package app.datetimepicker

/**
 * Whether a picked date and time is when the trip leaves or when it arrives; [all] is the tab
 * order of the picker.
 */
enum class DepartureType : tabs.TitleProvider {
    DEPARTURE,
    ARRIVAL;

    /** The leg's tab label in the date-time dialog. */
    override val title: Int
        get() = if (this == DEPARTURE) app.meep.R.string.depart_at else app.meep.R.string.arrive_by

    companion object {
        val all: List<DepartureType> = entries
    }
}
