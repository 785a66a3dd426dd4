/*
 * Filters reserves by status, and isSinglePage is true only for IN_PROGRESS.
 */
package app.meep.domain.models.reserve

enum class ReserveStatus { IN_PROGRESS, PAST, ALL }

val ReserveStatus.isSinglePage
    get() = this == ReserveStatus.IN_PROGRESS
