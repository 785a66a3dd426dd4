/*
 * Singleton ExtendedEvent passing name, section, subsection and detail strings to its superclass,
 * with identity equality and a fixed hash.
 */
package app.tracking.events

object QrManualCodeValidationEvent : Tracker.ExtendedEvent(
    name = "qr_manual_init",
    section = "qr_manual_time",
    subsection = "qr_manual_back",
    detail = "qr_manual_back_android",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrManualCodeValidationEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 13588909
    }

    /**
     * Prints "CodeValidation", not the full object name.
     */
    override fun toString(): String {
        return "CodeValidation"
    }
}
