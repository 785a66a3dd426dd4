/*
 * Closed set of reserve changes: a creation carrying its type, or a cancellation with no data.
 */
package app.meep.domain.models.reserve

sealed class ReserveChanges {

    data class ReserveCreated(val reserveType: ReserveType) : ReserveChanges()

    data object ReserveCanceled : ReserveChanges()
}
