/*
 * Three bonus states that a TopUpOption carries in its customerBonus field.
 */
package app.meep.domain.models.paymentmethod

enum class CustomerBonus {
    NO_BONUS,
    BONUS_ENDED,
    BONUS_CONTINUE
}
