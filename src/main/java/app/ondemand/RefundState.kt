/*
 * Either no refund applies, or one is allowed until the carried date-time.
 */
package app.ondemand

import java.time.OffsetDateTime

sealed class RefundState {

    data class NearTimeRefund(val refundableLimitDateTime: OffsetDateTime) : RefundState()

    data object None : RefundState()
}
