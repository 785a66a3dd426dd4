package app.meep.format

/**
 * Styles and separators that [DateFormatter.formatDateTimeWithSeparator] combines.
 */
enum class DateFormat { SHORT, MEDIUM, LONG, FULL }

enum class TimeFormat { SHORT, MEDIUM }

enum class SeparatorFormat(val value: String) {
    SPACE(" "),
    PIPE(" | "),
    HYPHEN(" - "),
}
