/*
 * Two card states, created or secret code required, used by CardWithStatus.
 */
package app.meep.domain.models.paymentmethod

enum class CardStatus {
    CREATED, SECRET_CODE_REQUIRED
}
