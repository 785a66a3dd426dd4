package app.meep.domain.models.reserve

/**
 * Only IN_PROGRESS counts as single-page; every other status yields false.
 */
val ReserveStatus.isSinglePage
    get() = this == ReserveStatus.IN_PROGRESS
