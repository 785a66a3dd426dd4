/*
 * Models payment methods as a sealed hierarchy: credit cards, provider zone cards, PayPal
 * accounts, a card with discount and voucher details, and an unknown fallback. Every variant
 * supplies the shared flags, token, type and allowed zone list, and each decides its own display
 * name and whether it can be deleted. Expiry is worked out in the base class from the optional
 * expirationDate, which only the card variants override. canBeUsedOnCzIds combines acceptPayments
 * with the allowed zone list. ZoneCard computes its name and status once, in its init block, from
 * these values.
 */
package app.meep.domain.models.paymentmethod

import app.meep.domain.models.companyZone.CompanyZoneId
import java.time.LocalDate
import java.time.OffsetDateTime

sealed class PaymentMethod {
    abstract val acceptPayments: Boolean
    abstract val isDefault: Boolean
    abstract val imageUrl: String?
    abstract val token: PaymentMethodToken
    abstract val paymentMethodType: PaymentMethodType
    abstract val cardType: String
    /**
     * Holds strings that canBeUsedOnCzIds matches against CompanyZoneId.value; null or empty means
     * no zone restriction.
     */
    abstract val canBeUsedOnCZId: List<String>?
    abstract val error: String?
    open val expirationDate: LocalDate? = null

    /**
     * The default display name is the raw cardType; Unknown keeps it, while every other variant
     * overrides it.
     */
    open val name
        get() = cardType

    abstract val deletable: Boolean

    /**
     * Paypal and Unknown never override expirationDate, so for them this is always false.
     */
    open val isActivated: Boolean get() = expirationDate != null

    data class CreditCard(
        override val acceptPayments: Boolean,
        override val isDefault: Boolean,
        override val imageUrl: String,
        override val token: PaymentMethodToken,
        override val paymentMethodType: PaymentMethodType,
        override val cardType: String,
        override val error: String?,
        override val expirationDate: LocalDate?,
        val last4: String,
        val maskedNumber: String,
        override val canBeUsedOnCZId: List<String>?,
        val validUntilDate: OffsetDateTime?,
    ) : PaymentMethod() {
        override val deletable = true

        /**
         * For example, cardType "T" with last4 "1234" gives "T *1234".
         */
        override val name: String
            get() = cardType + " *" + last4

        /**
         * Unlike isExpired, this compares validUntilDate, which has a time of day and an offset,
         * with the current instant on every call; a null validUntilDate counts as not outdated.
         */
        fun isOutdated(): Boolean {
            return validUntilDate?.isBefore(OffsetDateTime.now())
                ?: false
        }
    }

    data class ZoneCard(
        override val acceptPayments: Boolean,
        override val canBeUsedOnCZId: List<String>?,
        override val cardType: String,
        override val error: String?,
        override val expirationDate: LocalDate?,
        override val imageUrl: String?,
        override val isDefault: Boolean,
        override val paymentMethodType: PaymentMethodType,
        override val token: PaymentMethodToken,
        val balance: Double,
        val cardNumber: String,
        val cardTypeName: String,
        val idCard: String?,
        val currencyCode: String,
        val validityStatus: ValidityStatus,
        val customerNumber: String,
        val maskedNumber: String,
        val messageTitle: String? = null,
        val message: String? = null,
        val minBalance: Double,
        val productsPurchased: List<ZoneCardPurchasedProduct>,
        val last4: String,
        val symbol: String,
    ) : PaymentMethod() {
        override val deletable: Boolean = true
        override val name: String
        /**
         * name and status are body properties, so they are left out of equals, hashCode and the
         * copy parameters, though copy reruns init and computes them again.
         */
        val status: Status

        /**
         * Runs after all constructor properties are assigned, so paymentMethodType, cardType and
         * expirationDate are already set; a provider value not listed gives an empty name, and the
         * *last4 form turns cardTypeName "X" and last4 "1234" into "X *1234".
         */
        init {
            // The display name depends on the card provider and, for Zaldevex, on the card type
            name = when (paymentMethodType.value) {
                "TUZSA_CARD" -> "$cardTypeName $cardNumber"
                "ZALDEVEX_CARD" -> {
                    // For these Zaldevex card types the name shows the customer number instead of
                    // the card number.
                    when(cardType){
                        "CS",
                        "CH",
                        "GO",
                        "AD",
                        "ST" -> "$cardTypeName $customerNumber"
                        else -> "$cardTypeName $cardNumber"
                    }
                }
                "CYPRUS_MOTION_CARD" -> "$cardTypeName $cardNumber"
                "TALVORIA_CARD" -> "$cardTypeName *$last4"
                else -> ""
            }

            // Checked against today's date at construction, so a ZoneCard built before its
            // expiration day stays VALID after that day passes.
            status = if (isExpired()) {
                Status.EXPIRED
            } else Status.VALID
        }

        enum class Status{
            VALID, EXPIRED, INVALID
        }

        enum class ValidityStatus {
            VALID, INVALID_GENERIC, INVALID_BANNED, INVALID_EXPIRED, UNKNOWN;

            companion object {
                /**
                 * Compares the raw string exactly against the constant names, so null, different
                 * casing or any other text maps to UNKNOWN instead of throwing as valueOf would.
                 */
                fun from(validityStatus: String?): ValidityStatus {
                    return when (validityStatus) {
                        VALID.name -> VALID
                        INVALID_GENERIC.name -> INVALID_GENERIC
                        INVALID_BANNED.name -> INVALID_BANNED
                        INVALID_EXPIRED.name -> INVALID_EXPIRED
                        else -> UNKNOWN
                    }
                }
            }
        }
    }

    data class Paypal(
        override val acceptPayments: Boolean,
        override val isDefault: Boolean,
        override val imageUrl: String?,
        override val token: PaymentMethodToken,
        override val paymentMethodType: PaymentMethodType,
        override val cardType: String,
        val email: String,
        override val error: String?,
        override val canBeUsedOnCZId: List<String>?,
    ) : PaymentMethod() {
        override val deletable = true

        override val name: String
            get() = email
    }

    data class AlsaPlusCard(
        override val acceptPayments: Boolean,
        override val isDefault: Boolean,
        override val imageUrl: String?,
        override val token: PaymentMethodToken,
        override val paymentMethodType: PaymentMethodType,
        override val cardType: String,
        val cardNumber: String,
        val customerNumber: String,
        override val error: String?,
        override val expirationDate: LocalDate?,
        val discount: String?,
        val nextVoucherOnCard: String?,
        val imageDetailUrl: String,
        override val name: String,
        override val canBeUsedOnCZId: List<String>?,
    ) : PaymentMethod() {
        /**
         * This and Unknown are the only variants that cannot be deleted; AlsaPlusCard also takes
         * its display name straight from the constructor.
         */
        override val deletable = false
    }

    data class Unknown(
        override val acceptPayments: Boolean,
        override val isDefault: Boolean,
        override val imageUrl: String?,
        override val token: PaymentMethodToken,
        override val paymentMethodType: PaymentMethodType,
        override val cardType: String,
        override val canBeUsedOnCZId: List<String>?,
        override val error: String?,
    ) : PaymentMethod() {
        override val deletable = false
    }

    /**
     * Only a date strictly after expirationDate is expired, so the expiration day itself still
     * counts as valid; a null expirationDate is never expired. Callers may pass another date to
     * check expiry ahead of time.
     */
    open fun isExpired(date: LocalDate = LocalDate.now()): Boolean {
        return expirationDate?.let { date.isAfter(it) } ?: false
    }

    /**
     * True only if acceptPayments; a null or empty canBeUsedOnCZId allows every zone, otherwise
     * every requested zone id must be in the list. A null elvaNixId counts as an empty
     * request and passes, e.g. allowed [A, B] with request [A] is true, with [A, C] false.
     */
    fun canBeUsedOnCzIds(elvaNixId: List<CompanyZoneId>?): Boolean {
        // The elvis binds tighter than &&, so its true fallback applies only once acceptPayments
        // is true; the allowed ids are compared with the value string of each requested
        // CompanyZoneId.
        return acceptPayments && this.canBeUsedOnCZId?.takeIf { it.isNotEmpty() }?.let { allowedCzIds ->
            allowedCzIds.containsAll(elvaNixId?.map { it.value } ?: listOf())
        } ?: true
    }
}
