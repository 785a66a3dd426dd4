/*
 * Known transaction kinds; UNKNOWN covers null or unrecognised type strings.
 */
package app.meep.remote.models.booking.transaction

enum class NetworkTransactionType {
    TOPUP,
    CANCELATION_OTHERS,
    UNKNOWN
}
