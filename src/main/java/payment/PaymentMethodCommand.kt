/*
 * Defines the one-shot commands that PaymentMethodViewModel emits alongside its state after it
 * looks up the default payment method. ValidCommand is the only case with data and carries the
 * token, while the three objects mark not needed, not logged in and failure. Each case hand-writes
 * equals, hashCode and toString in the style of a data class.
 */
package payment

import app.meep.domain.models.paymentmethod.PaymentMethodToken

sealed class PaymentMethodCommand {
    /**
     * Equal only to another ValidCommand whose token is equal, and hashCode follows the token so
     * the two stay consistent.
     */
    class ValidCommand(val paymentMethodToken: PaymentMethodToken) : PaymentMethodCommand() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ValidCommand) {
                return false
            }
            // The is check above has already narrowed other, so this cast and the !! below cannot
            // fail.
            val validCommand = other as ValidCommand?
            return (this.paymentMethodToken == validCommand!!.paymentMethodToken)
        }

        override fun hashCode(): Int {
            return this.paymentMethodToken.hashCode()
        }

        override fun toString(): String {
            return "Valid(paymentMethodToken=" + this.paymentMethodToken.toString() + ")"
        }
    }

    /**
     * Like the other objects, this one is equal to any NotNeededCommand and is hashed by a fixed
     * constant.
     */
    object NotNeededCommand : PaymentMethodCommand() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is NotNeededCommand
        }

        override fun hashCode(): Int {
            return 637148070
        }

        override fun toString(): String {
            return "NotNeeded"
        }
    }

    object NotLoggedCommand : PaymentMethodCommand() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is NotLoggedCommand
        }

        override fun hashCode(): Int {
            return 589187443
        }

        override fun toString(): String {
            return "NotLogged"
        }
    }

    object ErrorCommand : PaymentMethodCommand() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is ErrorCommand
        }

        override fun hashCode(): Int {
            return -85292986
        }

        override fun toString(): String {
            return "Error"
        }
    }
}
