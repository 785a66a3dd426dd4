/*
 * Models the state PaymentMethodViewModel publishes after it looks up the default payment method,
 * starting from RequiredWithoutMethodFoundState. RequiredState carries the method's image and
 * optional name, and the four objects cover no login, no method found, no usable method and
 * payment not needed. Equality, hashing and text are hand-written like a data class.
 */
package payment

sealed class PaymentMethodState {
    /**
     * paymentMethodImage is never null because PaymentMethodViewModel passes an empty string when
     * the method has no imageUrl, while a missing name stays null.
     */
    class RequiredState(val paymentMethodImage: String, val paymentMethodName: String?) :
        PaymentMethodState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RequiredState) {
                return false
            }
            // The is check above has narrowed other, so neither the cast nor the !! can fail, and
            // == treats two null names as equal.
            val requiredState = other as RequiredState?
            return (paymentMethodImage == (requiredState!!.paymentMethodImage)
                    && paymentMethodName == (requiredState.paymentMethodName))
        }

        override fun hashCode(): Int {
            // Uses the same formula as a generated data class: the image hash times 31, plus the
            // name hash or 0 when the name is null, so a nameless state hashes to the image hash
            // times 31.
            return paymentMethodImage.hashCode() * 31 + (paymentMethodName?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return ("Required(paymentMethodImage="
                    + this.paymentMethodImage
                    + ", paymentMethodName="
                    + this.paymentMethodName
                    + ")")
        }
    }

    object RequiredWithoutLoginState : PaymentMethodState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is RequiredWithoutLoginState
        }

        override fun hashCode(): Int {
            return 383322364
        }

        override fun toString(): String {
            return "RequiredWithoutLogin"
        }
    }

    object RequiredWithoutMethodFoundState : PaymentMethodState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is RequiredWithoutMethodFoundState
        }

        override fun hashCode(): Int {
            return 567122548
        }

        override fun toString(): String {
            return "RequiredWithoutMethodFound"
        }
    }

    /**
     * Published both for an expired method and for a method whose type is in the invalid list.
     */
    object RequiredWithoutValidMethodFoundState : PaymentMethodState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is RequiredWithoutValidMethodFoundState
        }

        override fun hashCode(): Int {
            return -1536230894
        }

        override fun toString(): String {
            return "RequiredWithoutValidMethodFound"
        }
    }

    object NotNeededState : PaymentMethodState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is NotNeededState
        }

        override fun hashCode(): Int {
            return 1422409132
        }

        override fun toString(): String {
            return "NotNeeded"
        }
    }
}
