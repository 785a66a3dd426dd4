/*
 * States a digital card can report in network responses.
 */
package app.meep.remote.models.paymentmethod

enum class NetworkDigitalCardStatus {
    ACTIVE,
    INACTIVE,
    EXPIRED,
    ACTIVE_WITHOUT_INIT,
    PENDING_TO_TOPUP
}
