package app.meep.domain.models.reserve

/**
 * ALL is an explicit option beside the in-progress and past filters.
 */
enum class ReserveStatus { IN_PROGRESS, PAST, ALL }
