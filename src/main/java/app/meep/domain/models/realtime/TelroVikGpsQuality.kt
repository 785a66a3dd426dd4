/*
 * Grades GPS quality in three levels from HIGH to LOW, plus UNKNOWN.
 */
package app.meep.domain.models.realtime

enum class TelroVikGpsQuality {
    HIGH,
    MEDIUM,
    LOW,
    UNKNOWN
}
